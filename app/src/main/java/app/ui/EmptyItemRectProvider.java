/*
 * No-op MessageRectCallback that is shared through one static instance built when the class loads.
 */
package app.ui;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyItemRectProvider implements MessageRectCallback {
    public static final EmptyItemRectProvider INSTANCE;

    @Override
    public boolean isVisible(RecyclerView.ViewHolder viewHolder) {
        // Every holder reports as not visible, getRect always returns null, and reported rects are
        // dropped.
        return false;
    }
    @Override
    public Rect getRect(String key) {
        return null;
    }
    @Override
    public void reportRect(String key, Rect rect) {
    }
    static {
        EmptyItemRectProvider provider = new EmptyItemRectProvider();
        INSTANCE = provider;
    }
}
