/*
 * A floating pendant view that is added to the host activity's decor frame, follows the finger
 * while dragged, and animates back to a screen edge when released. Its position lives in
 * pendantLayoutParams.x and y, and updatePosition copies those onto the view whenever it has a
 * parent. attach and detach pair adding and removing the view with registering and unregistering
 * it as a lifecycle observer, so an ON_RESUME after a drag snaps it back.
 */
package app.ui;

import app.listeners.AnimatorSetListenerAdapter;
import app.listeners.AnimatorUpdateListenerAdapter;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DraggablePendantView extends FrameLayout implements LifecycleEventObserver {
    public final FrameLayout decorView;
    /**
     * Starts true so the first attach goes through; attach and detach each return early when the
     * flag already matches, which makes repeated calls no-ops.
     */
    public boolean detached = true;
    public final PendantLayoutParams pendantLayoutParams;
    public final Activity activity;
    public int bottomMargin;
    public View.OnClickListener clickListener;
    public int edgeMarginX;
    public int minTopMargin;
    public float touchDownY;
    public float touchDownX;
    /**
     * Set once a move passes the 10 dp threshold; on ACTION_UP it decides between snapping and
     * calling clickListener, and is then cleared.
     */
    public boolean dragged;
    public int savedY;
    /**
     * Starts true and is set false by a drag; while it is false, each ON_RESUME of the activity
     * calls snapToEdge.
     */
    public boolean canSnap;
    public int savedX;
    public final AnimatorSet positionAnimator;
    public boolean draggable;

    public final void detach() {
        if (detached) {
            return;
        }
        if (positionAnimator.isStarted()) {
            positionAnimator.cancel();
        }
        if (getParent() != null && decorView != null) {
            ViewUtils5.removeView(this, decorView);
        }
        detached = true;
        MonitorHolder3.INSTANCE.getMonitor();
        IncentiveTaskReporter2.reportErrorEvent(PendantEvent.PENDANT_REMOVE_VIEW, null);
        Activity activity = this.activity;
        // Unregister so later lifecycle events no longer call snapToEdge on a view that has been
        // removed.
        if (activity != null && activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
    }

    public final void attach() {
        if (!detached) {
            return;
        }
        detached = false;
        ViewGroup viewGroup = decorView;
        if (viewGroup != null) {
            viewGroup.addView(this, pendantLayoutParams);
        }
        MonitorHolder3.INSTANCE.getMonitor();
        IncentiveTaskReporter2.reportErrorEvent(PendantEvent.PENDANT_ADD_VIEW, null);
        // updatePosition only acts when the view has a parent, so it must run after addView to
        // apply the stored x and y.
        updatePosition();
        Activity activity = this.activity;
        if (activity != null && activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
    }

    public final void snapToEdge() {
        if (!draggable) {
            return;
        }
        if (positionAnimator.isStarted()) {
            positionAnimator.cancel();
        }
        final Activity activity = TuxDialogHelper.findActivity(getContext());
        if (activity == null) {
            return;
        }
        final float oldViewX = pendantLayoutParams.x;
        float loadingDialog = pendantLayoutParams.y;
        final int displayHeight = DimensionUtils2.roundValue(DpConverter2.dpToPx(ScreenDpUtils.getDisplayHeight(activity, ScreenDpUtils.getScreenWidthDp(activity))));
        // Keep the view between the top margin and the bottom margin of the display
        int newRecoveryBottomMargin;
        // With displayHeight 2000, height 100, bottomMargin 50 and y 1900, the sum 1900 + 100 + 50
        // = 2050 exceeds 2000, so y becomes 2000 - 50 - 100 = 1850; a y of 1200 would be kept.
        if (pendantLayoutParams.y + getHeight() + bottomMargin > displayHeight) {
            newRecoveryBottomMargin = displayHeight - bottomMargin - getHeight();
        } else if (pendantLayoutParams.y < minTopMargin) {
            newRecoveryBottomMargin = minTopMargin;
        } else {
            newRecoveryBottomMargin = pendantLayoutParams.y;
        }
        // Snap to the start edge, mirrored for right-to-left layouts
        final int targetX;
        if (!RtlUtils4.isRtl(getContext())) {
            targetX = edgeMarginX;
        } else {
            // With screen width 1080, edgeMarginX 16 and width 120, targetX is 1080 - 16 - 120 =
            // 944, which leaves the same gap from the right edge that a left-to-right layout
            // leaves on the left.
            targetX = ((DpConverter2.getScreenWidth(getContext()) - edgeMarginX) - getWidth());
        }
        final ValueAnimator animator = ValueAnimator.ofInt((int) loadingDialog, newRecoveryBottomMargin);
        animator.addUpdateListener(new AnimatorUpdateListenerAdapter(this, 5));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        ValueAnimator animator1 = ValueAnimator.ofInt((int) oldViewX, targetX);
        animator1.addUpdateListener(new AnimatorUpdateListenerAdapter(this, 6));
        animator1.setInterpolator(new AccelerateDecelerateInterpolator());
        // Both axes animate together over 300 ms, starting from the stored params rather than getX
        // or getY, and the update listeners in modes 5 and 6 receive the y and x values
        // respectively.
        positionAnimator.setDuration(300L);
        positionAnimator.playTogether(animator1, animator);
        positionAnimator.start();
    }

    /**
     * Moves the view with setX and setY rather than laying it out again; without a parent it does
     * nothing, so values set while detached take effect on the next attach.
     */
    public final void updatePosition() {
        if (getParent() != null) {
            float x = pendantLayoutParams.x;
            ViewAttachTracker.trackAttach(this);
            setX(x);
            float y = pendantLayoutParams.y;
            ViewAttachTracker.trackAttach(this);
            setY(y);
        }
    }

    public final Rect getGlobalRect() {
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        return rect;
    }

    public DraggablePendantView(Context context) {
        super(context, null, 0);
        Activity activity ;
        activity = TuxDialogHelper.findActivity(context);
        this.activity = activity;
        View activityWindowView = null;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                activityWindowView = window.getDecorView();
            }
        }
        // The decor view is used only when it is a FrameLayout; otherwise decorView stays null,
        // and attach and detach skip adding and removing the view.
        this.decorView = activityWindowView instanceof FrameLayout ? (FrameLayout) activityWindowView : null;
        draggable = true;
        canSnap = true;
        PendantLayoutParams tg = new PendantLayoutParams();
        ((FrameLayout.LayoutParams) tg).gravity = 8388659;
        pendantLayoutParams = tg;
        AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimatorSetListenerAdapter(this, 45));
        positionAnimator = set;
    }

    /**
     * Animates y by the given offset over 100 ms on its own animator, outside positionAnimator, so
     * detach and snapToEdge do not cancel it.
     */
    public final void nudge(int y) {
        ValueAnimator animator = ValueAnimator.ofInt(pendantLayoutParams.y, pendantLayoutParams.y + y);
        animator.setDuration(100);
        animator.addUpdateListener(new AnimatorUpdateListenerAdapter(this, 4));
        animator.start();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Integer action = event == null ? null : event.getAction();
        if (action != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                savedX = pendantLayoutParams.x;
                savedY = pendantLayoutParams.y;
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
            } else if (action != null) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // A move of more than 10 dp from the down point on either axis counts as a
                    // drag; smaller jitter leaves dragged false, so the release is treated as a
                    // tap.
                    if (Math.abs(event.getRawX() - touchDownX) > DimensionUtils2.roundValue(DpConverter2.dpToPx(10)) || Math.abs(event.getRawY() - touchDownY) > DimensionUtils2.roundValue(DpConverter2.dpToPx(10))) {
                        dragged = true;
                        if (draggable) {
                            canSnap = false;
                            PendantLayoutParams pendantLayoutParams2 = pendantLayoutParams;
                            // The new position is the position at ACTION_DOWN plus the raw finger
                            // offset: savedX 40 with a down at raw x 100 and a move to 160 gives x
                            // = 100.
                            pendantLayoutParams2.x = (int) (savedX + event.getRawX() - touchDownX);
                            pendantLayoutParams2.y = (int) (savedY + event.getRawY() - touchDownY);
                            updatePosition();
                            return true;
                        }
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    if (dragged) {
                        snapToEdge();
                    } else {
                        View.OnClickListener listener = clickListener;
                        if (listener != null) {
                            listener.onClick(this);
                        }
                    }
                    dragged = false;
                    return true;
                }
            }
        }
        // Every event, including ACTION_CANCEL and moves under the threshold, is reported as
        // handled.
        return true;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Stores the listener here instead of passing it to the superclass; onTouchEvent calls it
        // on an ACTION_UP that did not follow a drag.
        if (!isClickable()) {
            setClickable(true);
        }
        clickListener = listener;
    }

    public final void setPosition(int x, int y) {
        PendantLayoutParams pendantLayoutParams2 = pendantLayoutParams;
        // In right-to-left layouts x is measured from the right edge
        if (RtlUtils4.isRtl(getContext())) {
            if (isAttachedToWindow()) {
                // With screen width 1080, width 120 and x 20, x becomes 1080 - 20 - 120 = 940.
                x = (DpConverter2.getScreenWidth(getContext()) - x) - getWidth();
            } else {
                // Before the view is attached the value is only negated.
                x = (- x);
            }
        }
        pendantLayoutParams2.x = x;
        pendantLayoutParams.y = y;
        updatePosition();
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, final Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME && !canSnap) {
            snapToEdge();
        }
    }

    @Override
    public final void onSizeChanged(int loadingDialog, int w, int oldw, int h) {
        super.onSizeChanged(loadingDialog, w, oldw, h);
        PendantLayoutParams pendantLayoutParams2 = pendantLayoutParams;
        // Copies the current view position back into the params after a size change, so the next
        // snap or drag starts from where the view actually is.
        pendantLayoutParams2.x = (int) getX();
        pendantLayoutParams2.y = (int) getY();
    }
}
