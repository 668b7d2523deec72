/*
 * Editor panel keyed "mask_panel" that also keeps the mask mode it was given.
 */
package app.ui;

public final class MaskPanel extends EditorPanel {
    public final int maskMode;

    public MaskPanel(EditorContext context, int maskMode){
        super(context, "mask_panel");
        this.maskMode=maskMode;
    }
}
