/*
 * A countdown with one-second ticks that does nothing on each tick. When it finishes, it resets
 * the stored recall timestamp to -1. Then, under RecallManager's lock, it clears the pending flag
 * and, if the recall has not been shown, hides and disables it and marks it shown, so that step
 * runs once.
 */
package app.ui;

import android.os.CountDownTimer;

public final class RecallCountDownTimer extends CountDownTimer {

    public RecallCountDownTimer(long millisInFuture) {
        super(millisInFuture, 1000);
    }

    @Override
    public final void onFinish() {
        Logger26.info("access_recall_message", "startCountDown：onFinish");
        LiveSettings3.recallTimestamp.set(-1L);

        synchronized (RecallManager.lock) {
            RecallManager.recallPending = false;
            if (!RecallManager.recallShown) {
                RecallManager.setRecallVisible(false);
                RecallManager.setRecallEnabled(false);
                RecallManager.recallShown = true;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

}
