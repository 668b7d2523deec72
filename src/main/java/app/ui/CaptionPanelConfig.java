/*
 * Immutable value holding a flag that resizes the canvas when the panel toggles, and the panel's
 * height. The int-mask constructor picks defaults for each field. equals, hashCode and toString
 * all cover both fields.
 */
package app.ui;

public final class CaptionPanelConfig {
    public final boolean autoResizeCanvasOnPanelToggle;
    public final int panelHeight;

    public CaptionPanelConfig(int i, int i2) {
        // Bit 1 of the mask turns auto-resize on. Bit 2 replaces the given height with 40% of the
        // screen height plus ControlHeightCalculator.defaultHeight. For example, mask 3 on a
        // 2000-pixel-tall screen gives true and 800 + defaultHeight; mask 0 gives false and the
        // passed height.
        this((i2 & 1) != 0, (i2 & 2) != 0 ? (int) (ScreenUtils5.getScreenHeight() * 0.4f) + ControlHeightCalculator.defaultHeight : i);
    }

    public CaptionPanelConfig(boolean autoResizeCanvasOnPanelToggle, int i) {
        this.autoResizeCanvasOnPanelToggle = autoResizeCanvasOnPanelToggle;
        this.panelHeight = i;
    }

    public CaptionPanelConfig() {
        // Mask 3 sets both bits, so the passed height of 0 is ignored and the computed default is
        // used.
        this(0, 3);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptionPanelConfig)) {
            return false;
        }
        CaptionPanelConfig captionPanelConfig = (CaptionPanelConfig) other;
        return this.autoResizeCanvasOnPanelToggle == captionPanelConfig.autoResizeCanvasOnPanelToggle && this.panelHeight == captionPanelConfig.panelHeight;
    }

    @Override
    public final int hashCode() {
        int hash = ViewUtils5.hashBoolean(this.autoResizeCanvasOnPanelToggle);
        // Standard 31-multiplier combination, so two configs that are equal in both fields produce
        // the same hash.
        return (hash * 31) + this.panelHeight;
    }

    @Override
    public final String toString() {
        // The label printed is CaptionTemplatePanelConfig rather than the class name.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CaptionTemplatePanelConfig(autoResizeCanvasOnPanelToggle=").append(this.autoResizeCanvasOnPanelToggle).append(", panelHeight=").append(this.panelHeight).append(')'));
    }
}
