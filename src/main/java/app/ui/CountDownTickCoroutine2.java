/*
 * Coroutine body that publishes one countdown tick for the poll detail screen. It turns the shared
 * elapsed value into whole seconds and writes an mm:ss text and the seconds count into the VM's
 * poll source when one exists. It then pushes a state update. It has no suspension points, so each
 * invoke runs start to finish in one call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.vm.EmotePollDetailVM;

import java.util.Arrays;

import coroutines.BaseContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.vm.EmotePollDetailVM$setUpCountDown$1$1", f = "EmotePollDetailVM.kt", l = {}, m = "invokeSuspend")
public final class CountDownTickCoroutine2 extends SuspendLambdaBase implements Function2 {
    // Shared holder read on each run; its element is divided by 1000 to get whole seconds, and any
    // remainder is dropped.
    public final ElapsedTime $elapsed;
    public final EmotePollDetailVM this$0;

    public CountDownTickCoroutine2(EmotePollDetailVM vm, ContinuationHandle continuation, ElapsedTime elapsedTime) {
        super(2, continuation);
        this.this$0 = vm;
        this.$elapsed = elapsedTime;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new CountDownTickCoroutine2(this.this$0, continuation, this.$elapsed);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke makes a fresh copy through create and runs it with Unit as the initial
        // result.
        return ((BaseContinuation) (Object) create(p1, (ContinuationHandle) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EmotePollDetailVM@7fdb.setUpCountDown$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the incoming result carries a failure, before any state is touched.
        ResultUtils.throwOnFailure(result);
        PollDetailState pollDetailState = this.this$0.getPollSource();
        if (pollDetailState != null) {
            // Remaining time shown as mm:ss
            long seconds = this.$elapsed.element / 1000;
            long secondsPerMinute = 60;
            long minutes = seconds / secondsPerMinute;
            long remainder = seconds % secondsPerMinute;
            pollDetailState.countDownText = UiUtils.formatString("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(remainder)}, 2));
        }
        PollDetailState poll = this.this$0.getPollSource();
        if (poll != null) {
            poll.countDownSeconds = this.$elapsed.element / 1000;
        }
        // Runs even when there is no poll source, so a state update is sent on every tick.
        this.this$0.setState(new ShowTrueStateUpdater());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EmotePollDetailVM@7fdb.setUpCountDown$1$1");
        return unit;
    }
}
