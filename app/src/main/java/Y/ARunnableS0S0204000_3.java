/*
 * Runnables that enlarge the touchable area of a view by installing an Android TouchDelegate, with
 * taskType choosing the work when run() is called. Tasks 0 to 3 take view's hit rectangle, grow
 * each side by its margin and set the delegate on targetView, so touches in the grown area are
 * sent to view. Task 4 instead measures targetView's screen position relative to view and sets the
 * delegate on view. Each task runs inside a TraceLogger section, and a failure is swallowed only
 * when ExceptionFilter.shouldSuppress accepts it.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.TraceLogger;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class ARunnableS0S0204000_3 implements Runnable{
    /**
     * Selects which static run helper run() calls; any value outside 0 to 4 makes run() return
     * without doing anything.
     */
    public final int taskType;
    /**
     * Held as Object and cast to View at each use: in tasks 0 to 3 it is the view whose area
     * grows, in task 4 the container that receives the delegate.
     */
    public Object view;
    public int topMargin;
    public int bottomMargin;
    public int leftMargin;
    public int rightMargin;
    /**
     * In tasks 0 to 3 this view receives the delegate; in task 4 it is the view whose bounds are
     * enlarged and which gets the forwarded touches.
     */
    public Object targetView;

    /**
     * Vertical-only form: the left and right margins are set to zero, so only the top and bottom
     * edges move.
     */
    public ARunnableS0S0204000_3(int topMargin, int bottomMargin,View v,View delegateView,int taskType) {
        this.taskType = taskType;
        this.view = v;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.leftMargin = 0;
        this.rightMargin = 0;
        this.targetView = delegateView;
    }
    public ARunnableS0S0204000_3(int topMargin, int bottomMargin, int leftMargin, int rightMargin,View v,View delegateView,int taskType) {
        this.taskType = taskType;
        // Both branches store the same fields, so taskType does not change what this constructor
        // keeps.
        switch (this.taskType){
            case 0:
            case 1:
            case 2:
                this.view = v;
                this.topMargin = topMargin;
                this.bottomMargin = bottomMargin;
                this.leftMargin = leftMargin;
                this.rightMargin = rightMargin;
                this.targetView =delegateView;
                break;
            default:
                this.view = v;
                this.targetView =delegateView;

                this.topMargin = topMargin;
                this.bottomMargin = bottomMargin;
                this.leftMargin = leftMargin;
                this.rightMargin = rightMargin;
                break;
        }
    }

    public final void expandTouchAreaEnabled() {

        // getHitRect gives view's bounds in its parent's coordinates, while a TouchDelegate
        // compares touches in the coordinates of the view it is set on, so targetView has to share
        // that frame for the enlarged area to line up.
        Rect rect = new Rect();
        ((View) this.view).setEnabled(true);
        ((View) this.view).getHitRect(rect);
        // Top and left are subtracted and bottom and right added, so every positive margin moves
        // its edge outward; e.g. hit rect (10,20,60,70) with top 8, bottom 8 and zero side margins
        // becomes (10,12,60,78).
        rect.top -= this.topMargin;
        rect.bottom += this.bottomMargin;
        rect.left -= this.leftMargin;
        rect.right += this.rightMargin;
        // setTouchDelegate replaces any delegate already on targetView, so one target carries one
        // enlarged area at a time.
        TouchDelegate touchDelegate = new TouchDelegate(rect, (View) this.view);
        ((View) this.targetView).setTouchDelegate(touchDelegate);

    }

    /**
     * Same steps as expandTouchAreaEnabled; only the trace label used by runExpandCommonTouchArea
     * differs.
     */
    public final void expandCommonTouchArea() {

        Rect rect = new Rect();
        ((View) this.view).setEnabled(true);
        ((View) this.view).getHitRect(rect);
        rect.top -= this.topMargin;
        rect.bottom += this.bottomMargin;
        rect.left -= this.leftMargin;
        rect.right += this.rightMargin;
        TouchDelegate touchDelegate = new TouchDelegate(rect, (View) this.view);
        ((View) this.targetView).setTouchDelegate(touchDelegate);

    }

    /**
     * Same calculation as the methods around it, but view's enabled state is left as it is.
     */
    public final void expandTouchAreaWithoutEnabling() {
        Rect rect = new Rect();
        ((View) this.view).getHitRect(rect);
        rect.top -= this.topMargin;
        rect.bottom += this.bottomMargin;
        rect.left -= this.leftMargin;
        rect.right += this.rightMargin;

        TouchDelegate touchDelegate = new TouchDelegate(rect, (View) this.view);
        ((View) this.targetView).setTouchDelegate(touchDelegate);

    }


    /**
     * Same steps as expandTouchAreaEnabled, reached through task 3.
     */
    public final void expandCommentTouchArea() {
        Rect rect = new Rect();
        ((View) this.view).setEnabled(true);
        ((View) this.view).getHitRect(rect);
        rect.top -= this.topMargin;
        rect.bottom += this.bottomMargin;
        rect.left -= this.leftMargin;
        rect.right += this.rightMargin;

        TouchDelegate touchDelegate = new TouchDelegate(rect, (View) this.view);
        ((View) this.targetView).setTouchDelegate(touchDelegate);
    }


    /**
     * Builds targetView's bounds in view's frame from the two screen positions, so the result does
     * not depend on how deeply targetView is nested inside view.
     */
    public final void increaseClickArea() {
        Rect rect = new Rect();
        int[] containerPos = new int[2];
        ((View) this.view).getLocationOnScreen(containerPos);
        int[] targetPos = new int[2];
        ((View) this.targetView).getLocationOnScreen(targetPos);
        // Target bounds relative to the container
        int xOffset = targetPos[0] - containerPos[0];
        // E.g. container at screen (0,300) and a 24 by 24 target at (40,320) give offset (40,20)
        // and rect (40,20,64,44) before the margins are added.
        int yOffset = targetPos[1] - containerPos[1];
        rect.set(xOffset, yOffset, xOffset + ((View) this.targetView).getWidth(), yOffset + ((View) this.targetView).getHeight());
        rect.left -= this.topMargin;
        rect.top -= this.bottomMargin;
        rect.right += this.leftMargin;
        rect.bottom += this.rightMargin;

        ((View) this.view).setTouchDelegate(new TouchDelegate(rect, (View) this.targetView));

    }

    @Override
    public final void run() {
        // Each case delegates to a static helper that adds tracing and exception filtering around
        // the instance method.
        switch (this.taskType){
            case 0:
                ARunnableS0S0204000_3.runExpandTouchAreaEnabled(this);
                return;
            case 1:
                ARunnableS0S0204000_3.runExpandCommonTouchArea(this);
                return;
            case 2:
                ARunnableS0S0204000_3.runExpandTouchAreaWithoutEnabling(this);
                return;
            case 3:
                ARunnableS0S0204000_3.runExpandCommentTouchArea(this);
                return;
            case 4:
                ARunnableS0S0204000_3.runIncreaseClickArea(this);
                return;
            default:
                return;
        }
    }

    /**
     * endSection is reached only when the call returns normally or its throwable is suppressed; a
     * rethrown throwable leaves the method before it.
     */
    public static final void runExpandTouchAreaEnabled(ARunnableS0S0204000_3 $this) {
        TraceLogger.beginSection("ViewKTXKt@ddfb.expandViewTouchArea$1$1");
        try {
           $this.expandTouchAreaEnabled();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("ViewKTXKt@ddfb.expandViewTouchArea$1$1");
    }

    public static final void runExpandCommonTouchArea(ARunnableS0S0204000_3 $this) {
        TraceLogger.beginSection("CommonExtKt@fdcd.expandViewTouchArea$1$1");
        try {
             $this.expandCommonTouchArea();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("CommonExtKt@fdcd.expandViewTouchArea$1$1");
    }

    /**
     * Task 2 wrapper, calling the variant that does not enable view.
     */
    public static final void runExpandTouchAreaWithoutEnabling(ARunnableS0S0204000_3 $this) {
        TraceLogger.beginSection("EditProfileExtensionsKt@e771.expandViewTouchArea$1$1");
        try {
             $this.expandTouchAreaWithoutEnabling();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("EditProfileExtensionsKt@e771.expandViewTouchArea$1$1");
    }

    public static final void runExpandCommentTouchArea(ARunnableS0S0204000_3 $this) {
        TraceLogger.beginSection("CommentHelperKt@bf7f.expandViewTouchArea$1$1");
        try {
             $this.expandCommentTouchArea();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("CommentHelperKt@bf7f.expandViewTouchArea$1$1");
    }

    /**
     * Task 4 wrapper around increaseClickArea, with its own trace label.
     */
    public static final void runIncreaseClickArea(ARunnableS0S0204000_3 $this) {
        TraceLogger.beginSection("SystemNotificationCell@f063.increaseClickArea$1");
        try {
             $this.increaseClickArea();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("SystemNotificationCell@f063.increaseClickArea$1");
    }

    @Override
    public String toString() {
        // Produces taskType, an underscore, then Object.toString(), e.g.
        // "4_Y.ARunnableS0S0204000_3@1a2b", so a logged runnable shows which task it holds.
        StringBuilder sb = new StringBuilder();
        sb.append(this.taskType);
        sb.append("_");
        sb.append(super.toString());
        return sb.toString();
    }
}
