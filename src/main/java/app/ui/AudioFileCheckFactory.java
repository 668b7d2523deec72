/*
 * Provider whose create returns a new AudioFileCheck plugin on every call.
 */
package app.ui;

public final class AudioFileCheckFactory implements AbilityProvider4 {
    @Override
    public final EditorPlugin create() {
        return new AudioFileCheck();
    }
}
