/*
 * Component contract that receives the text sticker item when the scene changes.
 */
package app.ui;

public interface EditSceneView extends ComponentMarker {
    void onSceneChanged(TextStickerItem stickerItem);
}
