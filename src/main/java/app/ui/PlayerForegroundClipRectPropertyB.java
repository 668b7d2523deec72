package app.ui;

import android.graphics.Rect;

public final class PlayerForegroundClipRectPropertyB extends MutablePropertyAccessor {
    public static final PlayerForegroundClipRectPropertyB INSTANCE = new PlayerForegroundClipRectPropertyB();

    public PlayerForegroundClipRectPropertyB() {
        // MultiGuestTheme.playerForegroundClipRect:android.graphics.Rect
        super(MultiGuestTheme.class, "playerForegroundClipRect", "getPlayerForegroundClipRect()Landroid/graphics/Rect;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MultiGuestTheme) obj).playerForegroundClipRect;
    }

    @Override
    public void set(Object obj, Object val) {
        ((MultiGuestTheme) obj).playerForegroundClipRect = (Rect) val;
    }
}
