/*
 * Builds and collects the meeting-data pipeline for the view model. A cold flow polls the
 * repository, then passes through a state-updating stage and an error-logging stage. Results with
 * the same booking key as the one before are dropped, and the rest go to a collector bound to the
 * same view model. Nothing is fetched until collect subscribes at the end.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm
import kotlinx.coroutines.flow.flow
import webcast.api.smb.SMBBookingEventResponse

internal class FetchMeetingDataLambda2(
    private val vm: PcsCalendlyMeetingVm,
    private val eventId: Long,
    private val tag: String,
    private val requestTime: Long,
) {
    suspend operator fun invoke() {
        TraceSection.begin("PcsCalendlyMeetingVm@2176.fetchMeetingData\$1")
        try {
            // The repository and room id are read once here, so a room change while polling runs
            // is not picked up.
            val repository = vm.repository
            val roomId = vm.getRoomId()
            val pollingFlow = flow<Result<Pair<SMBBookingEventResponse.ResponseData?, Boolean>>> {
                // eventId and requestTime fill the slots the polling class calls startTime and
                // endTime. It passes them back in that same order to getApiFetchResult, so the
                // values still line up.
                FetchMeetingDataPollingCoroutine(repository, roomId, eventId, tag, requestTime).invoke(this)
            }
            val stateUpdateFlow = ChannelFlowWrapper(MeetingStateUpdater(vm), pollingFlow, 6)
            val errorLoggingFlow = ChannelFlowWrapper(MeetingFlowErrorLogger(), stateUpdateFlow, 1)
            // Results with the same booking key are not collected twice in a row.
            val distinctFlow = FlowUtils2.distinctUntilChanged(MeetingDataComparator(vm), errorLoggingFlow)
            distinctFlow.collect(MeetingDataCollector(vm))
        } finally {
            TraceSection.end("PcsCalendlyMeetingVm@2176.fetchMeetingData\$1")
        }
    }
}
