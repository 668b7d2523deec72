/*
 * Lists six layout pipeline steps: media transfer, SEI parsing, layout calculation, rendering,
 * layout-info parsing and model query. into() translates each step to its LinkMicLayoutDriveStep
 * counterpart, and intoInt() turns it into an integer.
 */
package app.ui;

public enum LayoutDriveStep {
    MediaTrans,
    ParseSei,
    CalcuLayout,
    RenderLayout,
    ParseLayoutInfo,
    QueryLayoutModel;

    private LayoutDriveStep() {
    }

    public LinkMicLayoutDriveStep into() {
        switch (this) {
            case MediaTrans:
                return LinkMicLayoutDriveStep.VAR_LINK_MIC_LAYOUT_DRIVE_STEP_MEDIA_TRANS;
            case ParseSei:
                return LinkMicLayoutDriveStep.VAR_LINK_MIC_LAYOUT_DRIVE_STEP_PARSE_SEI;
            case CalcuLayout:
                return LinkMicLayoutDriveStep.VAR_LINK_MIC_LAYOUT_DRIVE_STEP_CALCU_LAYOUT;
            case RenderLayout:
                return LinkMicLayoutDriveStep.VAR_LINK_MIC_LAYOUT_DRIVE_STEP_RENDER_LAYOUT;
            case ParseLayoutInfo:
                return LinkMicLayoutDriveStep.VAR_LINK_MIC_LAYOUT_DRIVE_STEP_PARSE_LAYOUT_INFO;
            case QueryLayoutModel:
                return LinkMicLayoutDriveStep.VAR_LINK_MIC_LAYOUT_DRIVE_STEP_QUERY_LAYOUT_MODEL;
        }
        throw new NoWhenBranchException();
    }

    public static final LayoutDriveStepCompanion Companion = new LayoutDriveStepCompanion();

    /**
     * Numbers follow declaration order, so MediaTrans is 0 and QueryLayoutModel is 5. They are
     * written out per case rather than taken from ordinal(), so reordering the constants would not
     * change them.
     */
    public final int intoInt() {
        switch (this) {
            case MediaTrans:
                return 0;
            case ParseSei:
                return 1;
            case CalcuLayout:
                return 2;
            case RenderLayout:
                return 3;
            case ParseLayoutInfo:
                return 4;
            case QueryLayoutModel:
                return 5;
            default:
                throw new NoWhenBranchException();
        }
    }
}
