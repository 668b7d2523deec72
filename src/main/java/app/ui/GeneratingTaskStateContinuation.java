/*
 * A two-argument suspend lambda run while observing generating-task state. When invoked, it
 * proceeds only if the assembly's claimUuid returns true. In that case it tells the shared
 * creation launcher to set status 1 with the generating_aitheater_video label on the conversation
 * taken from the param. It never suspends and always completes with Unit unless the incoming
 * result is a failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialFakeGeneratingUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialFakeGeneratingUISlotAssem$observeGeneratingTaskState$1$1$3$2", f = "AITheaterSocialFakeGeneratingCardProtocol.kt", l = {}, m = "invokeSuspend")
public final class GeneratingTaskStateContinuation extends SuspendLambda implements Function2  {
    public final FakeGeneratingParam param;
    public final AITheaterSocialFakeGeneratingUISlotAssem assembly;

    public GeneratingTaskStateContinuation(final AITheaterSocialFakeGeneratingUISlotAssem assembly, final FakeGeneratingParam param, final Continuation<? super GeneratingTaskStateContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.assembly = assembly;
        this.param = param;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        // Each create call builds a fresh instance bound to the same assembly and param, so every
        // run has its own state; the first argument is ignored.
        return (Continuation)new GeneratingTaskStateContinuation(this.assembly, this.param, (Continuation)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // invoke creates a new instance and runs it at once with Unit, discarding the first
        // argument too.
        return ((GeneratingTaskStateContinuation)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("AITheaterSocialFakeGeneratingUISlotAssem@7d94.observeGeneratingTaskState$1$1$3$2");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown before any work is done.
        ResultKt.throwOnFailure(o);
        if (this.assembly.claimUuid()) {
            final AITheaterCreationLauncher instance = AITheaterCreationLauncher.instance;
            // The status is boxed because the launcher takes an object, and the conversation ID is
            // read from the param's conversation info at run time.
            instance.updateConversationStatus(Boxing.boxInt(1), this.param.conversationInfo.conversationId, "generating_aitheater_video");
        }
        TraceLogger.end("AITheaterSocialFakeGeneratingUISlotAssem@7d94.observeGeneratingTaskState$1$1$3$2");
        return Unit.INSTANCE;
    }
}
