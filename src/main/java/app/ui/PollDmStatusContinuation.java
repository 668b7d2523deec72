/*
 * Continuation that carries the view model's suspending pollDMStatus across its suspension points
 * and re-enters that method when resumed. Its public fields hold values between suspensions, and
 * label records the step to continue from. invokeSuspend stores the resumed value in result before
 * re-entering.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm", f = "PcsCalendlyMeetingVm.kt", l = {80,
        81}, m = "pollDMStatus")
public final class PollDmStatusContinuation extends ContinuationImpl2 {
    public PollState pollState;
    public Object lastStatus;
    public Object statusResult;
    public long startTime;
    public long deadline;
    public int pollInterval;
    public int dmStatusValue;
    public int maxAttempts;
    public Object result;
    public int label;
    public final PcsCalendlyMeetingVm viewModel;

    public PollDmStatusContinuation(PcsCalendlyMeetingVm vm, CoroutineContinuation<? super PollDmStatusContinuation> continuation) {
        super(continuation);
        viewModel = vm;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The begin and end trace calls bracket the re-entry so each resumed step shows as one
        // section.
        TraceSection.begin("PcsCalendlyMeetingVm@2176.pollDMStatus$1");
        result = value;
        // sign bit marks the call as a resumption of the suspended method
        label |= Integer.MIN_VALUE;
        // This continuation is passed back in, so pollDMStatus sees the marked label and stored
        // result. Whatever it returns is handed straight to the caller.
        Object left = viewModel.pollDMStatus(this);
        TraceSection.end("PcsCalendlyMeetingVm@2176.pollDMStatus$1");
        return left;
    }
}
