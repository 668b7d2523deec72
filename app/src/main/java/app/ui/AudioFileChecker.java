/*
 * Declares a plugin ability that checks the audio file at a given path and returns an untyped
 * result.
 */
package app.ui;

public interface AudioFileChecker extends EditorPlugin {
    Object checkAudioFile(String str);
}
