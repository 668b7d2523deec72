/*
 * Kotlin property reference to MultiGuestTheme.playerForegroundClipRect, shared as INSTANCE. get
 * returns the theme's Rect and set stores one, each casting the Object receiver to MultiGuestTheme
 * and delegating to its getter or setter.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import android.graphics.Rect;

public final class PlayerForegroundClipRectPropertyA extends MutablePropertyReference1Impl {
    public static final PlayerForegroundClipRectPropertyA INSTANCE = new PlayerForegroundClipRectPropertyA();

    public PlayerForegroundClipRectPropertyA() {
        // MultiGuestTheme.playerForegroundClipRect:android.graphics.Rect
        super(MultiGuestTheme.class, "playerForegroundClipRect", "getPlayerForegroundClipRect()Landroid/graphics/Rect;", 0);
    }

    @Override
    public Object get(Object theme) {
        // A non-MultiGuestTheme theme throws ClassCastException, and a null theme throws
        // NullPointerException.
        return ((MultiGuestTheme) theme).getPlayerForegroundClipRect();
    }

    /**
     * A null val passes the Rect cast and reaches the setter as null; any other non-Rect value
     * throws ClassCastException before the setter runs.
     */
    @Override
    public void set(Object theme, Object val) {
        ((MultiGuestTheme) theme).setPlayerForegroundClipRect((Rect) val);
    }
}
