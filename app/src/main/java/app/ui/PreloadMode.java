/*
 * Enumerates two preload modes: DEFAULT carries value 0 and LEGACY carries value 1.
 */
package app.ui;

public enum PreloadMode {
    DEFAULT(0),
    LEGACY(1);

    public final int value;

    PreloadMode(int value) {
        this.value = value;
    }
}
