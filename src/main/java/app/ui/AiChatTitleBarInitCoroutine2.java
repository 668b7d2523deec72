/*
 * Coroutine body launched for the AI chat title bar that refreshes quota state and copies the
 * stored maximum and the pending count into the component. It has no suspension point, so
 * invokeSuspend runs to completion in one call, and invoke builds a fresh copy through create and
 * runs it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.tools.chat.titlebar.component.AiChatTitleBarFeatureComponent$initData$1$1", f = "AiChatTitleBarFeatureComponent.kt", l = {}, m = "invokeSuspend")
public final class AiChatTitleBarInitCoroutine2 extends SuspendLambda implements Function2 {
    public final AiChatComponent component;

    public AiChatTitleBarInitCoroutine2(AiChatComponent component, Continuation<? super AiChatTitleBarInitCoroutine2> completion) {
        super(2, (Continuation) completion);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AiChatTitleBarFeatureComponent@2681.initData$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows the failure if the coroutine was resumed with one, before any quota work
        // starts.
        ResultUtils.throwOnFailure(result);
        AiChatComponent component = this.component;
        AiChatQuotaManager.refreshQuota();
        // refreshQuota runs before this read. The max is read under "key_quota_max" followed by
        // the last date key, and is 5 when nothing is stored under that key.
        component.quotaMax = AiChatQuotaStore.repo.getInt(StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("key_quota_max").append(AiChatQuotaStore.getLastDateKey())), 5);
        this.component.pendingQuotaCount = AiChatQuotaManager.getPendingQuota();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AiChatTitleBarFeatureComponent@2681.initData$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object create, Object completion) {
        // Each call gets its own instance bound to the same component, so separate launches share
        // no coroutine state.
        return ((AiChatTitleBarInitCoroutine2) create(create, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object convert, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AiChatTitleBarInitCoroutine2(this.component, (Continuation) completion);
    }
}
