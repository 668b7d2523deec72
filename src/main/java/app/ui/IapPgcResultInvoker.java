/*
 * Acts as a one-argument function that ignores its argument, builds a fresh PayResultModel and
 * completes the stored bridge call through BridgeCallbacks.complete. It returns Unit so it can be
 * used where a Kotlin Function1 is expected.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IapPgcResultInvoker extends LambdaBase implements Function1 {
    public final IapSubscriptionMethod2 owner;
    public final CompletionBlock<PayResultModel> completionBlock;

    public IapPgcResultInvoker(IapSubscriptionMethod2 self,
                               CompletionBlock<PayResultModel> block) {
        // Arity 1 matches the Function1 interface.
        super(1);
        this.owner = self;
        this.completionBlock = block;
    }

    @Override
    public final Object invoke(Object arg) {
        this.owner.getClass();
        PayResultModel payResultModel = (PayResultModel) ModelFactory.create(PayResultModel.class, null);
        payResultModel.setCurrencyCode(payResultModel.getCurrencyCode());
        BridgeCallbacks.complete(this.completionBlock, payResultModel);
        return Unit.INSTANCE;
    }
}
