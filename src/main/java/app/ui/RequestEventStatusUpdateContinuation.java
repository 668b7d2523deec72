/*
 * Continuation that carries the view model's suspending requestEventStatusUpdate across its
 * suspension point and re-enters that method when resumed. Its fields hold the request, state
 * objects and flags set before suspending, and resultLabel records where to continue.
 * invokeSuspend stores the resumed value in result first.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm;

import webcast.api.smb.SMBBookingEventStatusUpdateRequest;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm", f = "PcsCalendlyMeetingVm.kt", l = 226, m = "requestEventStatusUpdate")
public final class RequestEventStatusUpdateContinuation extends ContinuationImpl2 {
    public Object request;
    public Object state;
    public Object sharedState;
    public SMBBookingEventStatusUpdateRequest statusRequest;
    public EventStatusHolder eventStatusRef;
    public boolean flag;
    public int index;
    public Object result;
    public int resultLabel;
    public final PcsCalendlyMeetingVm viewModel;

    public RequestEventStatusUpdateContinuation(PcsCalendlyMeetingVm viewModel, CoroutineContinuation<? super RequestEventStatusUpdateContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The begin and end trace calls bracket the re-entry so the resumed step shows as one
        // trace section.
        TraceSection.begin("PcsCalendlyMeetingVm@2176.requestEventStatusUpdate$1");
        this.result = value;
        // sign bit marks the call as a resumption of the suspended method
        this.resultLabel |= Integer.MIN_VALUE;
        // On resumption the method gets null and false for its other parameters, plus this
        // continuation with the marked resultLabel and stored result.
        Object left = viewModel.requestEventStatusUpdate(null, null, null, false, this);
        TraceSection.end("PcsCalendlyMeetingVm@2176.requestEventStatusUpdate$1");
        return left;
    }
}
