/*
 * Link-mic play modes with two conversions: a fixed integer code from 0 to 4 in declaration order,
 * and the matching LinkMicPlayMode constant.
 */
package app.ui;

public enum LinkMicPlayMode2 {
    PlayModeNormal,
    PlayModePk,
    PlayModeFm,
    PlayModeBigParty,
    PlayModeMultiLinker;

    public static final LinkMicPlayModeCompanion Companion = new LinkMicPlayModeCompanion();

    /**
     * PlayModeNormal maps to 0 and so on up to PlayModeMultiLinker at 4; each code is mapped
     * explicitly, so reordering the constants would not change it.
     */
    public final int intoInt() {
        switch (this) {
            case PlayModeNormal:
                return 0;
            case PlayModePk:
                return 1;
            case PlayModeFm:
                return 2;
            case PlayModeBigParty:
                return 3;
            case PlayModeMultiLinker:
                return 4;
            default:
                // Reached only if a constant is added without a matching branch.
                throw new NoWhenBranchException();
        }
    }

    /**
     * Maps each mode one-to-one to the LinkMicPlayMode constant whose name ends with the same
     * mode.
     */
    public final LinkMicPlayMode into() {
        switch (this) {
            case PlayModeNormal:
                return LinkMicPlayMode.VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_NORMAL;
            case PlayModePk:
                return LinkMicPlayMode.VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_PK;
            case PlayModeFm:
                return LinkMicPlayMode.VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_FM;
            case PlayModeBigParty:
                return LinkMicPlayMode.VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_BIG_PARTY;
            case PlayModeMultiLinker:
                return LinkMicPlayMode.VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_MULTI_LINKER;
            default:
                throw new NoWhenBranchException();
        }
    }
}
