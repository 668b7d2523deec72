/*
 * Singleton mutable property reference for MultiGuestTheme.playerForegroundClipRect. Reads and
 * writes cast the receiver to MultiGuestTheme and go through its accessors, with the clip area
 * carried as an android.graphics.Rect.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import android.graphics.Rect;

public final class PlayerForegroundClipRectPropertyB extends MutablePropertyReference1Impl {
    public static final PlayerForegroundClipRectPropertyB INSTANCE = new PlayerForegroundClipRectPropertyB();

    public PlayerForegroundClipRectPropertyB() {
        // MultiGuestTheme.playerForegroundClipRect:android.graphics.Rect
        super(MultiGuestTheme.class, "playerForegroundClipRect", "getPlayerForegroundClipRect()Landroid/graphics/Rect;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MultiGuestTheme) obj).getPlayerForegroundClipRect();
    }

    /**
     * Both casts must succeed, receiver to MultiGuestTheme and value to Rect, or
     * ClassCastException is thrown and nothing changes.
     */
    @Override
    public void set(Object obj, Object val) {
        ((MultiGuestTheme) obj).setPlayerForegroundClipRect((Rect) val);
    }
}
