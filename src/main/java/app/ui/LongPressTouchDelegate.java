/*
 * Turns a long press on a view into an edge speedup session of the attached ability. A down that
 * the ability accepts posts a runnable on a lazily built handler 300 ms ahead. While no speedup
 * runs, a lift, a cancel, a drag past touch slop or a second finger removes that runnable. Once
 * speeding, vertical moves toggle or set a lock, and up or cancel ends the session. All handling
 * depends on the ability field being set from outside.
 */
package app.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAbility;

public final class LongPressTouchDelegate implements View.OnTouchListener {
    /**
     * Set by outside code; while it is null, onTouch returns false without changing any state, and
     * the posted runnable does nothing.
     */
    public EdgeSpeedupAbility ability;
    /**
     * Platform touch slop, scaled for the display; a move past it on either axis counts as a drag.
     */
    public final float touchSlop;
    public final View view;
    /**
     * Origin of the current gesture, taken from the last down; it is passed to the ability when
     * the long press fires and is used to measure move distances.
     */
    public float downX;
    public float downY;
    /**
     * Last move position; moveY is also compared with the bottom threshold.
     */
    public float moveX;
    public float moveY;
    /**
     * Wall-clock time of the last down, -1 until the first one; on lift it shows whether the press
     * was held longer than 300 ms.
     */
    public long downTime;
    /**
     * Created on first use, so the view's lifecycle owner is looked up only when a touch first
     * needs the handler.
     */
    public final DeferredValue2 handlerLazy = LazyFactory2.lazy(new LongPressHandlerProvider(this));
    /**
     * A single instance, so removeCallbacks cancels exactly the long press that was posted.
     */
    public final LongPressRunnable longPressRunnable = new LongPressRunnable(this);
    /**
     * Swipe distance that separates locking from unlocking in the gated move logic.
     */
    public final DeferredValue2 swipeThresholdLazy = LazyFactory2.lazy(new TouchThresholdProvider());
    /**
     * Y limit from ScreenHeightThresholdProvider; a downward swipe that reaches it locks even when
     * its distance is below the swipe threshold.
     */
    public final DeferredValue2 bottomThreshold = LazyFactory2.lazy(new ScreenHeightThresholdProvider(this));

    public LongPressTouchDelegate(View view) {
        this.view = view;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.downTime = -1L;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        EdgeSpeedupAbility ability = this.ability;
        if (ability == null) {
            return false;
        }
        switch (motionEvent.getActionMasked()) {
            // ACTION_DOWN records the origin and time for every gesture, but arms the long press
            // only where the ability allows the gesture to start.
            case 0:
                float x = motionEvent.getX();
                this.downX = x;
                float y = motionEvent.getY();
                this.downY = y;
                this.downTime = System.currentTimeMillis();
                // The long press fires 300 ms later unless an up, a cancel, a drag past slop or a
                // second finger removes it first.
                if (ability.canStartGesture(x, y)) {
                    ((Handler) this.handlerLazy.getValue()).postDelayed(this.longPressRunnable, 300L);
                    break;
                }
                break;
            // ACTION_UP first removes any pending long press, so a quick tap never starts
            // speeding.
            case 1:
                ((Handler) this.handlerLazy.getValue()).removeCallbacks(this.longPressRunnable);
                if (ability.isSpeeding()) {
                    EdgeSpeedupAbility ability2 = this.ability;
                    if (ability2 != null) {
                        ability2.onSpeedupEnd(false);
                    }
                    // After the speedup ends, the parent gets a copy of this event turned into
                    // ACTION_CANCEL, so its own handling treats the gesture as aborted instead of
                    // finished.
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    cancelEvent.setAction(3);
                    ViewParent parent = this.view.getParent();
                    ViewGroup viewGroup = (ViewGroup) (parent instanceof ViewGroup ? parent : null);
                    if (viewGroup != null) {
                        viewGroup.dispatchTouchEvent(cancelEvent);
                        break;
                    }
                } else if (System.currentTimeMillis() - this.downTime > 300) {
                    // Not speeding but held over 300 ms, for example down at 1000 ms and up at
                    // 1450 ms: the ability gets onSpeedupDrag with the down point.
                    EdgeSpeedupAbility ability3 = this.ability;
                    if (ability3 != null) {
                        ability3.onSpeedupDrag(this.downX, this.downY);
                        break;
                    }
                }
                break;
            // ACTION_MOVE: distances are absolute offsets from the down point on each axis.
            case 2:
                this.moveX = motionEvent.getX();
                this.moveY = motionEvent.getY();
                float deltaX = Math.abs(this.downX - this.moveX);
                float deltaY = Math.abs(this.downY - this.moveY);
                float slop = this.touchSlop;
                // Before speeding starts, a drag cancels the long press; once speeding, movement
                // no longer affects it.
                if ((deltaX > slop || deltaY > slop) && !ability.isSpeeding()) {
                    ((Handler) this.handlerLazy.getValue()).removeCallbacks(this.longPressRunnable);
                }
                if (deltaY > slop && ability.isSpeeding()) {
                    EdgeSpeedupAbility ability4 = this.ability;
                    if (ability4 != null) {
                        // Upward movement gives true: downY 600 and moveY 550 give 50 > 0, so
                        // toggleLock(true) is called.
                        ability4.toggleLock(this.downY - this.moveY > 0.0f);
                    }
                }
                // Gated rules: a downward swipe while speeding locks once its distance passes the
                // swipe threshold or the finger reaches the bottom limit. Otherwise, an active,
                // speeding session whose distance is under the threshold unlocks.
                if (FeatureGate39.isEnabled() && deltaY > slop) {
                    EdgeSpeedupAbility current;
                    if (this.downY - this.moveY < 0.0f && (current = this.ability) != null && current.isSpeeding() && (deltaY > ((Number) this.swipeThresholdLazy.getValue()).floatValue() || this.moveY >= ((Number) this.bottomThreshold.getValue()).floatValue())) {
                        EdgeSpeedupAbility ability5 = this.ability;
                        if (ability5 != null) {
                            ability5.updateLockState(true);
                            break;
                        }
                    } else {
                        EdgeSpeedupAbility ability6 = this.ability;
                        if (ability6 != null && ability6.isSpeedupActive()) {
                            EdgeSpeedupAbility ability7 = this.ability;
                            if (ability7 != null && ability7.isSpeeding() && deltaY < ((Number) this.swipeThresholdLazy.getValue()).floatValue()) {
                                EdgeSpeedupAbility ability8 = this.ability;
                                if (ability8 != null) {
                                    ability8.updateLockState(false);
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            // ACTION_CANCEL ends any speedup as ACTION_UP does, but sends nothing to the parent
            // and never reports a drag.
            case 3:
                ((Handler) this.handlerLazy.getValue()).removeCallbacks(this.longPressRunnable);
                if (ability.isSpeeding()) {
                    EdgeSpeedupAbility ability9 = this.ability;
                    if (ability9 != null) {
                        ability9.onSpeedupEnd(false);
                        break;
                    }
                }
                break;
            // ACTION_POINTER_DOWN: a second finger cancels a pending long press, but not a speedup
            // that is already running.
            case 5:
                if (!ability.isSpeeding()) {
                    ((Handler) this.handlerLazy.getValue()).removeCallbacks(this.longPressRunnable);
                    break;
                }
                break;
        }
        // Events are consumed only while speeding; before that, returning false leaves the view's
        // own touch handling in charge.
        return ability.isSpeeding();
    }
}
