/*
 * Holds a global flavor that stays -1 until initFlavor first accepts 0 or 1, and later calls leave
 * it unchanged.
 */
package app.ui;

public final class EditorFlavor {
    public static int flavor = -1;

    public static void initFlavor(int i) {
        if (i < 0 || i >= 2) {
            String sb = "wrong flavor, value: " + i + ". ";
            throw new IllegalArgumentException(sb);
        } else if (flavor == -1) {
            flavor = i;
        }
    }
}
