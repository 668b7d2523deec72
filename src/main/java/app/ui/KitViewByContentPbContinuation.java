/*
 * Holds the suspended state of getKitViewByContentPb between suspension points. The saved locals
 * live in the public fields, and label records where execution stopped. When resumed,
 * invokeSuspend stores the incoming result and calls bindDynamicCard again. It passes null for
 * every ordinary argument and this object as the continuation, so the saved fields are the only
 * inputs that call receives.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicInfoComponent;

import kotlin.jvm.functions.Function0;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.dynamic.card.utils.DynamicCardKitViewUtils",
        f = "DynamicCardKitViewUtils.kt",
        l = 78,
        m = "getKitViewByContentPb"
)
public final class KitViewByContentPbContinuation extends SuspendContinuationImpl {
    public Object callback;
    public Object kitView;
    public Object container;
    public Function0 onSuccess;
    public Function0 onFailure;
    public DynamicInfoComponent dynamicInfo;
    public Object bizParams;
    public Object contentPb;
    public Object result;
    public int label;
    public final DynamicCardBinder binder;

    public KitViewByContentPbContinuation(
            DynamicCardBinder binder,
            Continuation<? super KitViewByContentPbContinuation> continuation
    ) {
        super((Continuation) continuation);
        this.binder = binder;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        // The trace span brackets only the re-entry into bindDynamicCard.
        TraceLogger.begin("DynamicCardKitViewUtils@e22a.getKitViewByContentPb$1");
        result = data;
        // Setting the sign bit leaves the low bits that record the state untouched while marking
        // label as coming from a resumption.
        label |= Integer.MIN_VALUE;
        Object result = binder.bindDynamicCard(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                this
        );
        TraceLogger.end("DynamicCardKitViewUtils@e22a.getKitViewByContentPb$1");
        return result;
    }
}
