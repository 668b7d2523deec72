/*
 * Coroutine body that serializes an audience event for a commerce message into JSON. It reads
 * actionType from the message cast to ECommerceMessage and wraps saleInfo in FlashSaleInfoForJs.
 * Both go into a PublishAudienceEventData passed to JsonParser2.toJson, and the resulting string,
 * or null, is returned without suspending. invoke creates a fresh instance from the captured
 * message and sale info and runs it at once.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.shopbag.FlashSaleInfoForJs;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.shopbag.PublishAudienceEventData;
import com.ss.ugc.live.sdk.message.data.IMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvoker;

@CoroutineDebugInfo(
        m = "invokeSuspend",
        c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.duringlive.slot.ECDuringLiveBroadcasterWidget$onMessage$5$params$1",
        f = "ECDuringLiveBroadcasterWidget.kt",
        l = {}
)
public final class DuringLiveAudienceEventTask extends SuspendLambda implements Function2 {

    public final IMessage message;

    public final String saleInfo;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECDuringLiveBroadcasterWidget@b309.onMessage$5$params$1");
        CoroutineSingletons.getCoroutineSuspended();
        // throwOnFailure runs before the try, so a failed resume propagates rather than producing
        // null.
        ResultChecks.throwOnFailure(obj);
        String str = null;
        try {
            // The cast sits inside the try. A message that is not an ECommerceMessage throws
            // ClassCastException, which the Exception handler catches, so the result is null.
            str = JsonParser2.toJson(new PublishAudienceEventData(
                    ((ECommerceMessage) message).actionType,
                    new FlashSaleInfoForJs(saleInfo)));
        } catch (Exception e) {
            // Serialization failure yields null.
        }
        TraceLogger.end("ECDuringLiveBroadcasterWidget@b309.onMessage$5$params$1");
        return str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // The arity 2 passed to super matches Function2, and both values are kept so create can copy
    // them.
    public DuringLiveAudienceEventTask(IMessage iMessage, String str, Continuation<? super DuringLiveAudienceEventTask> continuation) {
        super(2, continuation);
        this.message = iMessage;
        this.saleInfo = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<kotlin.Unit>) (Continuation<?>) (new DuringLiveAudienceEventTask(
                message, saleInfo, (Continuation<Object>) continuation));
    }
}
