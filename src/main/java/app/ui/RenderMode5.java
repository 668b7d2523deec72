/*
 * Render mode with a default and a single variant, each convertible to its RenderMode4 protobuf
 * constant or to an integer code.
 */
package app.ui;

public enum RenderMode5 {
    RenderModeDefault,
    RenderModeSingle;

    /**
     * RenderModeDefault maps to the default render mode constant and RenderModeSingle to the
     * single one. The default branch throws only for a constant missing from the switch.
     */
    public final RenderMode4 into() {
        switch (this) {
            case RenderModeDefault:
                return RenderMode4.VAR_LINK_MIC_RENDER_MODE_RENDER_MODE_DEFAULT;
            case RenderModeSingle:
                return RenderMode4.VAR_LINK_MIC_RENDER_MODE_RENDER_MODE_SINGLE;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Codes follow declaration order: RenderModeDefault is 0 and RenderModeSingle is 1.
     */
    public final int intoInt() {
        switch (this) {
            case RenderModeDefault:
                return 0;
            case RenderModeSingle:
                return 1;
            default:
                throw new NoWhenBranchException();
        }
    }

    public static final RenderMode5Companion Companion = new RenderMode5Companion();
}
