/*
 * Runs one booking-event fetch on Dispatchers2.ioDispatcher and returns its result. The repository
 * keeps no state of its own, and cache only exposes the shared MeetingDataCache object.
 */
package app.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import webcast.api.smb.SMBBookingEventResponse

class MeetingDataRepository {
    val cache = MeetingDataCache

    suspend fun getApiFetchResult(
        eventId: Long,
        requestTime: Long,
        roomId: String,
        tag: String,
    ): Result<SMBBookingEventResponse.ResponseData?> {
        // A new empty holder is made for each call, so no value carries over from one fetch to the
        // next.
        val existingHolder = Ref.ObjectRef<SMBBookingEventResponse.ResponseData>()
        return withContext(Dispatchers2.ioDispatcher) {
            FetchBookingEventBlock(
                existingHolder,
                roomId,
                eventId,
                tag,
                requestTime
            ).invoke(this)
        }
    }
}
