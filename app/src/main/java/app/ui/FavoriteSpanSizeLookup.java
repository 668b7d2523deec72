/*
 * Tells a grid layout how many spans each position covers: position 0 takes 4 spans, and every
 * other position takes 1.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager 的 SpanSize 查询实现
 */
public final class FavoriteSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        if (position == 0) {
            return 4;
        }
        return 1;
    }
}
