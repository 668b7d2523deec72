/*
 * EditorPanel subclass that only passes the identifier aigc_result_panel to its parent.
 */
package app.ui;

public final class AigcResultPanel extends EditorPanel {
    public AigcResultPanel(EditorContext2 ctx) {
        super(ctx, "aigc_result_panel");
    }
}
