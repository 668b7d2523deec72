/*
 * A FrameLayout that watches touch events without taking them and fires a load-more callback once
 * when the user drags upward while a load is awaited and the content can no longer scroll. The
 * owner feeds it through the setters for canScrollVertically and waitingToLoadMore. After the
 * callback fires, onInterceptTouchEvent clears waitingToLoadMore, so the owner must set it again
 * before another request can fire.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadMoreFrameLayout extends FrameLayout {
    public boolean isTouching;
    public Function0<Unit> loadMoreListener;
    public float startY;
    /**
     * Starts true, so nothing fires until the owner reports that scrolling has reached its end.
     */
    public boolean canScrollVertically = true;
    public boolean waitingToLoadMore;

    public LoadMoreFrameLayout(Context context) {
        super(context, null, 0);
    }

    public final boolean getCanScrollVertically$mention_video_release() {
        return this.canScrollVertically;
    }

    public final Function0<Unit> getLoadMoreListener$mention_video_release() {
        return this.loadMoreListener;
    }

    public final boolean getWaitingToLoadMore$mention_video_release() {
        return this.waitingToLoadMore;
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        // On ACTION_DOWN each new gesture records its start point and arms the check
        // below.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.startY = motionEvent.getY();
            this.isTouching = true;
        }
        // An upward drag while waiting and unable to scroll further asks for more items once.
        if (this.waitingToLoadMore && this.isTouching && !this.canScrollVertically && this.startY - motionEvent.getY() > 0) {
            Function0<Unit> listener = this.loadMoreListener;
            if (listener != null) {
                listener.invoke();
            }
            // Clearing both flags limits the callback to one call per waiting period; later moves
            // in the same gesture fail the isTouching check. For example, startY 500 and a move to
            // 420 gives 80 > 0 and fires, while a downward move gives a negative value and does
            // nothing.
            this.waitingToLoadMore = false;
            this.isTouching = false;
        }
        // Always false, so child views still receive every event and this layout only observes
        // them.
        return false;
    }

    public final void setCanScrollVertically$mention_video_release(boolean canScrollVertically) {
        this.canScrollVertically = canScrollVertically;
    }

    public final void setLoadMoreListener$mention_video_release(Function0<Unit> loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public final void setWaitingToLoadMore$mention_video_release(boolean waitingToLoadMore) {
        this.waitingToLoadMore = waitingToLoadMore;
    }
}
