/*
 * Suspend lambda that marks a generated message as not found. Unless the message's stored status
 * already equals the NOT_FOUND type, it writes status 10008 and sends a social-end tracking event
 * with the message uuid and task id. It then always shows the NOT_FOUND error state. create builds
 * a new instance over the same captured values for a given continuation, and invoke runs it at
 * once with Unit, since the body contains no suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialFakeGeneratingUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialFakeGeneratingUISlotAssem$observeGeneratingTaskState$1$1$2", f = "AITheaterSocialFakeGeneratingCardProtocol.kt", l = {}, m = "invokeSuspend")
/* compiled from: AITheaterSocialFakeGeneratingCardProtocol.kt */
public final class GeneratingUuidCheckCoroutine extends SuspendLambdaBase implements Function2 {
    // Copied unchanged into each instance made by create; the task id is used only for the
    // tracking event.
    public final FakeGeneratingParam param;
    public final AITheaterSocialFakeGeneratingUISlotAssem assem;
    public final String taskId;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AITheaterSocialFakeGeneratingUISlotAssem@7d94.observeGeneratingTaskState$1$1$2");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // Record the not-found status once, unless the message already carries it
        if (MsgStatusStore.getStatusCode(MessageExtractor.extract(this.param).getUuid()) != GenerationErrorType.NOT_FOUND.getType()) {
            // Written before the tracking call, and only in this branch, so status and event go
            // together or not at all.
            this.assem.updateMessageStatus(this.param, 10008);
            String uuid = MessageExtractor.extract(this.param).getUuid();
            String str = this.taskId;
            AITheaterCreationLauncher.trackSocialEnd(BoxingUtils.boxInt(0), BoxingUtils.boxInt(10008), uuid, null, str);
        }
        // No CreateState is captured here, so the error code is passed as null and the duration as
        // -1.
        this.assem.showState(GenerationErrorType.NOT_FOUND, this.param, null, -1L);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AITheaterSocialFakeGeneratingUISlotAssem@7d94.observeGeneratingTaskState$1$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the first argument; the new instance runs with Unit as its resumed
        // result.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public GeneratingUuidCheckCoroutine(FakeGeneratingParam fakeGeneratingParam, AITheaterSocialFakeGeneratingUISlotAssem assem, String str, CoroutineContinuation<? super GeneratingUuidCheckCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.param = fakeGeneratingParam;
        this.assem = assem;
        this.taskId = str;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new GeneratingUuidCheckCoroutine(this.param, this.assem, this.taskId, (CoroutineContinuation) continuation);
    }
}
