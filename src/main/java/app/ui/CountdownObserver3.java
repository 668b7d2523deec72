/*
 * Receives the remaining milliseconds from the countdown stream and stores them in
 * GiftCountdownManager. It then posts an item or dialog countdown event, depending on the
 * manager's current mode. When the stream completes, it posts a zero event and resets the manager.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class CountdownObserver3 implements RxObserver {
    @Override
    public final void onNext(Object remaining) {
        long r = ((Number)remaining).longValue();
        // Negative values are dropped without touching the stored state.
        if (r >= 0L) {
            GiftCountdownManager.remainingMs = r;
            if (GiftCountdownManager.countdownType == CountdownMode2.ItemCountdown) {
                EventBus10.get().post(new ItemCountdownEvent(r, GiftCountdownManager.formatRemaining()));
            } else if (GiftCountdownManager.countdownType == CountdownMode2.DialogCountdown) {
                EventBus10.get().post(new DialogCountdownEvent(r));
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
    }

    @Override
    public final void onComplete() {
        // formatRemaining still reads the last stored value: a 5500 ms countdown last stored 500,
        // which gives "00 : 00", while a whole-second one stored 0, which gives "".
        if (GiftCountdownManager.countdownType == CountdownMode2.ItemCountdown) {
            EventBus10.get().post(new ItemCountdownEvent(0L, GiftCountdownManager.formatRemaining()));
        } else if (GiftCountdownManager.countdownType == CountdownMode2.DialogCountdown) {
            EventBus10.get().post(new DialogCountdownEvent(0L));
        }
        GiftCountdownManager.reset();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // The weak reference lets GiftCountdownManager.reset dispose this subscription later.
        GiftCountdownManager.disposableRef = new WeakReference<>(d);
    }
}
