/*
 * Groups four collaborators: the text sticker editor component, typed as TextStickerApi, a preview
 * controller, a sticker panel and an audio editor. Each is set once in the constructor, with no
 * null check.
 */
package app.ui;

public final class EditorComponents {
    public final TextStickerApi outer;
    public final EditPreviewController preview;
    public final StickerPanelView2 stickerPanel;
    public final TextStickerAudioEditor audioEditor;

    public EditorComponents(TextStickerEditorComponent textStickerEditorComponent, EditPreviewController editPreviewController, StickerPanelView2 stickerPanelView2, TextStickerAudioEditor textStickerAudioEditor) {
        this.outer = textStickerEditorComponent;
        this.preview = editPreviewController;
        this.stickerPanel = stickerPanelView2;
        this.audioEditor = textStickerAudioEditor;
    }
}
