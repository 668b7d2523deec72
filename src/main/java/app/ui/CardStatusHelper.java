/*
 * Returns the theme id from the shared static instance holder.
 */
package app.ui;

public final class CardStatusHelper {

    public static int currentStatus() {
        return StaticInstanceHolder.instance.getThemeId();
    }
}
