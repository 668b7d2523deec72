/*
 * Property reference over MultiGuestTheme.playerForegroundClipRect, reached through INSTANCE. get
 * and set cast their Object receiver to MultiGuestTheme and call the theme's Rect getter or
 * setter.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import android.graphics.Rect;

public final class PlayerForegroundClipRectPropertyC extends MutablePropertyReference1Impl {
    public static final PlayerForegroundClipRectPropertyC INSTANCE = new PlayerForegroundClipRectPropertyC();

    /**
     * Owner class, property name and the JVM getter signature returning Rect let Kotlin reflection
     * resolve this property.
     */
    public PlayerForegroundClipRectPropertyC() {
        // MultiGuestTheme.playerForegroundClipRect:android.graphics.Rect
        super(MultiGuestTheme.class, "playerForegroundClipRect", "getPlayerForegroundClipRect()Landroid/graphics/Rect;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MultiGuestTheme) obj).getPlayerForegroundClipRect();
    }

    @Override
    public void set(Object obj, Object val) {
        ((MultiGuestTheme) obj).setPlayerForegroundClipRect((Rect) val);
    }
}
