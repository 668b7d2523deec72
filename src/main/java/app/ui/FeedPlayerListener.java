/*
 * Reacts to player events for one feed holder: a failed play shows the cover again, and the first
 * rendered frame marks the holder and notifies it.
 */
package app.ui;

public final class FeedPlayerListener extends BasePlayerListener {

    public final FeedPlayerHolder holder;

    public FeedPlayerListener(FeedPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPlayFailed(PlayError error) {
        // 0 is View.VISIBLE.
        ViewUtils5.applyVisibility(holder.getCoverView(), 0);
    }

    @Override
    public final void onRenderFirstFrame(FirstFrameInfo info) {
        holder.firstFrameShown = true;
        holder.onFirstFrameRendered();
        // If the holder's adapter position no longer matches its feed item's position, the player
        // is paused.
        if (holder.getAdapterPosition() != holder.feedItem.position) {
            holder.getPlayer().pause();
        }
    }
}
