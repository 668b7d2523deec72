/*
 * Editor panel that passes its context and the fixed key "free_layer_panel" to EditorPanel.
 */
package app.ui;

public final class FreeLayerPanel extends EditorPanel {
    public FreeLayerPanel(EditorContext context){
        super(context, "free_layer_panel");
    }
}
