package app.ui;

import android.graphics.Rect;

/**
 * Reads and writes MultiGuestTheme.playerForegroundClipRect as a field directly, through no getter
 * or setter.
 */
public final class PlayerForegroundClipRectPropertyA extends MutablePropertyAccessor {
    public static final PlayerForegroundClipRectPropertyA INSTANCE = new PlayerForegroundClipRectPropertyA();

    public PlayerForegroundClipRectPropertyA() {
        // MultiGuestTheme.playerForegroundClipRect:android.graphics.Rect
        super(MultiGuestTheme.class, "playerForegroundClipRect", "getPlayerForegroundClipRect()Landroid/graphics/Rect;", 0);
    }

    @Override
    public Object get(Object obj) {
        // A non-MultiGuestTheme obj throws ClassCastException, and a null obj throws
        // NullPointerException.
        return ((MultiGuestTheme) obj).playerForegroundClipRect;
    }

    @Override
    public void set(Object obj, Object val) {
        ((MultiGuestTheme) obj).playerForegroundClipRect = (Rect) val;
    }
}
