/*
 * Wraps a RecyclerView that fills the whole frame, reads frame width and height from layout
 * attributes, and tracks whether the user is dragging the timeline. Touch events are checked
 * against the recycler's scroll state before being passed on, which keeps isUserScrolling current.
 * Adapter and layout manager calls go straight to the inner recycler. When the view leaves its
 * window, any pending frame load task on a CoverFrameAdapter is disposed.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.app.R$styleable;

public final class BeatTimelineView extends FrameLayout {
    /**
     * Starts at 7 in the constructor and changes only through setCoverSize.
     */
    public int coverSize;
    public int frameHeight;
    public int frameWidth;
    public RecyclerView recyclerView;
    /**
     * Only stored by setOnScrollListener; nothing in this class calls it.
     */
    public TimelineScrollCallback scrollListener;
    /**
     * Set to true when a move or up event arrives while the recycler is being dragged; cleared on
     * cancel, or on up when no drag is active.
     */
    public boolean isUserScrolling = false;

    public final int getCoverSize() {
        return this.coverSize;
    }

    public final int getFrameHeight() {
        return this.frameHeight;
    }

    public final int getFrameWidth() {
        return this.frameWidth;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null) {
            // Action 2 is ACTION_MOVE and scroll state 1 is SCROLL_STATE_DRAGGING; a move only
            // ever sets the flag, it never clears it.
            if (motionEvent.getAction() == 2) {
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView == null) {
                    recyclerView = null;
                }
                if (recyclerView.getScrollState() == 1) {
                    this.isUserScrolling = true;
                }
            } else if (motionEvent.getAction() == 1) {
                RecyclerView recyclerView2 = this.recyclerView;
                if (recyclerView2 == null) {
                    recyclerView2 = null;
                }
                if (recyclerView2.getScrollState() == 1) {
                    this.isUserScrolling = true;
                } else {
                    this.isUserScrolling = false;
                }
            } else if (motionEvent.getAction() == 3) {
                this.isUserScrolling = false;
            }
        }
        // The event is always passed on, so the recycler still scrolls; the flag is only watched,
        // and no event is consumed here.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a CoverFrameAdapter holds a load task; any other adapter type is left alone.
        RecyclerAdapter<?> adapter = getAdapter();
        if (adapter instanceof CoverFrameAdapter) {
            CoverFrameAdapter coverFrameAdapter = (CoverFrameAdapter) adapter;
            if (coverFrameAdapter != null) {
                FrameLoadDisposable loadTask = coverFrameAdapter.loadTask;
                if (loadTask != null) {
                    loadTask.dispose();
                }
            }
        }
    }

    public final RecyclerAdapter<?> getAdapter() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            recyclerView = null;
        }
        // The cast throws ClassCastException if an adapter set directly on the recycler is not a
        // RecyclerAdapter.
        return (RecyclerAdapter<?>) recyclerView.getAdapter();
    }

    public final void setAdapter(RecyclerAdapter<?> recyclerAdapter) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            recyclerView = null;
        }
        recyclerView.setAdapter(recyclerAdapter);
    }

    public final void setCoverSize(int i) {
        this.coverSize = i;
    }

    public final void setFrameHeight(int i) {
        this.frameHeight = i;
    }

    public final void setFrameWidth(int i) {
        this.frameWidth = i;
    }

    public final void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            recyclerView = null;
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    public final void setOnScrollListener(TimelineScrollCallback timelineScrollCallback) {
        this.scrollListener = timelineScrollCallback;
    }

    /**
     * Without an AttributeSet, frameWidth and frameHeight stay 0.
     */
    public BeatTimelineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.coverSize = 7;
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.VideoEditView);
            // Dimensions come back as floats in pixels and are rounded, so 40.6 becomes 41; a
            // missing attribute gives 0.
            this.frameWidth = Math.round(obtainStyledAttributes.getDimension(R$styleable.VideoEditView_frameWidth, 0.0f));
            this.frameHeight = Math.round(obtainStyledAttributes.getDimension(R$styleable.VideoEditView_frameHeight, 0.0f));
        }
        RecyclerView recyclerView = new RecyclerView(context);
        this.recyclerView = recyclerView;
        // Mode 2 is OVER_SCROLL_NEVER, so no edge glow shows at either end of the timeline.
        recyclerView.setOverScrollMode(2);
        // The -1 values are MATCH_PARENT, so the recycler takes the full size of this frame.
        addView(this.recyclerView, new FrameLayout.LayoutParams(-1, -1));
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            recyclerView2 = null;
        }
        // Adds a scroll listener built with a reference to this view, while the constructor is
        // still running.
        recyclerView2.addOnScrollListener(new TimelineScrollListener2(this, 2));
    }
}
