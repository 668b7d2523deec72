/*
 * FrameLayout that runs a repeating tick while a combo is active. updateCombo stores the combo and
 * picks a period: 1 ticks every 2000 ms, 1315 every 1000 ms, 0 stops the ticker, and any other
 * value only updates the stored combo. startCountdown disposes the previous subscription before
 * starting a new one, so the view drives at most one ticker at a time.
 */
package app.ui;

import Y.CallbackConsumer6;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.concurrent.TimeUnit;

public final class ComboCountdownView extends FrameLayout {
    public Disposable disposable;
    public int combo;

    public ComboCountdownView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public final int getCombo() {
        return this.combo;
    }

    public final void setCombo(int value) {
        this.combo = value;
    }

    public final Disposable getDisposable() {
        return this.disposable;
    }

    public final void setDisposable(Disposable value) {
        this.disposable = value;
    }

    public final void updateCombo(int value) {
        this.combo = value;
        switch (value) {
            case 1:
                this.startCountdown(2000L);
                break;
            case 0:
                // Combo 0 only disposes the ticker; the disposable field keeps its reference.
                if (this.disposable != null) {
                    Disposable current = this.disposable;
                    current.dispose();
                }
                break;
            case 1315:
                this.startCountdown(1000L);
                break;
            default:
        }

    }

    public final void startCountdown(long period) {
        if (this.disposable != null) {
            Disposable current = this.disposable;
            current.dispose();
        }

        // The initial delay is 0, so the first tick comes at once. Ticks are observed on
        // MainScheduler, errors go to ComboIntervalConsumer and completion goes to the no-op task.
        disposable = IntervalObservable.interval(
                0L,
                period,
                TimeUnit.MILLISECONDS
        ).observeOn(MainScheduler.get()).subscribe(
                new CallbackConsumer6(this, 73),
                ComboIntervalConsumer.INSTANCE,
                NoOpRunnable3.INSTANCE
        );
    }
}
