/*
 * Observer that, on each emitted item, marks the image comparison host ready by setting
 * bufferPercent and runs its onFinished callback when one is set. Errors, completion and
 * subscription are ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetObserver implements RxObserver {
    public final ImageComparisonViewHolder host;

    public FlagSetObserver(ImageComparisonViewHolder host) {
        this.host = host;
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(RxDisposable d) {
    }

    @Override
    public void onNext(Object event) {
        AnimatedHost animatedHost = this.host;
        animatedHost.bufferPercent = true;
        Function0<Unit> function0 = animatedHost.callbacks.onFinished;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
