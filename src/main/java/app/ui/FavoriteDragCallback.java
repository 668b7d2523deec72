/*
 * Drag handler for the favorite gift grid. Only draggable FavoriteItemViewHolder tiles get
 * movement flags. Each move onto another draggable tile is forwarded to the adapter's move
 * listener. When a drag starts, the tile switches to a dimmed drag look. On every other selection
 * state, the tile is restored and an event logs the moved gift id and the new order of favorite
 * gift ids.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏礼物拖拽回调
 */
public final class FavoriteDragCallback extends DragCallbackBase {
    /**
     * A value of -1 means no start has been recorded; onMove stores the source position of the
     * first move it sees.
     */
    public int dragStartPosition = -1;
    public final GiftListAdapter4 adapter;

    public FavoriteDragCallback(GiftListAdapter4 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        super.clearView(recyclerView, holder);
        if (holder instanceof FavoriteItemViewHolder) {
            FavoriteItemViewHolder vh = (FavoriteItemViewHolder) holder;
            if (vh != null) {
                vh.showItem();
            }
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                           RecyclerView.ViewHolder target) {
        // Moves onto holders that are not favorite items are ignored, yet the method still reports
        // them as handled by returning true.
        if (target instanceof FavoriteItemViewHolder) {
            if (dragStartPosition == -1) {
                dragStartPosition = holder.getAbsoluteAdapterPosition();
            }
            // Only draggable targets take the move, using current adapter positions; for example,
            // dragging from 3 over 5 calls onItemMoved(3, 5).
            if (((FavoriteItemViewHolder) target).draggable && adapter != null) {
                adapter.moveListener.onItemMoved(holder.getAbsoluteAdapterPosition(), target.getAbsoluteAdapterPosition());
            }
        }
        return true;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // Holders that are not favorite items, or not draggable, get 0 and cannot be dragged; all
        // others get flags built from 12 and 0.
        return (holder instanceof FavoriteItemViewHolder &&
                ((FavoriteItemViewHolder) holder).draggable)
                ? DragCallbackBase.makeMovementFlags(12, 0)
                : 0;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
        // State 2 puts the held tile into its drag look; every other state, including calls where
        // the holder is not a favorite tile, restores it and sends the log event.
        if (actionState == 2) {
            // Drag started
            if (holder instanceof FavoriteItemViewHolder) {
                FavoriteItemViewHolder vh = (FavoriteItemViewHolder) holder;
                if (vh != null) {
                    // Hides label, count, title and arrow, fades the image to half alpha over
                    // animDuration, and shows the footer; showItem reverses each of these steps.
                    vh.hideAuxViews();
                    LiveUtilsKt.setGone(vh.titleView);
                    LiveUtilsKt.setGone(vh.arrowView);
                    if (vh.giftImage != null) {
                        vh.giftImage.animate().alpha(0.5f).setDuration(vh.animDuration).start();
                    }
                    LiveUtilsKt.setVisible(vh.footerView);
                }
            }
        } else {
            // Drag end
            if (holder instanceof FavoriteItemViewHolder) {
                FavoriteItemViewHolder vh = (FavoriteItemViewHolder) holder;
                if (vh != null) {
                    vh.showItem();
                }
            }

            // getItemId returns a long that is boxed here, so gift_id is null only when the holder
            // is not a favorite tile.
            Long selectedGiftId = null;
            if (holder instanceof FavoriteItemViewHolder && holder != null) {
                selectedGiftId = holder.getItemId();
            }

            List<Long> giftIds = null;
            List<?> favorites;
            // Ids come from the adapter's current favorite list in order. Each element must be a
            // FavoriteGiftItem or the cast throws, and null ids are skipped.
            if (adapter != null && (favorites = adapter.stateProperty.favoriteList) != null) {
                List<Long> ids = new ArrayList<>();
                for (Object element : favorites) {
                    Long giftId = ((FavoriteGiftItem) element).giftId;
                    if (giftId != null) {
                        ids.add(giftId);
                    }
                }
                giftIds = ids;
            }

            // The event gets channel globals and the featured-area common params before its two
            // values are added.
            EventLogBuilder event = LiveEventFactory.createEvent("edit_featured_area_gift_move");
            event.setChannelGlobals();
            GiftFeaturedAreaLogger.addCommonParams(event);
            event.putValue(selectedGiftId, "gift_id");

            // Zero ids are also dropped, so ids [5, null, 0, 7] are logged as [5, 7]; a missing
            // adapter or favorite list logs null.
            List<Long> filteredIds = null;
            if (giftIds != null) {
                filteredIds = new ArrayList<>();
                for (Object id : giftIds) {
                    if (((Number) id).longValue() != 0L) {
                        filteredIds.add((Long) id);
                    }
                }
            }
            event.putValue(filteredIds, "new_featured_gift_id_set");
            event.send();
        }
    }

    /**
     * Does nothing; all end-of-drag work happens in onSelectedChanged and clearView.
     */
    @Override
    public final void onDragFinished() {
    }
}
