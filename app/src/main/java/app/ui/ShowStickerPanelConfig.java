/*
 * Immutable value for how the sticker panel is shown, compared and hashed on all three flags so
 * configs with equal flags are interchangeable.
 */
package app.ui;

public final class ShowStickerPanelConfig {
    public final boolean isNewAnchorGuidance;
    public final boolean logClick;
    public final boolean showShortCutPanel;

    public ShowStickerPanelConfig(boolean isNewAnchorGuidance, boolean logClick) {
        // The only constructor never lets callers set this flag, so every instance has it false.
        this.showShortCutPanel = false;
        this.isNewAnchorGuidance = isNewAnchorGuidance;
        this.logClick = logClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowStickerPanelConfig)) {
            return false;
        }
        ShowStickerPanelConfig config = (ShowStickerPanelConfig) obj;
        if (this.showShortCutPanel != config.showShortCutPanel) {
            return false;
        }
        if (this.isNewAnchorGuidance != config.isNewAnchorGuidance) {
            return false;
        }
        return this.logClick == config.logClick;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier hash over the same three flags that equals compares, so equal
        // configs always hash equally.
        int i = (ViewUtils5.hashBoolean(this.showShortCutPanel) * 31) + ViewUtils5.hashBoolean(this.isNewAnchorGuidance);
        int hashBoolean = ViewUtils5.hashBoolean(this.logClick);
        return (i * 31) + hashBoolean;
    }

    @Override
    public final String toString() {
        // Output looks like ShowStickerPanelConfig(showShortCutPanel=false,
        // isNewAnchorGuidance=true, logClick=false).
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("ShowStickerPanelConfig");
        sb.append("(showShortCutPanel=");
        sb.append(this.showShortCutPanel);
        sb.append(", isNewAnchorGuidance=");
        sb.append(this.isNewAnchorGuidance);
        sb.append(", logClick=");
        sb.append(this.logClick);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
