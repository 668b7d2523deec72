/*
 * Extends CommentRecyclerView to track which attached cells are visible and to schedule visibility
 * checks for them. A child whose holder is a CellBindListener joins the tracker's visibleViews on
 * attach. Scrolling posts a check for each tracked view, and detaching resets a child's tracked
 * ratio to -1. All tracking is skipped while the tracker is disabled.
 */
package app.ui;

import Y.PostVisibilityCheckRunnable;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public final class FeedRecyclerView extends CommentRecyclerView {

    public final Rect powerListRect;
    public final VisibilityTracker4 visibilityTracker;

    public FeedRecyclerView(Context context) {
        // Mask 6 has bit 2 set, so the four-argument constructor drops the attributes, which are
        // already null here.
        this(context, null, 6, 0);
    }

    public FeedRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public FeedRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        powerListRect = new Rect();
        visibilityTracker = new VisibilityTracker4();
        addOnAttachStateChangeListener(new AppHookClass());
    }

    public FeedRecyclerView(Context context, AttributeSet attributeSet, int i, int i2) {
        // Only bit 2 of i is read. The style argument is always 0, and i2 is ignored.
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public void onScrolled(int i, int i2) {
        super.onScrolled(i, i2);
        postVisibilityCheck();
    }

    public final void postVisibilityCheck() {
        VisibilityTracker4 visibilityTracker4 = visibilityTracker;
        if (visibilityTracker4.enabled) {
            for (View view : visibilityTracker4.visibleViews) {
                // Each tracked view gets its own posted PostVisibilityCheckRunnable instead of
                // being checked inside the scroll callback.
                HandlerHook.viewPost(view, new PostVisibilityCheckRunnable(this, view, visibilityTracker4, 19));
            }
        }
    }

    public Rect getOriginalPowerListRect() {
        // Returns the same Rect instance created in the constructor, so callers share it.
        return powerListRect;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        VisibilityTracker4 visibilityTracker4 = visibilityTracker;
        RecyclerView.ViewHolder childViewHolder = getChildViewHolder(child);
        if (childViewHolder == null) {
            return;
        }

        if (visibilityTracker4.enabled && (childViewHolder instanceof CellBindListener))  {
            // The child is added before the threshold test, so views already past their threshold
            // are still tracked for later scroll checks.
            visibilityTracker4.visibleViews.add(child);

            // -1 means no recorded ratio. It applies when the R.id.h2w tag is absent or is not a
            // Float.
            float trackedRatio = -1;
            Object visibleRatio = child.getTag(R.id.h2w);
            if (visibleRatio instanceof Float) {
                Float ratio = (Float) visibleRatio;
                if (ratio != null) {
                    trackedRatio = ratio.floatValue();
                }
            }
            float threshold = ((CellBindListener) childViewHolder).getVisibleThreshold();
            // For example, with threshold 0.5, a tagged ratio of 0.6 returns early, while an
            // untagged child (-1) gets a ChildVisibilityRunnable posted.
            if (trackedRatio >= threshold) {
                return;
            }

            HandlerHook.viewPost(child, new ChildVisibilityRunnable(child, visibilityTracker4, childViewHolder, trackedRatio));
        }

    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        VisibilityTracker4 visibilityTracker4 = visibilityTracker;
        RecyclerView.ViewHolder childViewHolder = getChildViewHolder(child);
        if (childViewHolder == null) {
            return;
        }
        if (visibilityTracker4.enabled
                && visibilityTracker4.visibleViews.contains(child)
                && (childViewHolder instanceof CellBindListener)
        ) {
            // Resetting to -1 means that if this view is attached again, it has a ratio below any
            // non-negative threshold and gets a fresh check posted. The view is not removed from
            // visibleViews here.
            VisibilityTracker4.setTrackedRatio(child, -1.0f);
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        getMeasuredHeight();
    }
}
