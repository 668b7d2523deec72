/*
 * Coroutine body that hands a stored value to a stored callback. create rebuilds it with the same
 * value and callback, and invoke creates one and runs its body once. The body wraps the call in a
 * trace section and, only when MethodIDManager accepts entry, a method-ID enter/exit pair. It
 * returns Unit without suspending.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.addyours.PublishRecommendAddYoursComponent$requestRecommend$1$1", f = "PublishRecommendAddYoursComponent.kt", l = {}, m = "invokeSuspend")
public final class RecommendTopicsCoroutine extends SuspendLambda implements Function2 {
    public final Function1<AddYoursStickerTopicRepoApi.RecommendTopicsResult, Unit> callback;
    public final Object value;

    // The argument order here is value, continuation, callback, unlike the field order. create
    // relies on this same order.
    public RecommendTopicsCoroutine(Object obj, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.callback = function1;
        this.value = obj;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RecommendTopicsCoroutine(this.value, continuation, this.callback);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((RecommendTopicsCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PublishRecommendAddYoursComponent@aebb.requestRecommend$1$1");
        // The boolean records whether enter was accepted, so exit is called only in that case and
        // the two calls stay paired.
        boolean methodEntered = MethodIDManager.onMethodEnter(202129);
        IntrinsicsJVM.getCOROUTINE_SUSPENDED();
        ResultUtils.verify(obj);
        // The value is checked with the same helper as the resume argument before the callback
        // receives it on the next statement.
        ResultUtils.verify(this.value);
        ((Function1) this.callback).invoke(this.value);
        Unit unit = Unit.INSTANCE;
        // If the callback throws, this exit and the trace end are skipped.
        if (methodEntered) {
            MethodIDManager.onMethodExit();
        }
        TraceLogger.end("PublishRecommendAddYoursComponent@aebb.requestRecommend$1$1");
        return unit;
    }
}
