/*
 * Keeps a per-room cache of anchor settings that are read through RoomFunctionApi, and sends
 * one-section updates back. Every getter can call fetchSettings, which makes one read request and
 * rewrites all cached fields together, falling back to empty default objects when the read fails.
 * The interval-checked getters refetch only after refreshInterval has passed since lastFetchTime.
 * The location getters instead fetch on each call, or wait for a fetch already running, using the
 * shared isRequesting flag. Most update methods send a request and then copy only the non-zero
 * fields into the cache, and the AI reply status is mirrored into the stored ai_live_auto_reply
 * setting.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.AgeRestrictionSettings
import com.bytedance.android.livesdk.chatroom.model.AnchorSettingsUpdateRequest
import com.bytedance.android.livesdk.chatroom.model.AnchorSettingsUpdateResponse
import com.bytedance.android.livesdk.chatroom.model.CommentSwitchSettings
import com.bytedance.android.livesdk.chatroom.model.ContentDisclosureSettings
import com.bytedance.android.livesdk.chatroom.model.EnigmaWhisperSwitchSettings
import com.bytedance.android.livesdk.chatroom.model.LocationIconDisplaySettings
import com.bytedance.android.livesdk.chatroom.model.UserAttrSettings
import com.bytedance.android.livesdk.chatroom.model.UserAttrSwitch
import com.bytedance.android.livesdk.chatroom.model.UserStats
import com.bytedance.android.livesdk.dataChannel.AgeRestrictionDefaultChanel
import com.bytedance.android.livesdk.function.RoomFunctionApi
import com.bytedance.android.livesdk.livesetting.LiveRoomFunctionUpdateIntervalSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the cache for the room given by roomId. A null dataChannel is passed to isAnchorWithFlag
 * as is, and causes the data-channel step in fetchSettings to be skipped.
 */
class RoomFunctionSettingsManager(
    val roomId: Long,
    val dataChannel: DataChannel?
) {
    // 缓存数据
    var commentSwitchSettings: CommentSwitchSettings? = null
    /**
     * These cache fields stay null until the first fetchSettings call, which replaces them with
     * response values or default objects.
     */
    var enigmaWhisperSettings: EnigmaWhisperSwitchSettings? = null
    var contentDisclosureSettings: ContentDisclosureSettings? = null
    var ageRestrictionSettings: AgeRestrictionSettings? = null
    /**
     * Stays 0 until a fetch or update writes it. Updates write 1 for shown and 2 for hidden.
     */
    var showLocationStatus: Long = 0L
    var userStats: UserStats? = null
    
    // 控制并发和时间
    var isRequesting = false
    /**
     * Starting at 0 makes the first interval check pass, because any current time minus 0 is
     * larger than the interval.
     */
    var lastFetchTime = 0L
    /**
     * Compared against differences of System.currentTimeMillis(), so it is treated as
     * milliseconds. For example, with an interval of 60000 and a fetch at time T, the next fetch
     * happens only after T+60000.
     */
    val refreshInterval =
        LiveRoomFunctionUpdateIntervalSetting.getInterval().toLong()
    /**
     * Only read when isAnchorWithFlag holds, and cleared on that path the first time fetchSettings
     * runs.
     */
    var isFirstLoad = true
    /**
     * A stored value of true maps to 1. False or null map to 2.
     */
    var aiCommentReplyStatus = if (SettingsHolder9.ai_live_auto_reply.getValue() == true) 1 else 2

    // 缓存的位置图标显示设置
    var locationIconDisplaySettings: LocationIconDisplaySettings? = null

    /**
     * 获取评论设置
     */
    suspend fun getCommentSettings(): CommentSwitchSettings? {
        // Refetches when the cache is older than refreshInterval, even if another fetch is already
        // in flight. The immediate resume hands back the cache, but a coroutine that is already
        // cancelled gets a CancellationException instead.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastFetchTime > refreshInterval) {
            fetchSettings()
        }
        // 通过可取消的挂起点返回缓存值
        return suspendCancellableCoroutine { it.resume(commentSwitchSettings) }
    }

    /**
     * 获取Enigma设置
     */
    suspend fun getEnigmaWhisperSettings(): EnigmaWhisperSwitchSettings? {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastFetchTime > refreshInterval) {
            fetchSettings()
        }
        return suspendCancellableCoroutine { it.resume(enigmaWhisperSettings) }
    }

    /**
     * 获取内容披露设置
     */
    suspend fun getContentDisclosureSettings(): ContentDisclosureSettings? {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastFetchTime > refreshInterval) {
            fetchSettings()
        }
        return suspendCancellableCoroutine { it.resume(contentDisclosureSettings) }
    }

    /**
     * 获取年龄限制设置
     */
    suspend fun getAgeRestrictionSettings(): AgeRestrictionSettings? {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastFetchTime > refreshInterval) {
            fetchSettings()
        }
        return suspendCancellableCoroutine { it.resume(ageRestrictionSettings) }
    }

    /**
     * 获取 AI 评论回复状态
     */
    suspend fun getAiCommentReplyStatus(): Int {
        val currentTime = System.currentTimeMillis()
        // Unlike the other interval getters, this one also skips the fetch while a request is
        // running, and returns the current status without waiting.
        if (currentTime - lastFetchTime > refreshInterval && !isRequesting) {
            fetchSettings()
        }
        return suspendCancellableCoroutine { it.resume(aiCommentReplyStatus) }
    }

    /**
     * 获取地点图标显示设置
     */
    suspend fun getLocationIconDisplaySettings(): LocationIconDisplaySettings? {
        // There is no interval check here, so a fetch runs on every call. If a request is already
        // in flight, the method polls every 100 ms until it clears and then reads what that fetch
        // cached.
        if (!isRequesting) {
            fetchSettings()
        } else {
            while (isRequesting) {
                delay(100L)
            }
        }
        return suspendCancellableCoroutine { it.resume(locationIconDisplaySettings) }
    }

    /**
     * 获取显示位置状态
     */
    suspend fun getShowLocationStatus(): Long {
        // Follows the same fetch-or-wait pattern as getLocationIconDisplaySettings, so the
        // returned status reflects the latest completed fetch.
        if (!isRequesting) {
            fetchSettings()
        } else {
            while (isRequesting) {
                delay(100L)
            }
        }
        return suspendCancellableCoroutine { it.resume(showLocationStatus) }
    }

    /**
     * 统一获取并解析所有设置
     */
    suspend fun fetchSettings() {
        // When isAnchorWithFlag holds, only the first call performs a read. Later calls return at
        // once and leave the cache and lastFetchTime unchanged.
        if (isAnchorWithFlag(dataChannel) && !isFirstLoad) {
            return
        }
        if (isAnchorWithFlag(dataChannel)) {
            isFirstLoad = false
        }

        // Set before the read so the location getters wait on it. It is reset afterwards in every
        // case, because failures are caught and turned into a null response.
        isRequesting = true

        val response = try {
            val api = ServiceLocator.getService<RoomFunctionApi>(RoomFunctionApi::class.java)
            api.requestAnchorSettingsRead(roomId)?.data
        } catch (e: Exception) {
            null
        }

        isRequesting = false

        // A null response, from a failure or missing data, resets these sections to freshly built
        // default objects instead of keeping older cached values.
        commentSwitchSettings = response?.settings?.commentSwitchSettings ?: CommentSwitchSettings()
        enigmaWhisperSettings = response?.settings?.enigmaWhisperSwitchSettings ?: EnigmaWhisperSwitchSettings()
        contentDisclosureSettings = response?.settings?.contentDisclosureSettings ?: ContentDisclosureSettings()
        userStats = response?.userStats
        
        // 更新用户属性
        showLocationStatus = response?.userAttrSettings?.userAttr?.find { it.attrType == 19L }?.status ?: 0L

        // 处理年龄限制
        if (response?.settings?.ageRestrictionSettings == null) {
            // Runs only when the response has no age restriction settings, and that includes any
            // failed read.
            dataChannel?.nU(AgeRestrictionDefaultChanel::class.java, true)
        }
        ageRestrictionSettings = response?.settings?.ageRestrictionSettings ?: AgeRestrictionSettings()
        
        // 处理 AI 评论回复
        response?.settings?.aiCommentReplySwitch?.let {
            // Any value other than 1 maps to 2. For example, a server value of 0 gives 2.
            val newStatus = if (it == 1) 1 else 2
            if (aiCommentReplyStatus != newStatus) {
                aiCommentReplyStatus = newStatus
                // The stored setting is written only when the status actually changes, keeping it
                // in step with the cache.
                SettingsHolder9.ai_live_auto_reply.setValue(aiCommentReplyStatus == 1)
            }
        } ?: run {
            // When the response has no switch value, the status is taken back from the stored
            // setting.
            aiCommentReplyStatus = if (SettingsHolder9.ai_live_auto_reply.getValue() == true) 1 else 2
        }

        // 处理位置图标设置
        locationIconDisplaySettings = response?.settings?.locationIconDisplaySettings

        // Stamped even after a failed read, so the interval getters also wait a full interval
        // before retrying.
        lastFetchTime = System.currentTimeMillis()
    }

    /**
     * 更新评论设置
     */
    suspend fun updateCommentSettings(commentSwitchSettings: CommentSwitchSettings): ExtraBaseResponse<AnchorSettingsUpdateResponse>? {
        try {
            // When isAnchorWithFlag holds, no request is sent and null is returned, but the cache
            // is still merged below.
            val response = if (!isAnchorWithFlag(dataChannel)) {
                val api = ServiceLocator.getService<RoomFunctionApi>(RoomFunctionApi::class.java)
                val request = AnchorSettingsUpdateRequest()
                request.commentSwitchSettings = commentSwitchSettings
                request.contentDisclosureSettings = null
                request.ageRestrictionSettings = null
                request.roomId = roomId
                api.requestAnchorSettingsUpdate(request)
            } else {
                null
            }
            // Merging happens only after the request returns. If it throws, the cache is untouched
            // and the exception is logged and rethrown.
            mergeCommentSettings(commentSwitchSettings)
            return response
        } catch (e: Exception) {
            Logger.e("RoomFunctionSettingsManager", "updateCommentSettings", e)
            throw e
        }
    }

    /**
     * 合并评论设置到缓存
     */
    fun mergeCommentSettings(settings: CommentSwitchSettings) {
        // A zero field means "not set" and is skipped. For example, chat=2 with muteDuration=0
        // updates only chat. Nothing changes while commentSwitchSettings is still null.
        settings.chat.takeIf { it != 0 }?.let { commentSwitchSettings?.chat = it }
        settings.chatL2.takeIf { it != 0 }?.let { commentSwitchSettings?.chatL2 = it }
        settings.chatSpamComments.takeIf { it != 0 }?.let { commentSwitchSettings?.chatSpamComments = it }
        settings.chatCommunityFlagged.takeIf { it != 0 }?.let { commentSwitchSettings?.chatCommunityFlagged = it }
        settings.chatCommunityFlaggedReview.takeIf { it != 0 }?.let { commentSwitchSettings?.chatCommunityFlaggedReview = it }
        settings.commentTray.takeIf { it != 0 }?.let { commentSwitchSettings?.commentTray = it }
        settings.muteDuration.takeIf { it != 0 }?.let { commentSwitchSettings?.muteDuration = it }
    }

    /**
     * 更新内容披露设置
     */
    suspend fun updateContentDisclosureSettings(contentDisclosureSettings: ContentDisclosureSettings) {
        try {
            val api = ServiceLocator.getService<RoomFunctionApi>(RoomFunctionApi::class.java)
            val request = AnchorSettingsUpdateRequest()
            request.commentSwitchSettings = null
            request.contentDisclosureSettings = contentDisclosureSettings
            request.ageRestrictionSettings = null
            request.roomId = roomId
            // The three fields below are copied into the cache only if this call returns. Any
            // exception is logged and swallowed, so the caller cannot detect a failure.
            api.requestAnchorSettingsUpdate(request)

            // The parameter shadows the cached field, so the cache must be reached through this.
            contentDisclosureSettings.openCommercialContentToggle.takeIf { it != 0 }?.let { this.contentDisclosureSettings?.openCommercialContentToggle = it }
            contentDisclosureSettings.promoteMyself.takeIf { it != 0 }?.let { this.contentDisclosureSettings?.promoteMyself = it }
            contentDisclosureSettings.promoteThirdParty.takeIf { it != 0 }?.let { this.contentDisclosureSettings?.promoteThirdParty = it }
        } catch (e: Exception) {
            Logger.e("RoomFunctionSettingsManager", "updateContentDisclosureSettings error", e)
        }
    }

    /**
     * 更新 Enigma 设置
     */
    suspend fun updateEnigmaSettings(enigmaWhisperSwitchSettings: EnigmaWhisperSwitchSettings): ExtraBaseResponse<AnchorSettingsUpdateResponse>? {
        try {
            val response = if (!isAnchorWithFlag(dataChannel)) {
                val api = ServiceLocator.getService<RoomFunctionApi>(RoomFunctionApi::class.java)
                val request = AnchorSettingsUpdateRequest()
                request.enigmaWhisperSwitchSettings = enigmaWhisperSwitchSettings
                request.contentDisclosureSettings = null
                request.ageRestrictionSettings = null
                request.roomId = roomId
                api.requestAnchorSettingsUpdate(request)
            } else {
                null
            }
            // Only a non-zero enigmaWhisper value is copied, and this happens both after a sent
            // request and on the skipped-request path.
            enigmaWhisperSwitchSettings.enigmaWhisper.takeIf { it != 0 }?.let { enigmaWhisperSettings?.enigmaWhisper = it }
            return response
        } catch (e: Exception) {
            Logger.e("RoomFunctionSettingsManager", "updateEnigmaSettings", e)
            throw e
        }
    }

    /**
     * 更新年龄限制设置
     */
    suspend fun updateAgeRestrictionSettings(ageRestrictionSettings: AgeRestrictionSettings) {
        try {
            val api = ServiceLocator.getService<RoomFunctionApi>(RoomFunctionApi::class.java)
            val request = AnchorSettingsUpdateRequest()
            request.commentSwitchSettings = null
            request.contentDisclosureSettings = null
            request.ageRestrictionSettings = ageRestrictionSettings
            request.roomId = roomId
            // Errors are logged and swallowed as in updateContentDisclosureSettings, and the cache
            // changes only after a returned call.
            api.requestAnchorSettingsUpdate(request)

            ageRestrictionSettings.ageRestricted.takeIf { it != 0 }?.let { this.ageRestrictionSettings?.ageRestricted = it }
        } catch (e: Exception) {
            Logger.e("RoomFunctionSettingsManager", "updateAgeRestrictionSettings error", e)
        }
    }

    /**
     * 更新显示位置设置
     */
    suspend fun updateShowLocationSetting(value: Boolean): ExtraBaseResponse<AnchorSettingsUpdateResponse> {
        try {
            val api = ServiceLocator.getService<RoomFunctionApi>(RoomFunctionApi::class.java)
            val request = AnchorSettingsUpdateRequest()
            request.commentSwitchSettings = null
            request.contentDisclosureSettings = null
            request.ageRestrictionSettings = null
            // Sends exactly one user attribute switch with attrType 19, which is the same
            // attribute fetchSettings reads into showLocationStatus.
            val userAttrSettings = UserAttrSettings()
            val userAttr = userAttrSettings.userAttr
            userAttr.add(UserAttrSwitch().apply {
                this.attrType = 19L
                this.status = if (value) 1L else 2L
            })
            request.userAttrSettings = userAttrSettings
            request.roomId = roomId
            val response = api.requestAnchorSettingsUpdate(request)
            // The cache is set as soon as the call returns. Exceptions are logged and rethrown,
            // leaving the previous status in place.
            showLocationStatus = if (value) 1L else 2L
            return response
        } catch (e: Exception) {
            Logger.e("RoomFunctionSettingsManager", "updateShowLocationSetting error", e)
            throw e
        }
    }

    /**
     * 更新 AI 评论回复开关
     */
    suspend fun updateAiCommentReplySwitch(z: Boolean) {
        // When isAnchorWithFlag holds, nothing is sent and neither the cache nor the stored
        // setting changes.
        if (isAnchorWithFlag(dataChannel)) return

        val api = ServiceLocator.getService<RoomFunctionApi>(RoomFunctionApi::class.java)
        val request = AnchorSettingsUpdateRequest()
        request.commentSwitchSettings = null
        request.contentDisclosureSettings = null
        request.ageRestrictionSettings = null
        request.aiCommentReplySwitch = if (z) 1 else 2
        request.roomId = roomId
        
        val response = api.requestAnchorSettingsUpdate(request)
        // A non-zero status code throws ApiException before either value is written, so the cache
        // and the stored setting keep their old values. Exceptions from the API call propagate
        // without being logged.
        if (response.statusCode != 0) {
            throw ApiException(response.statusCode)
        }
        aiCommentReplyStatus = if (z) 1 else 2
        SettingsHolder9.ai_live_auto_reply.setValue(z)
    }
}
