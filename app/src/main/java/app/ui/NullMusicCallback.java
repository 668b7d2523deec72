/*
 * A music processing step that does nothing except log an error that the music model is null.
 */
package app.ui;

public final class NullMusicCallback implements MusicProcessCallback {
    @Override
    public void process() {
        ToolsLog.error("ExceptionDraftMusicProcessor , musicModel is null");
    }
}
