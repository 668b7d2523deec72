/*
 * Enumerates the display scenes a link-mic layout can run in and converts each one to its message
 * enum constant or an integer code from 0 to 4.
 */
package app.ui;

public enum LinkMicLayoutScene {
    InRoom,
    Feed,
    Search,
    PadPortrait,
    PadLandscape;

    public static final LinkMicLayoutSceneCompanion Companion = new LinkMicLayoutSceneCompanion();

    /**
     * LinkMicLayoutConfigs.build uses this to fill the scene field; for example, PadPortrait
     * becomes VAR_LINK_MIC_LAYOUT_SCENE_PAD_PORTRAIT.
     */
    public final LinkMicLayoutScene2 into() {
        switch (this) {
            case InRoom:
                return LinkMicLayoutScene2.VAR_LINK_MIC_LAYOUT_SCENE_IN_ROOM;
            case Feed:
                return LinkMicLayoutScene2.VAR_LINK_MIC_LAYOUT_SCENE_FEED;
            case Search:
                return LinkMicLayoutScene2.VAR_LINK_MIC_LAYOUT_SCENE_SEARCH;
            case PadPortrait:
                return LinkMicLayoutScene2.VAR_LINK_MIC_LAYOUT_SCENE_PAD_PORTRAIT;
            case PadLandscape:
                return LinkMicLayoutScene2.VAR_LINK_MIC_LAYOUT_SCENE_PAD_LANDSCAPE;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Codes follow declaration order, from InRoom 0 to PadLandscape 4. A new constant needs a case
     * here and in into, or NoWhenBranchException is thrown.
     */
    public final int intoInt() {
        switch (this) {
            case InRoom:
                return 0;
            case Feed:
                return 1;
            case Search:
                return 2;
            case PadPortrait:
                return 3;
            case PadLandscape:
                return 4;
            default:
                throw new NoWhenBranchException();
        }
    }
}
