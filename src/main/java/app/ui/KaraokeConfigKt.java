/*
 * Returns the default mode from the shared StaticInstanceHolder instance.
 */
package app.ui;

public final class KaraokeConfigKt {

    public static int getDefaultMode() {
        return StaticInstanceHolder.instance.getDefault();
    }
}
