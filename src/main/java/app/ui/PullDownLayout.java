/*
 * Lets a comment list be dragged down as a whole by changing its top margin. dispatchTouchEvent
 * runs a per-gesture state machine: a down event resets tracking, moves choose between dragging
 * the panel (dragState 1) and yielding to a horizontal swipe (dragState -1), and up or cancel
 * either animates back or, once the panel has been taken past the lower threshold, stops
 * returning. Callbacks report drags, horizontal swipes and lifts, and every event still reaches
 * the superclass dispatch.
 */
package app.ui;

import Y.AAListenerS307S0100000_11;
import Y.AUListenerS79S0101000_11;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PullDownLayout extends CommentRecyclerView {
    /**
     * Both slops use the system paging touch slop, so vertical and horizontal detection share one
     * distance.
     */
    public final int verticalSlop;
    public final int horizontalSlop;
    public ValueAnimator dragAnimator;
    public boolean horizontalSlopExceeded;
    public Float lastRawY;
    /**
     * Invoked with true on each move handled in drag states 1 or 2.
     */
    public Function1<? super Boolean, Unit> onDragOutOfBounds;

    public Float previousRawY;
    public float maxHorizontalMove;

    /**
     * 0 means undecided, 1 means the list was pulled down from its top, -1 means the gesture is a
     * horizontal swipe; each down event resets it to 0, and the move handling also accepts 2.
     */
    public int dragState = 0;
    /**
     * Integer.MAX_VALUE marks it as not yet computed; getLowerThreshold fills it in from
     * maxTopPosition on first use.
     */
    public int lowerThreshold;
    public final int moveMultiplier;
    /**
     * 30% of screen height, so 600 px on a 2000 px screen; it is the upper limit for the screen
     * top and the step used to derive the lower limits.
     */
    public final double dragDistance;
    public final double upperThreshold;
    public Function0<Unit> onHorizontalSlopExceeded;
    public Function0<Unit> onActionUpCallback;
    /**
     * Starts true and is only set false in this class, after a lift at or past the lower
     * threshold, so from then on lifts no longer animate back.
     */
    public boolean canReturn = true;
    public boolean dragEnabled;
    /**
     * Captured on the first down event only; later gestures reuse that value.
     */
    public int maxTopPosition = Integer.MAX_VALUE;

    public PullDownLayout(Context context, AttributeSet attributeSet){
        super(context, attributeSet);

        verticalSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
        horizontalSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();

        moveMultiplier = 1;
        lowerThreshold = Integer.MAX_VALUE;
        dragDistance = ScreenUtils10.getScreenHeight(getContext()) * 0.3d;
        upperThreshold = dragDistance;
    }

    /**
     * Example: maxTopPosition 1000 and dragDistance 600 give 400, which is cached for later calls.
     */
    private int getLowerThreshold() {
        if (lowerThreshold == Integer.MAX_VALUE) {
            lowerThreshold = maxTopPosition - (int) dragDistance;
        }
        return lowerThreshold;
    }

    /**
     * A move whose result would be negative is ignored rather than clamped: margin 10 with
     * distance -15 leaves the margin at 10. The layout params must be MarginLayoutParams or the
     * cast fails.
     */
    public final void moveTopMargin(float scrollDistance) {
        float distance = scrollDistance * (float) moveMultiplier;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
        int topMargin = params.topMargin + (int) distance;
        if (topMargin < 0) {
            return;
        }
        params.topMargin = topMargin;
        ViewHelper.refresh(this);
        this.setLayoutParams(params);
    }

    /**
     * Both down coordinates keep their initial value until the first down event; moves measure
     * against them.
     */
    public float downRawY = -2.14748365E9f;

    public float downRawX = -2.14748365E9f;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!dragEnabled) {
            return super.dispatchTouchEvent(event);
        }
        if (event == null) {
            return super.dispatchTouchEvent(event);
        }
        RecyclerView.LayoutManager layoutManager;
        switch (event.getAction()) {
            // ACTION_DOWN resets all per-gesture tracking so the following moves start undecided.
            case 0:
                downRawY = event.getRawY();
                downRawX = event.getRawX();
                if (maxTopPosition == Integer.MAX_VALUE) {
                    maxTopPosition = PositionHelper.getTopPosition(this);
                }
                lastRawY = null;
                previousRawY = null;
                dragState = 0;
                horizontalSlopExceeded = false;
                maxHorizontalMove = 0f;
                break;
            // ACTION_UP and ACTION_CANCEL share one path.
            case 1:
            case 3:
                Function0<Unit> actionUpCallback = onActionUpCallback;
                if (actionUpCallback != null) {
                    actionUpCallback.invoke();
                }
                // The field is read directly, so before any drag has called getLowerThreshold it
                // is still Integer.MAX_VALUE, and the second test keeps this check off.
                if (PositionHelper.getTopPosition(this) <= lowerThreshold && lowerThreshold != Integer.MAX_VALUE) {
                    canReturn = false;
                }
                if (canReturn) {
                    // Runs for 200 ms with deceleration; the update listener receives the top
                    // margin as it was at lift time.
                    dragAnimator = ValueAnimator.ofFloat(0f, 1f);
                    int patientTopMargin = getPatientTopMargin();
                    if (dragAnimator != null) {
                        dragAnimator.setDuration(200L);
                    }
                    if (dragAnimator != null) {
                        dragAnimator.setInterpolator(new DecelerateInterpolator());
                    }
                    if (dragAnimator != null) {
                        dragAnimator.addUpdateListener(new AUListenerS79S0101000_11(this, patientTopMargin, 1));
                    }
                    if (dragAnimator != null) {
                        dragAnimator.addListener(new AAListenerS307S0100000_11(this, 17));
                    }
                    if (dragAnimator != null) {
                        dragAnimator.start();
                    }
                }
                break;
            case 2:
                // Records the largest vertical distance from the down point so far, which the
                // horizontal check below compares with the slop.
                maxHorizontalMove = Math.max(Math.abs(event.getRawY() - downRawY), maxHorizontalMove);
                // Once a gesture is marked as a horizontal swipe, it gets no drag handling for its
                // remaining moves.
                if (dragState == -1) {
                    return super.dispatchTouchEvent(event);
                }
                if (dragState == 1 || dragState == 2) {
                    Function1<? super Boolean, Unit> dragOutCallback = onDragOutOfBounds;
                    if (dragOutCallback != null) {
                        dragOutCallback.invoke(Boolean.TRUE);
                    }
                    if (dragState == 1) {
                        int[] location = new int[2];
                        getLocationOnScreen(location);
                        // In state 1, while the view's top is above the screen, the move is passed
                        // on without dragging.
                        if (location[1] < 0) {
                            return super.dispatchTouchEvent(event);
                        }
                    }
                    if (dragState == 2 && PositionHelper.getTopPosition(this) > maxTopPosition) {
                        return super.dispatchTouchEvent(event);
                    } else {
                        // Sets allowScroll false on a WrapLinearLayoutManager before moving the
                        // panel; this class never sets it back to true.
                        layoutManager = getLayoutManager();
                        if (layoutManager instanceof WrapLinearLayoutManager) {
                            WrapLinearLayoutManager wrapLinearLayoutManager = (WrapLinearLayoutManager) layoutManager;
                            if (wrapLinearLayoutManager != null) {
                                wrapLinearLayoutManager.allowScroll = false;
                            }
                        }
                        Float previousRawY = this.previousRawY;
                        this.previousRawY = event.getRawY();
                        // The first move after a down only records previousRawY, so movement
                        // starts with the second move.
                        if (previousRawY != null) {
                            float deltaY = event.getRawY() - previousRawY;
                            int[] screenLocation = new int[2];
                            getLocationOnScreen(screenLocation);
                            int screenTop = screenLocation[1];
                            int topPosition = PositionHelper.getTopPosition(this);
                            // The lower bound sits two drag distances below the lower threshold:
                            // with dragDistance 600 and maxTopPosition 1000 the threshold is 400
                            // and the bound is -800, while the screen top is capped at 600.
                            double lowerThreshold = getLowerThreshold() - 2 * dragDistance;
                            double upperThreshold = this.upperThreshold;
                            // Moves by the full delta when both limits hold, otherwise moves
                            // exactly to the limit crossed: a screen top of 550 with delta 80
                            // would reach 630, past 600, so the margin grows by 50.
                            if ((double) ((float) screenTop + deltaY) <= upperThreshold && (double) ((float) topPosition + deltaY) >= lowerThreshold) {
                                moveTopMargin((float) 1 * deltaY);
                            } else if ((double) ((float) screenTop + deltaY) > upperThreshold) {
                                moveTopMargin((float) (upperThreshold - (double) screenTop));
                            } else if ((double) (topPosition + deltaY) < lowerThreshold) {
                                moveTopMargin((float) (lowerThreshold - (double) topPosition));
                            }
                        }
                        break;
                    }
                }
                Float lastRawY = this.lastRawY;
                // State 1 is chosen once the finger is more than the slop below the down point and
                // the list cannot scroll further up.
                if (lastRawY != null) {
                    float floatValue = lastRawY.floatValue();
                    this.lastRawY = event.getRawY();
                    if (event.getRawY() - downRawY > (float) verticalSlop && !canScrollVertically(-1)) {
                        dragState = 1;
                    }
                } else {
                    this.lastRawY = event.getRawY();
                }
                // 2. 处理横向移动事件：判断是否为横向滑动
                float deltaX = Math.abs(event.getRawX() - downRawX);
                if (deltaX > (float) horizontalSlop && !horizontalSlopExceeded) {
                    horizontalSlopExceeded = true;//只处理一次，避免重复触发
                    if (!(maxHorizontalMove > ((float) horizontalSlop))) {
                        //只处理没发生过竖直滑动的情况
                        Function0<Unit> horizontalCallback = this.onHorizontalSlopExceeded;
                        if (horizontalCallback != null) {
                            horizontalCallback.invoke();
                        }
                        // From here on in this gesture, moves return early at the dragState -1
                        // check.
                        dragState = -1;
                    }
                }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns 0 when the layout params are not MarginLayoutParams.
     */
    public final int getPatientTopMargin() {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                return marginLayoutParams.topMargin;
            }
        }
        return 0;
    }

    /**
     * The stored callback's wider type is cast unchecked to match this getter's signature.
     */
    public final Function1<Boolean, Unit> getOnDragOutOfBounds() {
        return (Function1<Boolean, Unit>) onDragOutOfBounds;
    }

    public final void setOnActionUpLambda(Function0<Unit> callback) {
        this.onActionUpCallback = callback;
    }

    public final void setOnDragOutOfBounds(Function1<? super Boolean, Unit> callback) {
        this.onDragOutOfBounds = callback;
    }

    public final void setOnHorizontalSlopExceeded(Function0<Unit> callback) {
        this.onHorizontalSlopExceeded = callback;
    }

    public final double getUpperThreshold() {
        return upperThreshold;
    }
}
