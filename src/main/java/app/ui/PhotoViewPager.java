/*
 * ViewPager for photo slides that tracks the user's drag and keeps rectangles that exclude the
 * system back gesture. onInterceptTouchEvent records where a drag starts, marks a user action and
 * notes whether the touch landed in an exclusion rect. On the first page it declines to intercept
 * a drag toward the start, leaving the gesture to the parent. updateExclusionArea derives two
 * flags from BackGestureMode, the page position and the layout direction, and rebuilds the
 * rectangles when the flags change. The first image-load callback clears firstTouch.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.PagerAdapter;

import com.ss.android.ugc.aweme.model.SlidesImageLoadParams;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class PhotoViewPager extends BaseSlideViewPager implements SlideImageCallback {
    public static final int DEFAULT_VALUE = 0;
    public float mStartDragX;
    public boolean underUserAction;
    public boolean swipedRightAtFirstPosition;
    public boolean withinExclusionArea;
    public boolean canBlockSystemBackGesture;
    public List<Rect> exclusionRects;
    public boolean lastAdjacentFlag;
    public boolean lastEdgeFlag;
    public boolean enableRecordUserAction = true;
    public boolean firstTouch = true;
    /**
     * Read once at construction from the view's context; a drag must exceed this many pixels
     * before setPageOffsetOnTouch reacts.
     */
    public final int pagingTouchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();

    public PhotoViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void setPageOffsetOnTouch(MotionEvent motionEvent) {
        // Only ACTION_MOVE (2) is handled. Example: with a slop of 16 and a drag start at 200, a
        // move to 180 sets the offset to 0.1, a move to 220 sets it to -0.1, and a move to 190
        // changes nothing.
        if (motionEvent.getAction() == 2) {
            float x = motionEvent.getX();
            float abs = Math.abs(x - this.mStartDragX);
            int i = this.pagingTouchSlop;
            if (abs > ((float) i) && x < this.mStartDragX) {
                setPageOffset(0.1f);
            } else if (abs > ((float) i) && x > this.mStartDragX) {
                setPageOffset(-0.1f);
            }
        }
    }

    /**
     * Returns null when there is no adapter or the adapter does not implement PhotoHolderProvider.
     */
    public final PhotoImageHolder getCurrentViewHolder() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof PhotoHolderProvider) {
            PhotoHolderProvider provider = (PhotoHolderProvider) adapter;
            return provider.getHolder(getCurrentItem());
        }
        return null;
    }

    public final float getMStartDragX() {
        return this.mStartDragX;
    }

    public final boolean getSwipedRightAtFirstPosition() {
        return this.swipedRightAtFirstPosition;
    }

    public final boolean getCanBlockSystemBackGesture() {
        return this.canBlockSystemBackGesture;
    }

    public final boolean getEnableRecordUserAction() {
        return this.enableRecordUserAction;
    }

    public final void updateExclusionArea(Integer num) {
        // Nothing happens until setCanBlockSystemBackGesture(true) is called; any existing
        // rectangles are kept as they are.
        if (!this.canBlockSystemBackGesture) {
            return;
        }
        int mode = BackGestureMode.getMode();
        boolean edgeFlag = true;
        // Mode 0 excludes the gesture areas on both sides.
        if (mode == 0) {
            // In mode 0 the rects are rebuilt only when none exist yet or either stored flag is
            // false; both flags are then recorded as true.
            if (this.exclusionRects == null || !this.lastEdgeFlag || !this.lastAdjacentFlag) {
                this.exclusionRects = GestureExclusionRects.buildGestureExclusionRects(this, true, true);
                this.lastEdgeFlag = true;
                this.lastAdjacentFlag = true;
            }
            return;
        }
        // A non-null argument replaces the current item, so the rectangles can be computed for a
        // given page instead.
        int currentItem = num != null ? num : getCurrentItem();
        boolean isFirst = currentItem == 0;
        PagerAdapter adapter = getAdapter();
        // Without an adapter the count is taken as 1, so only index 0 counts as the last page.
        boolean isLast = currentItem == (adapter != null ? adapter.getCount() : 1) - 1;
        // In modes 2 to 4 with more than one page, adjacentFlag is false only for modes 2 or 4 on
        // the first page in left-to-right layout, or for modes 3 or 4 on the last page in
        // right-to-left layout. Mode 1 always gives false, and a missing adapter or a single page
        // gives true.
        boolean adjacentFlag;
        if (BackGestureMode.getMode() != 0) {
            if (BackGestureMode.getMode() != 1) {
                PagerAdapter adapter1 = getAdapter();
                adjacentFlag = adapter1 == null || adapter1.getCount() == 1
                        || (BackGestureMode.getMode() != 2 && BackGestureMode.getMode() != 4 || !isFirst
                                || RtlUtils4.isRtl(getContext()))
                        && (BackGestureMode.getMode() != 3 && BackGestureMode.getMode() != 4 || !isLast
                                || !RtlUtils4.isRtl(getContext()));
            } else {
                adjacentFlag = false;
            }
        } else {
            adjacentFlag = true;
        }
        // edgeFlag uses the opposite directions: it is false for modes 2 or 4 on the first page in
        // right-to-left layout, or for modes 3 or 4 on the last page in left-to-right layout, and
        // always false in mode 1. Example: mode 3, four pages, item 3, left-to-right layout gives
        // edgeFlag false and adjacentFlag true.
        if (BackGestureMode.getMode() != 0) {
            if (BackGestureMode.getMode() != 1) {
                PagerAdapter adapter1 = getAdapter();
                if (adapter1 != null && adapter1.getCount() != 1
                        && ((BackGestureMode.getMode() == 2 || BackGestureMode.getMode() == 4) && isFirst
                                && RtlUtils4.isRtl(getContext())
                        || (BackGestureMode.getMode() == 3 || BackGestureMode.getMode() == 4) && isLast
                                && !RtlUtils4.isRtl(getContext()))) {
                    edgeFlag = false;
                }
            } else {
                edgeFlag = false;
            }
        }
        // The rects are rebuilt only when they are missing or a flag differs from the last call;
        // both flags are stored either way.
        if (this.exclusionRects == null || this.lastEdgeFlag != edgeFlag || this.lastAdjacentFlag != adjacentFlag) {
            this.exclusionRects = GestureExclusionRects.buildGestureExclusionRects(this, adjacentFlag, edgeFlag);
        }
        this.lastEdgeFlag = edgeFlag;
        this.lastAdjacentFlag = adjacentFlag;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestLayout();
    }

    @Override
    public final void onExtraInfo(int i, JSONObject jSONObject) {
    }

    @Override
    public final void onImageLoaded(SlidesImageLoadParams slidesImageLoadParams) {
        // Only the first loaded image changes state; later loads leave firstTouch false.
        if (this.firstTouch) {
            this.firstTouch = false;
        }
    }

    @Override
    public final void onImageStart(SlidesImageLoadParams slidesImageLoadParams) {
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean z;
        // The page offset is adjusted on every intercepted event, before any branch below can
        // return early.
        setPageOffsetOnTouch(motionEvent);
        float x = motionEvent.getX();
        int i = 0;
        int action = motionEvent.getAction();
        if (action != 0) {
            // On the first page, left-to-right layout checks for a move right of the drag start;
            // right-to-left layout checks for a move left of it or no move at all. Example: with a
            // start at 100 and a move to 120, left-to-right sets the flag and skips interception,
            // while right-to-left clears the flag and defers to the base pager.
            if (action == 2 && getCurrentItem() == 0) {
                if (this.mStartDragX < x) {
                    z = true;
                } else {
                    z = false;
                }
                if (RtlUtils4.isRtl(getContext())) {
                    if (z) {
                        i = 1;
                    }
                    i ^= 1;
                } else if (z) {
                    i = 1;
                }
                if (i != 0) {
                    this.swipedRightAtFirstPosition = true;
                    return false;
                }
                this.swipedRightAtFirstPosition = false;
                return super.onInterceptTouchEvent(motionEvent);
            }
        } else {
            // ACTION_DOWN (0) saves the start point used by the later move checks.
            this.mStartDragX = x;
            // underUserAction is only ever set here; clearing it is left to setUnderUserAction.
            if (this.enableRecordUserAction) {
                this.underUserAction = true;
            }
            float y = motionEvent.getY();
            // withinExclusionArea becomes true when the down point, truncated to int, lies inside
            // any stored rect; with no rects it stays false.
            List<Rect> list = this.exclusionRects;
            boolean z3 = false;
            if (list != null) {
                Iterator<Rect> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().contains((int) x, (int) y)) {
                        z3 = true;
                        break;
                    }
                }
            }
            this.withinExclusionArea = z3;
        }
        // Every other event, including moves away from the first page, goes to the base pager's
        // interception.
        return super.onInterceptTouchEvent(motionEvent);
    }

    public final void setCanBlockSystemBackGesture(boolean z) {
        this.canBlockSystemBackGesture = z;
    }

    public final void setEnableRecordUserAction(boolean z) {
        this.enableRecordUserAction = z;
    }

    public final void setMStartDragX(float f) {
        this.mStartDragX = f;
    }

    public final void setSwipedRightAtFirstPosition(boolean z) {
        this.swipedRightAtFirstPosition = z;
    }

    public final void setUnderUserAction(boolean z) {
        this.underUserAction = z;
    }

    public final void setWithinExclusionArea(boolean z) {
        this.withinExclusionArea = z;
    }

    /**
     * Reports that it can scroll in both directions whatever page is showing.
     */
    @Override
    public final boolean canScrollHorizontally(int i) {
        return true;
    }
}
