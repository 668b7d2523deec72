/*
 * Emits any cached booking data for the room first. It then polls the repository once per interval
 * in the polling setting and emits each successful result with a flag telling whether polling has
 * stopped. Polling stops after the last interval, or earlier once data no longer needs queueing
 * and has a non-blank booking URL. Successful non-null data is written back to the shared cache
 * under the room id.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.pcs.PcsCalendlyBookingUrlPollingIntervalSetting
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import kotlinx.coroutines.flow.FlowCollector
import webcast.api.smb.SMBBookingEventResponse

internal class FetchMeetingDataPollingCoroutine(
    private val repository: MeetingDataRepository,
    private val roomId: String,
    private val startTime: Long,
    private val tag: String,
    private val endTime: Long,
) {
    suspend operator fun invoke(
        collection: FlowCollector<Result<Pair<SMBBookingEventResponse.ResponseData?, Boolean>>>,
    ) {
        TraceSection.begin("PcsCalendlyMeetingRepository@3104.fetchMeetingDataPollingAndCache\$1")
        try {
            // An empty room id skips the cache on both read and write, so such a room never gets
            // cached data emitted.
            val cachedValue = if (roomId.isEmpty()) null else MeetingDataCache.entries[roomId]
            if (cachedValue != null) {
                // The cached emission is flagged false because it never ends polling.
                collection.emit(Result.success(Pair(cachedValue, false)))
            }
            Logger20.info(
                collection::class.simpleName,
                "Emitted cache data."
            )
            try {
                var pollingQuit = false
                var gotSuccessfulData = false
                val iterator = PcsCalendlyBookingUrlPollingIntervalSetting.value.iterator()
                while (iterator.hasNext()) {
                    // Each setting entry is parsed to a long and used as the wait before that
                    // round's fetch. With an empty list no fetch happens.
                    val interval = CastLongProtector.parseLong(iterator.next())
                    DelayHelper.wait(interval)
                    // The last interval always ends polling.
                    pollingQuit = !iterator.hasNext()
                    val result = repository.getApiFetchResult(
                        startTime,
                        endTime,
                        roomId,
                        tag
                    )
                    if (result.isSuccess) {
                        val data = result.getOrThrow()
                        // For example, needToQueue false with a non-blank URL stops polling even
                        // if intervals remain, while needToQueue true keeps polling until the list
                        // runs out.
                        if (data != null && !data.needToQueue && ViewUtils.isNonBlank(data.bookingEventUrl)) {
                            pollingQuit = true
                        }
                        if (data != null && roomId.isNotEmpty()) {
                            MeetingDataCache.entries[roomId] = data
                        }
                        gotSuccessfulData = true
                        collection.emit(Result.success(Pair(data, pollingQuit)))
                    }
                    val exception = result.exceptionOrNull()
                    // A failure is emitted only on the final round and only if no round has
                    // succeeded. With two intervals, fail then fail emits one failure, while
                    // success then fail emits none.
                    if (exception != null && !gotSuccessfulData && pollingQuit) {
                        collection.emit(Result.failure(exception))
                    }
                    if (pollingQuit) break
                }
            } catch (unhandledFetchError: Exception) {
                Logger20.error(
                    collection::class.simpleName,
                    "Unhandled exception in fetch flow.",
                    unhandledFetchError
                )
                collection.emit(Result.failure(unhandledFetchError))
            }
        } finally {
            TraceSection.end("PcsCalendlyMeetingRepository@3104.fetchMeetingDataPollingAndCache\$1")
        }
    }
}
