/*
 * Turns taps and horizontal flings on the bulletin board creation animation into phase changes on
 * the shared assem object. A tap in the first phase, or any leftward fling, calls advancePhase. In
 * the second phase, a tap or rightward fling applies the phase when exactly eight animations are
 * pending and cancels the running animations otherwise. The listener keeps no state of its own
 * beyond two fixed swipe thresholds.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.create.BulletinBoardCreateAnimAssem;

public final class BulletinSwipeListener extends GestureListenerBase {

    public final BulletinBoardCreateAnimAssem assem;
    /**
     * Minimum horizontal travel in pixels, compared against the x difference between the two fling
     * events.
     */
    public final int swipeMinDistance;
    /**
     * Minimum horizontal fling velocity, in the pixels per second that GestureDetector reports.
     */
    public final int swipeMinVelocity;

    public BulletinSwipeListener(BulletinBoardCreateAnimAssem assem) {
        super();
        this.assem = assem;
        this.swipeMinDistance = 50;
        this.swipeMinVelocity = 100;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Returning true accepts the down event, so the detector goes on to report tap-up and
        // fling for this gesture.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        BulletinAnimPhase phase = assem.phase;
        switch (phase) {
            case PHASE_1:
                assem.advancePhase();
                return true;
            case PHASE_2: {
                BulletinBoardCreateAnimAssem assem = this.assem;
                if (assem.phase == BulletinAnimPhase.PHASE_2) {
                    // Any count other than eight cancels the animations instead of applying the
                    // phase; either way the tap counts as handled.
                    if (assem.pendingAnimationCount != 8) {
                        assem.cancelAnimations();
                        return true;
                    }
                    assem.applyPhase();
                }
                return true;
            }
            default:
                // Any phase other than the two handled here ends in an exception.
                throw new NoWhenBranchException();
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
        MotionEvent first = e1;
        MotionEvent second = e2;

        if (first == null) return false;
        if (second == null) return false;

        float dx = second.getX() - first.getX();
        float dy = second.getY() - first.getY();

        // Example: dx -120, dy 30 and vx -400 pass all three checks (mostly horizontal, over 50,
        // over 100) and reach advancePhase.
        if (Math.abs(dx) <= Math.abs(dy)) return false;
        if (Math.abs(dx) <= (float) swipeMinDistance) return false;
        if (Math.abs(vx) <= (float) swipeMinVelocity) return false;

        // A rightward fling changes nothing outside the second phase but still returns true.
        if (dx > 0.0f) {
            BulletinBoardCreateAnimAssem assem = this.assem;
            if (assem.phase == BulletinAnimPhase.PHASE_2) {
                if (assem.pendingAnimationCount == 8) {
                    assem.applyPhase();
                } else {
                    assem.cancelAnimations();
                }
            }
        } else {
            assem.advancePhase();
        }

        return true;
    }
}
