/*
 * The constructor accepts a DownloadConfig, and the class keeps no state.
 */
package app.ui;

public final class EditorProHostFactory {
    public EditorProHostFactory(DownloadConfig config) {}
}
