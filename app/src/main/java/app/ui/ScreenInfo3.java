/*
 * Holds a window hash, pixel size and landscape flag; new instances, including the shared EMPTY,
 * start each int at one placeholder.
 */
package app.ui;

public final class ScreenInfo3 {
    public static final ScreenInfo3 EMPTY;

    public int windowHash;
    public int width;
    public int height;
    public boolean landscape;

    static {
        EMPTY = new ScreenInfo3();
    }

    public ScreenInfo3() {
        this.windowHash = 0xFFFFFF88;
        this.width = 0xFFFFFF88;
        this.height = 0xFFFFFF88;
    }
}
