/*
 * Wraps an item view as a RecyclerView holder that receives attach and detach notifications. Both
 * callbacks are empty, so neither changes the holder.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SugAttachHolder extends RecyclerView.ViewHolder implements AttachStateListener3 {
    public SugAttachHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onViewAttachedToWindow() {
    }

    @Override
    public final void onViewDetachedFromWindow() {
    }
}
