/*
 * Immutable pair of two flags for a lyric sticker panel, with equality, hashing and text form all
 * based on both fields.
 */
package app.ui;

public final class LyricStickerPanelConfig {
    public final boolean isEditorPro;
    public final boolean canDeSelect;

    public LyricStickerPanelConfig(boolean isEditorPro, boolean canDeSelect) {
        this.isEditorPro = isEditorPro;
        this.canDeSelect = canDeSelect;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The pattern match rejects null and other types, and binds the cast for the field checks.
        if (!(other instanceof LyricStickerPanelConfig config)) {
            return false;
        }
        if (this.isEditorPro != config.isEditorPro) {
            return false;
        }
        return this.canDeSelect == config.canDeSelect;
    }

    @Override
    public final int hashCode() {
        // Multiplies the isEditorPro hash by 31 and adds the canDeSelect hash, keeping field order
        // significant; equal configs get equal hashes.
        return ViewUtils5.hashBoolean(this.canDeSelect) + ViewUtils5.hashBoolean(this.isEditorPro) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label reads LyricStickerEffectPanelConfig, so searches in logs must use that
        // text.
        StringBuilder append = sb.append("LyricStickerEffectPanelConfig(isEditorPro=");
        append.append(this.isEditorPro);
        append.append(", canDeSelect=");
        append.append(this.canDeSelect);
        append.append(')');
        return sb.toString();
    }
}
