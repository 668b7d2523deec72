/*
 * Enlarges the touch area of a view by reading its hit rectangle, which is in the parent's
 * coordinates, growing each edge by a field amount, and installing a TouchDelegate for that
 * rectangle on the parent view. The four task types differ only in their guards, in which view is
 * enabled, and in which edge each expand field applies to. The rectangle comes from the view's
 * current layout, so the result depends on the view having been laid out before run. Each job sits
 * between trace calls and swallows throwables that ExceptionFilter treats as ignorable.
 */
package Y;

import X.ExceptionFilter;
import X.TraceLogger;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;

import com.bytedance.tux.tag.TuxTag;

/**
 * 4 Runnable types
 * - MusViewUtils.expandViewTouchDelegate
 * - SplashAdUtils.expandViewTouchDelegate
 * - MufUserCell.expandViewTouchDelegate
 * - ViewHelperKt.expendTouchArea
 */
public class ARunnableS2S0104000_3 implements Runnable {
    /**
     * Values 0 to 3 select a job in run; any other value does nothing.
     */
    public final int taskType;
    public Object target;
    /**
     * For tasks 0 to 2 the four fields are top, bottom, left and right, in that order; task 3
     * reads them as left, top, right and bottom.
     */
    public int expandFirst;
    public int expandSecond;
    public int expandThird;
    public int expandFourth;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                runExpandTouchAreaOfView(this);
                break;
            case 1:
                runExpandTouchAreaIfAttached(this);
                break;
            case 2:
                runExpandTouchAreaOfUserCell(this);
                break;
            case 3:
                runExpandTouchAreaOnParent(this);
                break;
        }
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }

    public static final void runExpandTouchAreaOfView(ARunnableS2S0104000_3 _this) {
        TraceLogger.beginPublic("MusViewUtils@a8ea.expandViewTouchDelegate$1");
        try {
            _this.expandTouchAreaOfView();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endPublic("MusViewUtils@a8ea.expandViewTouchDelegate$1");
    }

    public static final void runExpandTouchAreaIfAttached(ARunnableS2S0104000_3 _this) {
        TraceLogger.beginPublic("SplashAdUtils@766d.expandViewTouchDelegate$1");
        try {
            _this.expandTouchAreaIfAttached();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endPublic("SplashAdUtils@766d.expandViewTouchDelegate$1");
    }

    public static final void runExpandTouchAreaOfUserCell(ARunnableS2S0104000_3 _this) {
        TraceLogger.beginPublic("MufUserCell@4ff4.expandViewTouchDelegate$1");
        try {
            _this.expandTouchAreaOfUserCell();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endPublic("MufUserCell@4ff4.expandViewTouchDelegate$1");
    }

    public static final void runExpandTouchAreaOnParent(ARunnableS2S0104000_3 _this) {
        TraceLogger.beginPublic("ViewHelperKt@3033.expendTouchArea$1");
        try {
            _this.expandTouchAreaOnParent();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endPublic("ViewHelperKt@3033.expendTouchArea$1");
    }

    /**
     * Example: a hit rect of (left 10, top 20, right 50, bottom 60) with top 5, bottom 5, left 8
     * and right 8 becomes (2, 15, 58, 65). Negative amounts shrink the area instead.
     */
    public final void expandTouchAreaOfView() {
        final Rect hitRect = new Rect();
        ((View) target).setEnabled(true);
        ((View) target).getHitRect(hitRect);
        hitRect.top -= expandFirst;
        hitRect.bottom += expandSecond;
        hitRect.left -= expandThird;
        hitRect.right += expandFourth;
        final TouchDelegate touchDelegate = new TouchDelegate(hitRect, (View) target);
        // A parent that is null or is not a View (such as the view root) gets no delegate, and the
        // computed rectangle is dropped.
        if (((View) target).getParent() instanceof View) {
            ((View) ((View) target).getParent()).setTouchDelegate(touchDelegate);
        }
    }

    /**
     * Does nothing when the view is null or detached (has no parent). Otherwise it follows the
     * same steps as task 0.
     */
    public final void expandTouchAreaIfAttached() {
        final View view = (View) target;
        if (view != null) {
            final View view2 = view.getParent() != null ? view : null;
            if (view2 != null) {
                final Rect hitRect = new Rect();
                ((View) target).setEnabled(true);
                ((View) target).getHitRect(hitRect);
                hitRect.top -= expandFirst;
                hitRect.bottom += expandSecond;
                hitRect.left -= expandThird;
                hitRect.right += expandFourth;
                final TouchDelegate touchDelegate = new TouchDelegate(hitRect, (View) target);
                // isInstance is false for a null parent, so this check also covers a view that is
                // detached at this point.
                if ((View.class.isInstance(((View) target).getParent()))) {
                    ((View) ((View) target).getParent()).setTouchDelegate(touchDelegate);
                }
            }
        }
    }

    public final void expandTouchAreaOfUserCell() {
        final Rect hitRect = new Rect();
        ((View) target).setEnabled(true);
        ((View) target).getHitRect(hitRect);
        hitRect.top -= expandFirst;
        hitRect.bottom += expandSecond;
        hitRect.left -= expandThird;
        hitRect.right += expandFourth;
        final TouchDelegate touchDelegate = new TouchDelegate(hitRect, (View) target);
        // The target is enabled even when it has no View parent and no delegate gets installed.
        if (View.class.isInstance(((View) target).getParent())) {
            ((View) ((View) target).getParent()).setTouchDelegate(touchDelegate);
        }
    }

    /**
     * Unlike tasks 0 to 2, this enables the parent view rather than the target. The target's own
     * enabled state is left unchanged.
     */
    public final void expandTouchAreaOnParent() {
        if (((View) target).getParent() != null) {
            final ViewParent parent = ((View) target).getParent();
            if (parent instanceof View) {
                final View view = (View) parent;
                if (view != null) {
                    view.setEnabled(true);
                    final Rect hitRect = new Rect();
                    ((View) target).getHitRect(hitRect);
                    // Here the first field grows the left edge and the second grows the top, which
                    // differs from the other three tasks.
                    hitRect.left -= expandFirst;
                    hitRect.top -= expandSecond;
                    hitRect.right += expandThird;
                    hitRect.bottom += expandFourth;
                    final TouchDelegate touchDelegate = new TouchDelegate(hitRect, (View) target);
                    // A View holds a single TouchDelegate, so this replaces any delegate already
                    // set on the parent, including one set for a sibling.
                    view.setTouchDelegate(touchDelegate);
                }
            }
        }
    }

    public ARunnableS2S0104000_3(View view, int expandTopHeight, int expandBottomHeight, int expandLeftHeight, int expandRightHeight, int taskType) {
        this.taskType = taskType;
        this.target = view;
        this.expandFirst = expandTopHeight;
        this.expandSecond = expandBottomHeight;
        this.expandThird = expandLeftHeight;
        this.expandFourth = expandRightHeight;
    }

    /**
     * Only expandSecond and expandFourth get values; the other two are zero. Under task 3 these
     * grow the top and bottom edges, and under tasks 0 to 2 they grow the bottom and right edges.
     * No unit conversion happens here, so the values are used as pixel offsets exactly as passed.
     */
    public ARunnableS2S0104000_3(TuxTag target2, int expandLeftDp, int expandRightDp, int taskType) {
        this.taskType = taskType;
        this.target = target2;
        this.expandFirst = 0;
        this.expandSecond = expandLeftDp;
        this.expandThird = 0;
        this.expandFourth = expandRightDp;
    }


}
