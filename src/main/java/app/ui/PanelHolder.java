/*
 * Pairs an optional AudioTrackPanel with a TextStickerEditorView; the static helper shows or hides
 * the panel.
 */
package app.ui;

public final class PanelHolder {
    public final AudioTrackPanel panel;
    public final TextStickerEditorView editorView;

    public PanelHolder(AudioTrackPanel audioTrackPanel, TextStickerEditorView textStickerEditorView) {
        this.panel = audioTrackPanel;
        this.editorView = textStickerEditorView;
    }

    /**
     * A null panel makes this a no-op, but panelHolder itself must be non-null, or the field read
     * throws.
     */
    public static final void montage_setPanelVisible(PanelHolder panelHolder, boolean z) {
        AudioTrackPanel audioTrackPanel = panelHolder.panel;
        if (audioTrackPanel != null) {
            audioTrackPanel.setPanelVisible(z, true, true, "", true);
        }
    }
}
