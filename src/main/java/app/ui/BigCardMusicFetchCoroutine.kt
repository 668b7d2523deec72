/*
 * Fetches the big-card background music config and caches its play URL and expiry in
 * RequestThrottle. If big cards are enabled and a clip ID list exists, it rotates through that
 * list and stores the chosen ID so the next call picks the following one. Otherwise it requests
 * the config without a clip. Any exception clears both cached values.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.model.BigCardMusicUrlResponse

suspend fun fetchMusicConfig() {
    SystemTrace.beginSection("BigCardMusicConfig@2c8.fetchMusicConfig$1")
    try {
        val response: BigCardMusicUrlResponse = if (BigCardUtils.isBigCardEnabled()) {
            val bgmIdList = BigCardUtils.bigCardConfig.value.bigCardBgmIdList
            if (bgmIdList.isEmpty()) {
                CoroutineAwaitUtils.await(RelationConfigApi.service.fetchConfig(1))
            } else {
                // Move on to the clip after the last stored one, wrapping around the list
                var newIndex = 0 + (bgmIdList.indexOf(MusicPreferences.preferences().getString("music_clip_id", "")) + 1) % bgmIdList.size
                // Example with three clips: a missing stored ID gives indexOf -1, so (-1+1)%3 = 0.
                // The last clip gives (2+1)%3 = 0 again. These clamps only guard the bounds.
                if (newIndex < 0) {
                    newIndex = 0
                }
                if (newIndex > bgmIdList.size - 1) {
                    newIndex = bgmIdList.size - 1
                }
                val musicClipId = bgmIdList[newIndex]
                LogBuilders.release(LogBuilders.newBuilder().append("load big card BGM clip ID ").append(musicClipId))
                MusicPreferences.preferences().storeString("music_clip_id", musicClipId)
                CoroutineAwaitUtils.await(RelationConfigApi.service.fetchConfigWithClip(1, musicClipId))
            }
        } else {
            CoroutineAwaitUtils.await(RelationConfigApi.service.fetchConfig(1))
        }
        // Only status code 0 updates the cache; any other code keeps the earlier values.
        if (response.status_code == 0) {
            RequestThrottle.cachedToken = response.mediaPlayInfo.mediaPlayUrl
            RequestThrottle.expireTime = response.mediaPlayInfo.mediaExpireTime
        }
    } catch (e: Exception) {
        ExceptionLogger.log(e)
        RequestThrottle.cachedToken = ""
        RequestThrottle.expireTime = 0L
    }
    SystemTrace.endSection("BigCardMusicConfig@2c8.fetchMusicConfig$1")
}
