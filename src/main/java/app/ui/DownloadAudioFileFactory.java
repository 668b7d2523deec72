/*
 * Supplies a fresh DownloadAudioFileHandler as the EditorPlugin on every create call.
 */
package app.ui;

public final class DownloadAudioFileFactory implements AbilityProvider {
    @Override
    public final EditorPlugin create() {
        return new DownloadAudioFileHandler();
    }
}
