/*
 * Keeps the suspension state of fetchMeetingDataServer on the repository. On resumption,
 * invokeSuspend stores the delivered value in result, flags label, and calls that method again
 * with placeholder arguments and this continuation. If the call suspends again, the suspension
 * marker is returned unchanged. Otherwise the value is boxed in Result2 before it is returned.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.model.PcsCalendlyMeetingRepository", f = "PcsCalendlyMeetingRepository.kt", l = 84, m = "fetchMeetingDataServer-yxL6bBk")
public final class FetchMeetingDataServerContinuation extends SuspendContinuationImpl {
    public final MeetingDataRepository repository;
    public Object result;
    public int label;

    public FetchMeetingDataServerContinuation(MeetingDataRepository meetingDataRepository, Continuation<? super FetchMeetingDataServerContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = meetingDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PcsCalendlyMeetingRepository@3104.fetchMeetingDataServer$1");
        this.result = obj;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        Object meetingDataServer = this.repository.fetchMeetingDataServer(0L, 0L, null, null, this);
        // The marker must be tested before boxing; a boxed marker would no longer be recognized as
        // a suspension by the caller.
        if (meetingDataServer == CoroutineSingletons.getCoroutineSuspended()) {
            TraceLogger.end("PcsCalendlyMeetingRepository@3104.fetchMeetingDataServer$1");
            return meetingDataServer;
        }
        Result2 box = Result2.box(meetingDataServer);
        TraceLogger.end("PcsCalendlyMeetingRepository@3104.fetchMeetingDataServer$1");
        return box;
    }
}
