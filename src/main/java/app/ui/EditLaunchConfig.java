/*
 * Immutable launch settings built from arguments plus a bit mask that replaces selected arguments
 * with defaults.
 */
package app.ui;

public final class EditLaunchConfig {
    public final int startIndex;
    public final PanelMode3 panelMode;
    public final boolean fromDraft;
    public final boolean skipIntro;
    public final boolean autoPlay;

    // defaultMask 中置位的参数取默认值
    public EditLaunchConfig(int index, PanelMode3 mode, boolean isFromDraft, boolean isSkipIntro, boolean isAutoPlay, int defaultMask) {
        // Bit 1 forces the index to 0; for example, mask 9 (1 + 8) gives startIndex 0 and
        // fromDraft false, whatever was passed.
        startIndex = (defaultMask & 1) != 0 ? 0 : index;
        // panelMode has no mask bit and is always kept as passed.
        panelMode = mode;
        fromDraft = (defaultMask & 8) != 0 ? false : isFromDraft;
        // Bit 32 and, below, bit 64 force skipIntro and autoPlay to false; a mask of 0 keeps every
        // argument.
        skipIntro = (defaultMask & 32) != 0 ? false : isSkipIntro;
        autoPlay = (defaultMask & 64) != 0 ? false : isAutoPlay;
    }
}
