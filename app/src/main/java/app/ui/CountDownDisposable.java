/*
 * Cancel handle for a countdown: dispose sets the shared BooleanHolder flag and cancels the timer
 * once.
 */
package app.ui;

import android.os.CountDownTimer;

public final class CountDownDisposable implements Disposable {
    public final BooleanHolder state;
    public final CountDownTimer timer;

    public CountDownDisposable(BooleanHolder state, CountDownTimer timer) {
        this.state = state;
        this.timer = timer;
    }

    @Override
    public final void dispose() {
        // The flag check makes a second dispose call do nothing.
        if (!this.state.element) {
            this.state.element = true;
            this.timer.cancel();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.state.element;
    }
}
