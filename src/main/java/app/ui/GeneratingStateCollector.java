/*
 * Flow collector for a generation task's CreateState stream, which logs each state with the task
 * id before branching on it. Failed switches to the main dispatcher to run
 * GeneratingFailedCoroutine. Canceled and Finished call LIZ(null) on the assem's job when one is
 * set and launch nothing. Every other state runs GeneratingTaskStateContinuation on the main
 * dispatcher.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.CreateState;
import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialFakeGeneratingUISlotAssem;

import kotlin.Unit;

import kotlinx.coroutines.JobSupport;

public final class GeneratingStateCollector<T> implements FlowValueCollector {
    public final String taskId;
    public final AITheaterSocialFakeGeneratingUISlotAssem assem;
    public final FakeGeneratingParam param;

    @Override
    public final Object emit(Object value, CoroutineContinuation continuation) {
        CreateState createState = (CreateState) value;
        AppLogger.INSTANCE.log("AITheaterSocialFakeGeneratingCardProtocol",
                StringBuilderPool.release(StringBuilderPool.acquire().append("observeGeneratingTaskState: ").append(createState).append(' ').append(this.taskId)));
        Object result;
        if (createState instanceof CreateState.Failed) {
            result = CoroutineLauncher.withContext(continuation, CoroutineDispatchers.mainDispatcher, new GeneratingFailedCoroutine(this.param, this.assem, this.taskId, createState, null));
            // When withContext suspends it returns the suspended marker, which must go back
            // unchanged so the caller suspends too; any other value is replaced by Unit.
            if (result != CoroutineIntrinsics.getSuspendedMarker()) {
                result = Unit.INSTANCE;
            }
        } else {
            // Both of these states end the branch without touching the UI, and Unit is returned at
            // once.
            if (createState instanceof CreateState.Canceled || createState instanceof CreateState.Finished) {
                JobSupport jobSupport = this.assem.job;
                // The job may not be set yet, in which case the call is skipped.
                if (jobSupport != null) {
                    jobSupport.LIZ(null);
                }
                return Unit.INSTANCE;
            }
            result = CoroutineLauncher.withContext(continuation, CoroutineDispatchers.mainDispatcher, new GeneratingTaskStateContinuation(this.assem, this.param, null));
            // Same marker rule as the failed branch, except that a non-marker result returns Unit
            // directly.
            if (result != CoroutineIntrinsics.getSuspendedMarker()) {
                return Unit.INSTANCE;
            }
        }
        return result;
    }

    /**
     * The task id is used both in the log line and by the failure lambda's tracking event.
     */
    public GeneratingStateCollector(String str, AITheaterSocialFakeGeneratingUISlotAssem assem, FakeGeneratingParam fakeGeneratingParam) {
        this.taskId = str;
        this.assem = assem;
        this.param = fakeGeneratingParam;
    }
}
