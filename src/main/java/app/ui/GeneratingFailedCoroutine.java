/*
 * Suspend lambda that GeneratingStateCollector runs on the main dispatcher when a task reports
 * CreateState.Failed, and which treats the failure as a network error. Unless the message's stored
 * status already equals the NETWORK type, it writes status 10009 and sends a social-end tracking
 * event with the message uuid and task id. It then always shows the NETWORK error state with the
 * failure's error code and duration. create copies the captured fields into a new instance for a
 * given continuation, and invoke runs that copy at once, since the body has no suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.CreateState;
import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialFakeGeneratingUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialFakeGeneratingUISlotAssem$observeGeneratingTaskState$1$1$3$1", f = "AITheaterSocialFakeGeneratingCardProtocol.kt", l = {}, m = "invokeSuspend")
/* compiled from: AITheaterSocialFakeGeneratingCardProtocol.kt */
public final class GeneratingFailedCoroutine extends SuspendLambdaBase implements Function2 {
    // These four captured values are copied unchanged into every instance that create builds.
    public final FakeGeneratingParam param;
    public final AITheaterSocialFakeGeneratingUISlotAssem assem;
    public final String taskId;
    public final CreateState state;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AITheaterSocialFakeGeneratingUISlotAssem@7d94.observeGeneratingTaskState$1$1$3$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // Record the network failure once, unless the message already carries it
        if (MsgStatusStore.getStatusCode(MessageExtractor.extract(this.param).getUuid()) != GenerationErrorType.NETWORK.getType()) {
            this.assem.updateMessageStatus(this.param, 10009);
            String uuid = MessageExtractor.extract(this.param).getUuid();
            String str = this.taskId;
            AITheaterCreationLauncher.trackSocialEnd(BoxingUtils.boxInt(0), BoxingUtils.boxInt(10009), uuid, null, str);
        }
        // Both casts rely on state being CreateState.Failed, which holds because the collector
        // builds this lambda only in that branch; any other state would throw ClassCastException.
        // The error code is sent as text, so a code of 5 becomes "5".
        this.assem.showState(GenerationErrorType.NETWORK, this.param, String.valueOf(((CreateState.Failed) this.state).getErrorCode()), BoxingUtils.boxLong(((CreateState.Failed) this.state).getDuration()));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AITheaterSocialFakeGeneratingUISlotAssem@7d94.observeGeneratingTaskState$1$1$3$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument, so only the continuation matters; the fresh copy is
        // then run with Unit as its result.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public GeneratingFailedCoroutine(FakeGeneratingParam fakeGeneratingParam, AITheaterSocialFakeGeneratingUISlotAssem assem, String str, CreateState createState, CoroutineContinuation<? super GeneratingFailedCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.param = fakeGeneratingParam;
        this.assem = assem;
        this.taskId = str;
        this.state = createState;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new GeneratingFailedCoroutine(this.param, this.assem, this.taskId, this.state, (CoroutineContinuation) continuation);
    }
}
