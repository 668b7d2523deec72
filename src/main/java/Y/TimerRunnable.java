/*
 * A Runnable with one object slot, a long duration and an integer kind; run() uses kind to pick
 * one of two static actions. Kind 0 gives an item animator a TimedAction built from the duration,
 * inside TraceLogger markers and the ExceptionFilter rethrow rule. Kind 1 restarts an ad view's
 * countdown from the duration, capped by its clock, and drives both a delayed handler message and
 * a timer that ticks once a second.
 */
package Y;

import X.AdViewController;
import X.BaseItemAnimator2;
import X.CountDownRunnable;
import X.TimedAction;
import X.TraceLogger;
import X.ExceptionFilter;

import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;

public class TimerRunnable implements Runnable {
    /**
     * Chooses the action; any value other than 0 or 1 makes run() do nothing.
     */
    public final int kind;
    public Object target;
    /**
     * Kind 1 treats this as milliseconds and divides it by 1000 for seconds. Kind 0 passes it
     * unchanged into TimedAction.
     */
    public long duration;

    public TimerRunnable(Object target, long duration, int kind) {
        this.kind = kind;
        this.target = target;
        this.duration = duration;
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    public static final void run$0(TimerRunnable timerRunnable) {
        TraceLogger.begin("ExploreTopicManagementAdapter@ccd4.removeAnimation$1");
        try {
            BaseItemAnimator2 animator = (BaseItemAnimator2) timerRunnable.target;
            // A null target is skipped, so no action is queued.
            if (animator != null) {
                animator.runAction(new TimedAction(animator, timerRunnable.duration));
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ExploreTopicManagementAdapter@ccd4.removeAnimation$1");
    }

    public static final void run$1(TimerRunnable timerRunnable) {
        AdViewController adViewController = (AdViewController) timerRunnable.target;
        long j = timerRunnable.duration;
        TraceLogger.begin("BDASplashView2@ed0a.onSplashRealShow$1L");
        // The countdown length is the smaller of the clock's now() and the duration. For example,
        // a duration of 5000 with now() at 3200 gives 3200 ms.
        long min = Math.min(adViewController.clock.now(), j);
        // The old timer is cancelled before being replaced, so it does not keep ticking alongside
        // the new one.
        if (adViewController.countdownTimer != null) {
            adViewController.countdownTimer.cancel();
        }
        adViewController.remainingMillis = min;
        // Integer division truncates, so 3200 ms shows as 3 seconds.
        int i = (int) (min / 1000);
        adViewController.remainingSeconds = i;
        adViewController.countdownText.setText(adViewController.formatTime(i));
        // Message 1 is rescheduled to fire after the full remaining time, and any pending copy is
        // dropped first.
        adViewController.handler.removeMessages(1);
        adViewController.handler.sendEmptyMessageDelayed(1, adViewController.remainingMillis);
        adViewController.countdownTimer = null;
        adViewController.countdownTimer = new PthreadTimer("DASplashView2");
        // The first tick waits 1000 ms plus the sub-second remainder, and later ticks follow every
        // 1000 ms. With 3200 ms, ticks come at 1200, 2200 and 3200 ms, when 2000, 1000 and 0 ms
        // remain.
        adViewController.countdownTimer.scheduleAtFixedRate(new CountDownRunnable(adViewController, 1), 1000 + (adViewController.remainingMillis % 1000), 1000L);
        TraceLogger.end("BDASplashView2@ed0a.onSplashRealShow$1L");
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            // An unknown kind does nothing.
            default:
                return;
        }
    }
}
