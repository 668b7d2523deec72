/*
 * On playback resume, shows the AI create entry only when the panel reports AIGC as not enabled;
 * the item argument is ignored.
 */
package app.ui;

public final class PlaybackResumeListener extends NoOpEditorListener {
    public final AigcResultPanel2 editor;

    public PlaybackResumeListener(AigcResultPanel2 editor) {
        this.editor = editor;
    }

    @Override
    public void onPlaybackResume(BottomBarItem item) {
        if (!editor.isAigcEnabled()) {
            editor.showAiCreateEntry();
        }
    }
}
