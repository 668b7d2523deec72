/*
 * Contract for reading the edit layer's toolbar state and toggling its expansion.
 */
package app.ui;

public interface EditUILayerController {
    ValueState<EditToolbarState2> getLayerState();

    void toggleExpand(boolean expand);
}
