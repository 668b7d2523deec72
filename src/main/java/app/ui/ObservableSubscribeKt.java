/*
 * Kotlin default-argument bridges that subscribe a source with an observer built from optional
 * callbacks. Each set bit in the mask replaces the matching argument with null before the observer
 * is constructed.
 */
package app.ui;

import Y.CallbackConsumer;

public final class ObservableSubscribeKt {
    public static void subscribeObserver$default(ActionSheetBuilder3 actionSheetBuilder3, DisposableBag disposableBag, CallbackRunnable2 task5, PlaybookAnchorErrorConsumer consumer2, int i) {
        if ((i & 1) != 0) {
            disposableBag = null;
        }
        if ((i & 2) != 0) {
            task5 = null;
        }
        if ((i & 4) != 0) {
            consumer2 = null;
        }
        // Only the bag, the completion task and the error consumer are supplied; the subscribe
        // consumer is always null.
        actionSheetBuilder3.subscribe(new CallbackObserver3(disposableBag, null, task5, consumer2));
    }

    public static void subscribeResultObserver$default(ResultSource resultSource, DisposableBag disposableBag, Consumer2 firstConsumer, Consumer2 secondConsumer, Task5 task5, CallbackConsumer callbackConsumer, int i) {
        DisposableBag disposableBag2 = (i & 1) != 0 ? null : disposableBag;
        Consumer2 firstConsumer2 = (i & 2) != 0 ? null : firstConsumer;
        Consumer2 secondConsumer2 = (i & 4) != 0 ? null : secondConsumer;
        Task5 task52 = (i & 8) != 0 ? null : task5;
        CallbackConsumer callbackConsumer2 = (i & 16) == 0 ? callbackConsumer : null;
        // The observer's argument order differs from the parameter order: the fifth argument goes
        // second, and the first consumer goes last.
        resultSource.subscribe(new ResultObserver(disposableBag2, callbackConsumer2, secondConsumer2, task52, firstConsumer2));
    }

    public static void subscribeValueObserver$default(ValueSource valueSource, DisposableBag disposableBag, Consumer2 firstConsumer, Consumer2 secondConsumer, int i) {
        DisposableBag disposableBag2 = (i & 1) != 0 ? null : disposableBag;
        Consumer2 firstConsumer2 = (i & 2) != 0 ? null : firstConsumer;
        Consumer2 secondConsumer2 = (i & 4) != 0 ? null : secondConsumer;
        // The second observer argument is always null, and both consumers follow in their given
        // order.
        valueSource.subscribe(new ValueObserver(disposableBag2, null, firstConsumer2, secondConsumer2));
    }
}
