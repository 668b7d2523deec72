/*
 * An item animator whose LJJIFFI override, given old and new holders and positions, always returns
 * false.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import X._0EGT;

public final class DraftItemAnimator extends _0EGT {
    @Override
    public final boolean LJJIFFI(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        return false;
    }
}
