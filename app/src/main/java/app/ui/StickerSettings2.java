/*
 * Holds a static enabled flag and an integer mode; isModeOne reports whether mode equals 1.
 */
package app.ui;

public final class StickerSettings2 {
    public static boolean enabled;
    public static int mode;

    public static final boolean isModeOne() {
        boolean modeFlag;
        modeFlag = mode == 1;
        return modeFlag;
    }
}
