/*
 * Suspend lambda that sets a loading status on the captured view model: PARTIAL_LOADING when its
 * partial data is empty, LOADING otherwise. invoke creates a copy on the given continuation
 * through create and runs the body right away with Unit. The body rethrows a failed incoming
 * result before it touches the view model.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm$fetchMeetingData$1$1", f = "PcsCalendlyMeetingVm.kt", l = {}, m = "invokeSuspend")
public final class MeetingStateUpdater extends SuspendLambda implements Function2 {
    public final PcsCalendlyMeetingVm vm;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PcsCalendlyMeetingVm@2176.fetchMeetingData$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        PcsCalendlyMeetingVm pcsCalendlyMeetingVm = this.vm;
        // This is the same emptiness test the event collector uses on failure, so loading and
        // failure both switch to their partial variants under the same condition.
        if (StringUtils13.isEmpty(pcsCalendlyMeetingVm.getPartialData())) {
            pcsCalendlyMeetingVm.setStatus(ErrorInfo20.PARTIAL_LOADING);
        } else {
            pcsCalendlyMeetingVm.setStatus(ErrorInfo20.LOADING);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PcsCalendlyMeetingVm@2176.fetchMeetingData$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MeetingStateUpdater(PcsCalendlyMeetingVm pcsCalendlyMeetingVm, Continuation<? super MeetingStateUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.vm = pcsCalendlyMeetingVm;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only vm carries over to the new instance; the first argument passed to create is not
        // used.
        return (Continuation<Unit>) (Continuation) new MeetingStateUpdater(this.vm, (Continuation) continuation);
    }
}
