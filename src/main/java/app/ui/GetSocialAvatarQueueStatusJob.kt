/*
 * Runs the queue-status request on the given API between a begin and an end trace marker and
 * returns its response unchanged.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.socialavatar.network.SocialAvatarCreationApi

/**
 * SafeSocialAvatarNetworkAPIImpl 中 getSocialAvatarQueueStatus 的请求任务，
 * 请求前后记录 TraceSection。
 */
suspend fun getSocialAvatarQueueStatusJob(api: SocialAvatarCreationApi): Any? {
    TraceSection.begin("SafeSocialAvatarNetworkAPIImpl@7c9f.getSocialAvatarQueueStatus\$2")
    val response = api.getSocialAvatarQueueStatus()
    // If the request throws, this end marker is skipped.
    TraceSection.end("SafeSocialAvatarNetworkAPIImpl@7c9f.getSocialAvatarQueueStatus\$2")
    return response
}
