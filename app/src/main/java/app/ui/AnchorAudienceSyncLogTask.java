/*
 * Coroutine body that logs a captured map of extras under the tag AnchorAudienceSyncSend, wrapped
 * in a named trace section. invoke has create build a fresh instance on the given continuation and
 * then runs invokeSuspend on it. That body has no suspension point, so it completes and returns
 * Unit in one call.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 主播-观众同步日志任务
 * 
 * <p>用于 LiveGiftAnchorAudienceSyncHelper.onInteractionSeiUpdate() 中的异步日志记录</p>
 *
 */
@DebugMetadata(c = "com.bytedance.android.livesdk.gift.base.platform.business.tray.LiveGiftAnchorAudienceSyncHelper$onInteractionSeiUpdate$1$1", f = "LiveGiftAnchorAudienceSyncHelper.kt", l = {}, m = "invokeSuspend")
final public class AnchorAudienceSyncLogTask extends SuspendLambda implements Function2 {
    // The map is appended to the log text through its toString, so the entry shows every key and
    // value the map holds at the time the body runs.
    public final Map<String, String> extras;

    public AnchorAudienceSyncLogTask(Map<String, String> extras, Continuation<? super AnchorAudienceSyncLogTask> continuation) {
        super(2, continuation);
        this.extras = extras;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new AnchorAudienceSyncLogTask(this.extras, (Continuation<? super AnchorAudienceSyncLogTask>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the first argument. Passing Unit as the prior result makes throwOnFailure
        // in invokeSuspend return normally.
        return ((AnchorAudienceSyncLogTask) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveGiftAnchorAudienceSyncHelper@9d24.onInteractionSeiUpdate$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        LiveLogger.log("AnchorAudienceSyncSend", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onInteractionSeiUpdate: ").append(this.extras)));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveGiftAnchorAudienceSyncHelper@9d24.onInteractionSeiUpdate$1$1");
        return unit;
    }
}
