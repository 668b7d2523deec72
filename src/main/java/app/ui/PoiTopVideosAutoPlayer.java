/*
 * Auto-plays the first fully visible video in a RecyclerView and stops the previous one. It tracks
 * the adapter position currently playing and registers scroll and child-attach listeners on the
 * list. postAutoPlay clears everything pending on a main-looper handler before posting the next
 * check, so bursts of scroll or attach events collapse into a single pass. The list items must be
 * view holders that implement PoiVideoPlayable.
 */
package app.ui;

import Y.ARunnableS35S0110000_22;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PoiTopVideosAutoPlayer {
    public final BPEAHandler handler;
    public final PoiChildAttachStateListener attachListener;
    /**
     * Adapter position of the video started last, or -1 when nothing is playing.
     */
    public int playingPosition;
    public final MultiScrollListener5 scrollListener;
    public final AtomicBoolean scheduled;
    public final RecyclerView recyclerView;

    /**
     * Does nothing unless the layout manager is a LinearLayoutManager, since it relies on that
     * manager's first and last visible positions.
     */
    public final void autoPlayVisibleVideo() {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        PoiVideoPlayable poiVideoPlayable = null;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            // An empty or unmeasured list reports -1, and any current video is then stopped.
            if (findFirstVisibleItemPosition == -1 || findLastVisibleItemPosition == -1) {
                stopCurrent();
                return;
            }
            // First playable item that is fully visible, or -1 if there is none
            int i = -1;
            for (int position = findFirstVisibleItemPosition; position <= findLastVisibleItemPosition; position++) {
                RecyclerView.ViewHolder viewHolderForAdapterPosition = this.recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolderForAdapterPosition != null) {
                    View view = viewHolderForAdapterPosition.itemView;
                    if (view != null && (viewHolderForAdapterPosition instanceof PoiVideoPlayable)) {
                        Rect rect = new Rect();
                        // An item counts only when its on-screen rectangle is at least its full
                        // size, so a partly clipped item is skipped. For example, if positions 2
                        // to 5 are visible and 2 is cut off at the top, 3 is chosen.
                        if (view.getGlobalVisibleRect(rect) && rect.width() >= view.getWidth() && rect.height() >= view.getHeight()) {
                            if (position != -1) {
                                RecyclerView.ViewHolder holder = this.recyclerView.findViewHolderForAdapterPosition(position);
                                if (holder instanceof PoiVideoPlayable) {
                                    poiVideoPlayable = (PoiVideoPlayable) holder;
                                }
                            }
                            i = position;
                            break;
                        }
                    }
                }
            }
            // When the choice changes, the old video is stopped first, the new one is played, and
            // the new position is stored. The stored position may be -1 when no item is fully
            // visible, which leaves nothing playing.
            if (i != this.playingPosition) {
                stopCurrent();
                if (poiVideoPlayable != null) {
                    poiVideoPlayable.play();
                }
                this.playingPosition = i;
            } else if (poiVideoPlayable != null && !poiVideoPlayable.isPlaying()) {
                poiVideoPlayable.play();
            }
        }
    }

    /**
     * Stops the holder at the recorded position if it is still bound and playable.
     */
    public final void stopCurrent() {
        int i = this.playingPosition;
        if (i != -1) {
            RecyclerView.ViewHolder viewHolderForAdapterPosition = this.recyclerView.findViewHolderForAdapterPosition(i);
            if (!(viewHolderForAdapterPosition instanceof PoiVideoPlayable)) {
                viewHolderForAdapterPosition = null;
            }
            PoiVideoPlayable poiVideoPlayable = (PoiVideoPlayable) viewHolderForAdapterPosition;
            if (poiVideoPlayable != null) {
                poiVideoPlayable.stop();
            }
            // The position is reset even when the holder was recycled or is not playable, so a
            // stale position is never kept.
            this.playingPosition = -1;
        }
    }

    /**
     * Wiring the listeners in the constructor means the player reacts to the list as soon as it is
     * created.
     */
    public PoiTopVideosAutoPlayer(PowerList powerList) {
        this.recyclerView = powerList;
        this.playingPosition = -1;
        this.handler = new BPEAHandler(Looper.getMainLooper());
        this.scheduled = new AtomicBoolean(false);
        this.scrollListener = new MultiScrollListener5(this, 0);
        this.attachListener = new PoiChildAttachStateListener(this);
        powerList.addOnScrollListener(this.scrollListener);
        powerList.addOnChildAttachStateChangeListener(this.attachListener);
    }

    /**
     * removeCallbacksAndMessages(null) drops every callback pending on this handler, so only the
     * most recent request runs. ViewUtils5.postDelayed then posts the runnable with 500L, and
     * includeCurrent is passed through to it.
     */
    public final void postAutoPlay(boolean includeCurrent) {
        this.handler.removeCallbacksAndMessages(null);
        ViewUtils5.postDelayed(500L, this.handler, new ARunnableS35S0110000_22(this, includeCurrent, 0));
    }
}
