/*
 * Immutable value that holds one view holder with the start and end coordinates of a single move;
 * all five fields are final and set once by the constructor.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class MoveInfo {

    public final int fromX;
    public final int fromY;
    public final RecyclerView.ViewHolder holder;
    public final int toX;
    public final int toY;

    public MoveInfo(RecyclerView.ViewHolder viewHolder, int fromX, int fromY, int toX, int toY) {
        holder = viewHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
