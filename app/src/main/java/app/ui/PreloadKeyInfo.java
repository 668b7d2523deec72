/*
 * Holds a single final key string that PreloadReporter's start and step callbacks receive.
 */
package app.ui;

public final class PreloadKeyInfo {
    public final String key;

    public PreloadKeyInfo(String key) {
        this.key = key;
    }
}
