/*
 * Runs when the gift bag refresh reports back and answers the bridge call with an empty
 * GiftBagRefreshResult. The AtomicBoolean it receives is also handed to the timer's observer. A
 * compareAndSet on that flag lets only the first invoke reach the callback. Before answering, it
 * disposes the timer subscription.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GiftBagRefreshCallback extends LambdaBase implements Function2 {
    /**
     * This flag is created by GiftBagRefreshHandler and also passed to the CallbackDispatcher
     * subscribed to the timer.
     */
    public final AtomicBoolean $completed;
    public final CompletionBlock<GiftBagRefreshResult> $callback;
    public final RxDisposable $timerDisposable;
    public final GiftBagRefreshHandler this$0;

    public GiftBagRefreshCallback(AtomicBoolean atomicBoolean, RxLambdaObserver disposable, GiftBagRefreshHandler giftBagRefreshHandler, CompletionBlock completionBlock) {
        super(2);
        this.$completed = atomicBoolean;
        this.$timerDisposable = disposable;
        this.this$0 = giftBagRefreshHandler;
        this.$callback = completionBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are ignored. Only the call that flips the flag from false to true goes
        // on; every later invoke just returns Unit.
        if (this.$completed.compareAndSet(false, true)) {
            // The timer is disposed first so that its subscription delivers nothing after this
            // success answer.
            if (!this.$timerDisposable.isDisposed()) {
                this.$timerDisposable.dispose();
            }
            XBaseResultModel xBaseResultModel = (XBaseResultModel) ModelFactory.createModel(GiftBagRefreshResult.class, null);
            BridgeCallbacks.onSuccess(this.$callback, xBaseResultModel);
        }
        return Unit.INSTANCE;
    }
}
