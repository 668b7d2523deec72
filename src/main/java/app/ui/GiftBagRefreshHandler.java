/*
 * Bridge handler for refreshGiftBagList. It reads the fetch moment type, starts a three second
 * timer on the IO scheduler, and posts a BagFetchOptions event on the revenue event bus carrying a
 * GiftBagRefreshCallback. The timer's CallbackDispatcher and the callback share one AtomicBoolean,
 * and the callback disposes the timer when it runs.
 */
package app.ui;

import app.lambda.CallbackDispatcher;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GiftBagRefreshHandler extends RefreshGiftBagListMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeCallContext bridgeCallContext) {
        // fetchMomentType is a required key; its Number is narrowed with intValue, which drops any
        // fraction.
        int intValue = ((GiftBagRefreshParams) xBaseParamModel).getFetchMomentType().intValue();
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // a 3 second timer answers the call if the gift bag refresh does not finish first
        RevenueEventBus.getDefault().post(new BagFetchOptions(intValue, false, new GiftBagRefreshCallback(atomicBoolean, (RxLambdaObserver) RxObservable.timer(3L, TimeUnit.SECONDS).subscribeOn(IoScheduler.INSTANCE).observeOn(IoScheduler.INSTANCE).subscribe(new CallbackDispatcher(atomicBoolean, completionBlock, 34)), this, completionBlock), 2));
    }
}
