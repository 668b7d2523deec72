/*
 * Keeps a photo card's subtitle text and drag flag in step with drag begin and end; progress is
 * ignored, and photos without a subtitle are skipped.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DragStateSyncListener implements DragStateListener {
    public final MediaCardViewHolder stateController;

    public DragStateSyncListener(MediaCardViewHolder holder) {
        this.stateController = holder;
    }

    @Override
    public final void onDragEnd(int state) {
        MediaCardViewHolder holder = stateController;
        PhotoInfoEntity photoInfo = holder.photoInfo;
        String imageAlt = photoInfo != null ? photoInfo.subtitle : null;

        if (imageAlt != null) {
            // At drag end the text comes back only if the zoom flag is clear, so a zoomed photo
            // keeps its text hidden; the drag flag is cleared either way.
            if (!holder.getFlag().get()) {
                holder.updateTextVisibility(true);
            }
            ((AtomicBoolean) holder.dragFlagLazy.getValue()).compareAndSet(true, false);
        }
    }

    @Override
    public final void onDragBegin(int state) {
        MediaCardViewHolder holder = stateController;
        PhotoInfoEntity photoInfo = holder.photoInfo;
        String imageAlt = photoInfo != null ? photoInfo.subtitle : null;

        if (imageAlt != null) {
            ((AtomicBoolean) holder.dragFlagLazy.getValue()).compareAndSet(false, true);

            // The drag flag is raised before this check, so offsets are ignored during the drag
            // even when zoom had already hidden the text.
            if (holder.getFlag().get()) {
                return;
            }
            holder.updateTextVisibility(false);
        }
    }

    @Override
    public final void onDragProgress(float progress, int state) {
    }
}
