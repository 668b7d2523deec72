/*
 * Holds the suspended state of RechargeTaskManager.getLocalCurrencyPrice. On resume it saves the
 * value in result and calls getLocalCurrencyPrice again with 0 and itself, between TraceLogger
 * begin and end calls.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.android.livesdk.impl.revenue.strategy.base.RechargeTaskManager", f = "RechargeTaskManager.kt", l = 238, m = "getLocalCurrencyPrice")
public final class LocalCurrencyPriceContinuation extends SuspendContinuationImpl {
    public int I$0;
    public Object result;
    public int label;
    public final RechargeTaskManager this$0;

    public LocalCurrencyPriceContinuation(RechargeTaskManager rechargeTaskManager, CoroutineContinuation<? super LocalCurrencyPriceContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = rechargeTaskManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargeTaskManager@c4b3.getLocalCurrencyPrice$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit of label and leaves the lower bits
        // unchanged; I$0 is not touched here.
        this.label |= Integer.MIN_VALUE;
        Object localCurrencyPrice = this.this$0.getLocalCurrencyPrice(0, this);
        TraceLogger.end("RechargeTaskManager@c4b3.getLocalCurrencyPrice$1");
        return localCurrencyPrice;
    }
}
