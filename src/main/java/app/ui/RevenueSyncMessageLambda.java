/*
 * Suspend lambda with no suspension point that decodes a captured byte array into a
 * BaseSyncMessage through RevenueAppLifecycleTask.decodeBytes. It logs the decoded methodType
 * under the RevenueStrategyAppInit tag and passes any non-null message to
 * handleRevenueSyncMessage. Any Throwable raised inside the try is logged rather than thrown.
 * invoke forwards to create, which ignores its first argument and copies only the bytes into a
 * fresh instance.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.BaseSyncMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: LiveRevenueStrategyOuterService.kt */
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.live.strategy.LiveRevenueStrategyOuterService$onByteSyncMessageReceived$1", f = "LiveRevenueStrategyOuterService.kt", l = {}, m = "invokeSuspend")
public final class RevenueSyncMessageLambda extends SuspendLambda implements Function2 {
    public final byte[] $byteArray;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((RevenueSyncMessageLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public RevenueSyncMessageLambda(byte[] bArr, Continuation<? super RevenueSyncMessageLambda> continuation) {
        super(2, continuation);
        this.$byteArray = bArr;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RevenueSyncMessageLambda(this.$byteArray, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveRevenueStrategyOuterService@d6ec.onByteSyncMessageReceived$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The try also wraps logging and handling, so an exception from handleRevenueSyncMessage
        // is logged with the "decode failed" text too.
        try {
            RevenueAppLifecycleTask revenueAppLifecycleTask = RevenueAppLifecycleTask.INSTANCE;
            byte[] bArr = this.$byteArray;
            BaseSyncMessage baseSyncMessage = (BaseSyncMessage) revenueAppLifecycleTask.decodeBytes(bArr, BaseSyncMessage.class);
            // A null decode result puts null into the log instead of a methodType.
            LogUtils.log("RevenueStrategyAppInit", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onByteSyncMessageReceived sync message: ").append(baseSyncMessage != null ? BoxingUtils.boxInt(baseSyncMessage.methodType) : null)));
            // A null decode result stops here with no further log.
            if (baseSyncMessage != null) {
                RevenueAppLifecycleTask.handleRevenueSyncMessage(baseSyncMessage);
            }
        } catch (Throwable th) {
            LogUtils.log("RevenueStrategyAppInit", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onByteSyncMessageReceived sync message decode failed: ").append(th)));
        }
        Unit unit = Unit.INSTANCE;
        // Reached on both the normal and the caught-error path, since the catch does not rethrow.
        TraceLogger.end("LiveRevenueStrategyOuterService@d6ec.onByteSyncMessageReceived$1");
        return unit;
    }
}
