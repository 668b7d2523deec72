/*
 * Handles a finished invite-list request for one section. It clears the section's requesting flag
 * and validates the data. On success it may keep the response as a preload cache with a delayed
 * clear, then hands the data to each callback registered for the section and removes those
 * callbacks. An empty or invalid first attempt repeats the request through innerFetchUserListData
 * with isRetryRequest true, and a failed retry reports failure instead. TraceLogger begin and end
 * calls bracket the whole handler.
 */
package app.ui

import X._0FfG
import Y.ARunnableS98S0100000_13
import android.os.SystemClock
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListExtra
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS575S0100000_13

class InviteListFetchCallback<T>(
    val section: InviteSectionType,
    val isRetryRequest: Boolean,
    val source: String,
    val scene: Int,
    val isPreload: Boolean,
    val startTime: Long,
    val cacheDelayMillis: Long,
    val cacheEntry: CoHostResponseCache,
    val channel: DataChannel,
    val roomId: Long,
    val pageOffset: Long,
    val topViewerUid: Long,
    val listener: BaseCoHostListCallback,
    val clientLogId: String,
    val entrance: Int?
) : _0FfG {

    override fun accept(t: Any?) {
        TraceLogger.begin("CoHostInviteListRepo@4a97.innerFetchUserListData\$2")
        val response = t as BaseResponse
        LinkMicSessionApi.Companion.checkResponse(response, null)
        // Runs before the response is checked, so the flag is cleared on both the success path and
        // the failure path.
        InviteListRepo.setRequesting(false, section)

        val result = response.data as RivalsListsData?
        val collapseData = InviteListRepo.isValidResponse(result, isRetryRequest, section)

        if (result != null && collapseData) {
            // Counts the callbacks waiting on this section. Zero means nothing is waiting for the
            // data.
            val registeredCount = InviteListRepo.callbacks.entries
                .filter { it.key.section == section }
                .count()
            Logger.info(
                "CoHostInviteListRepo",
                "innerFetchUserListData success, source:" + source +
                    " scene:" + scene +
                    " section:" + section +
                    " nonPreloadCallbackCount:" + registeredCount +
                    " isPreload:" + isPreload +
                    " isRetryRequest:" + isRetryRequest
            )
            // An elapsed duration measured from startTime. It is passed to the callbacks and to
            // the cache entry.
            val responseTime = TimeUtils5.currentTime() - startTime
            // Caches only when nobody is waiting, the request was a preload and a positive delay
            // is set. For example, a preload with cacheDelayMillis 30000 and no callbacks is
            // stored and then cleared 30 seconds later.
            if (registeredCount == 0 && isPreload && cacheDelayMillis > 0) {
                InviteListRepo.cachedResponses[section] = response
                cacheEntry.lastAccessTime = responseTime
                InviteListRepo.responseCaches[section] = cacheEntry
                // Schedule the delayed clear of the cached response for this section
                Logger.info("CoHostInviteListRepo", "clearCachedResponseDelay section:$section")
                val handler = InviteListRepo.handler
                // Removing earlier messages tokened with this section first keeps a single pending
                // clear per section, so a newer preload restarts the countdown.
                handler.removeCallbacksAndMessages(section)
                // Uses uptime, the clock that Handler's postAtTime expects.
                ViewUtils5.postAtTime(
                    handler,
                    ARunnableS98S0100000_13(section, 315),
                    section,
                    SystemClock.uptimeMillis() + cacheDelayMillis
                )
            }

            val data = response.extra as RivalsListExtra?
            val extra = response.message
            val responseInfo = CoHostCacheUtils.fromResponse(response)

            val finalSection = section
            // Callbacks registered for other sections are skipped and wait for their own
            // responses.
            InviteListRepo.callbacks.entries.forEach {
                if (it.key.section == finalSection) {
                    it.key.onSuccess(data, result, extra, responseTime, responseInfo)
                }
            }

            // Callbacks are removed after the loop, not while forEach is walking the entries.
            InviteListRepo.callbacks.entries.removeAll(AwS575S0100000_13(finalSection, 924))
            InviteListRepo.onRequestFinished(finalSection, "callbackSuccess")
        } else {
            Logger.error(
                "CoHostInviteListRepo",
                "innerFetchUserListData fail due to empty response, source:" + source +
                    " scene:" + scene +
                    " section:" + section +
                    " isRetryRequest:" + isRetryRequest
            )
            // A retry that also comes back empty ends with EmptyResponseError, so at most one
            // retry follows a first attempt.
            if (isRetryRequest) {
                InviteListRepo.notifyFailure(EmptyResponseError(), section)
            } else {
                // Repeats the same request with isRetryRequest set to true, keeping the original
                // preload flag and delay.
                InviteListRepo.innerFetchUserListData(scene, roomId, pageOffset, topViewerUid, cacheDelayMillis, listener, section, channel, entrance, source, clientLogId, true, isPreload)
            }
        }
        TraceLogger.end("CoHostInviteListRepo@4a97.innerFetchUserListData\$2")
    }
}
