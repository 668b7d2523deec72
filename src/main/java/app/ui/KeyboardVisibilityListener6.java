/*
 * Adds keyboard-visible time to the calculator's fields: onShow stamps the start, and onDismiss
 * adds the elapsed span and clears the stamp.
 */
package app.ui;

import android.os.SystemClock;

public final class KeyboardVisibilityListener6 implements KeyboardListener {

    public final CommentPageDurationCalculator calculator;

    public KeyboardVisibilityListener6(CommentPageDurationCalculator calculator) {
        super();
        this.calculator = calculator;
    }

    @Override
    public final void onShow() {
        this.calculator.keyboardStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onDismiss() {
        // A dismiss with no recorded show adds nothing. Example: show at 2000 and dismiss at 5000
        // add 3000.
        if (this.calculator.keyboardStartTime > 0) {
            this.calculator.keyboardTotalTime = (this.calculator.keyboardTotalTime + SystemClock.elapsedRealtime()) - this.calculator.keyboardStartTime;
            this.calculator.keyboardStartTime = 0;
        }

    }
}
