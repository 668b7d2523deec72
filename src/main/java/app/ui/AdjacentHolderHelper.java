/*
 * Finds which video items share a visual row with a given item in a RecyclerView. It compares the
 * top edge of the item's view with the views of the holders just before and just after it in
 * adapter order. The previous neighbour is checked first and wins over the next one. The returned
 * list always starts with the given item.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public final class AdjacentHolderHelper {
    public static final int NONE = 0;

    // Returns the item together with a neighbour laid out in the same row, if that neighbour is ready to play.
    public static List findSameRowItems(RecyclerView recyclerView, VideoPlayable videoPlayable) {
        // Items that are not view holders have no adapter position, so they skip the neighbour
        // checks and come back as a one-element list.
        boolean isViewHolder = videoPlayable instanceof RecyclerView.ViewHolder;
        VideoPlayable sameRowItem = null;
        if (isViewHolder) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) videoPlayable;
            if (viewHolder != null) {
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                // For an item at adapter position 5 this looks up positions 4 and 6; a lookup
                // gives null when no laid-out holder is found for that position.
                RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(bindingAdapterPosition - 1);
                RecyclerView.ViewHolder findViewHolderForAdapterPosition2 = recyclerView.findViewHolderForAdapterPosition(bindingAdapterPosition + 1);
                View previousItemView;
                // Equal top edges are taken to mean the two views sit side by side in one row, as
                // in a grid.
                boolean sameRowAsPrevious = findViewHolderForAdapterPosition != null && (previousItemView = findViewHolderForAdapterPosition.itemView) != null
                        && previousItemView.getTop() == viewHolder.itemView.getTop();
                if (sameRowAsPrevious) {
                    VideoPlayable[] videoPlayableArr = new VideoPlayable[2];
                    videoPlayableArr[0] = videoPlayable;
                    if (findViewHolderForAdapterPosition instanceof VideoPlayable) {
                        VideoPlayable videoPlayable2 = (VideoPlayable) findViewHolderForAdapterPosition;
                        if (videoPlayable2 != null && videoPlayable2.isPrepared() && videoPlayable2.isAttached()) {
                            sameRowItem = videoPlayable2;
                        }
                    }
                    // The second slot is filled even when the neighbour is not a prepared,
                    // attached VideoPlayable, so the list can hold two entries with a null second
                    // one.
                    videoPlayableArr[1] = sameRowItem;
                    return ArrayUtils.asList(videoPlayableArr);
                }
                // Reached only when the previous neighbour is missing or sits in another row.
                if (findViewHolderForAdapterPosition2 != null) {
                    View nextItemView = findViewHolderForAdapterPosition2.itemView;
                    if (nextItemView != null && nextItemView.getTop() == viewHolder.itemView.getTop()) {
                        VideoPlayable[] videoPlayableArr2 = new VideoPlayable[2];
                        videoPlayableArr2[0] = videoPlayable;
                        if (findViewHolderForAdapterPosition2 instanceof VideoPlayable) {
                            VideoPlayable videoPlayable3 = (VideoPlayable) findViewHolderForAdapterPosition2;
                            if (videoPlayable3 != null && videoPlayable3.isPrepared() && videoPlayable3.isAttached()) {
                                sameRowItem = videoPlayable3;
                            }
                        }
                        videoPlayableArr2[1] = sameRowItem;
                        return ArrayUtils.asList(videoPlayableArr2);
                    }
                }
                // Neither neighbour shares the row, so only the item itself is returned.
                return ListUtils.ofSingle(videoPlayable);
            }
        }
        return Collections.singletonList(videoPlayable);
    }
}
