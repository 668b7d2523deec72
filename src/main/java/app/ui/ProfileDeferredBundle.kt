/*
 * Holds the in-flight user, section and layout requests and merges their results into one
 * ProfileData.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.network.response.BaseResponse
import kotlinx.coroutines.Deferred
import webcast.api.room.ComponentLayoutConfig
import webcast.api.room.PreloadRoomData
import webcast.api.user.UserExtra

class ProfileDeferredBundle(
    val userRequest: Deferred<BaseResponse<User, UserExtra>>,
    val cellRequests: Map<ProfileCardSection, Deferred<Any?>>,
    val layoutConfigRequest: Deferred<ComponentLayoutConfig?>
) {
    /**
     * The awaits run one after another, but the tasks were already started, so the total wait is
     * about that of the slowest task.
     */
    suspend fun assembleResult(): ProfileData {
        val profileData = userRequest.await()
        // Keys stay the same sections, and a value may be null.
        val sectionResults = cellRequests.mapValues { it.value.await() }
        val layoutConfig = layoutConfigRequest.await()
        LiveLogger.log(
            "LiveProfileRepository",
            "buildLiveProfileResponseForPreload, response error = ${profileData.LJ} status = ${profileData.statusCode}"
        )
        val extra = profileData.extra
        // Preload room fields come from the user response's extra, not from the profile card.
        val preloadRoom = PreloadRoomData().apply {
            room = extra.preloadRoom
            preloadEmptyReason = extra.preloadEmptyReason
        }
        return ProfileData(
            profileData.data,
            preloadRoom,
            sectionResults,
            profileData.LIZIZ,
            profileData.statusCode,
            layoutConfig
        )
    }
}
