/*
 * Stateless helpers for the countdown-for-all play: room and channel ids, role checks, user
 * lookup, effect resource ids, effect list loading, change-detecting setters, settings lookup and
 * banner JSON. getEffectIds wraps the callback-based fetchEffectList in a suspend call.
 * buildBannerJson turns a content plus values the caller works out (remaining time, top user,
 * effect urls, added duration) into a "countdown_for_all" banner object. That object takes one of
 * two shapes depending on the play status.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.liveinteract.multilive.model.GetUserPlaySettingsResponse
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONArray
import org.json.JSONObject
import webcast.data.multi_guest_play.CountdownForAllContent

object CountdownForAllUtil {
    
    fun getChannelId(): Long = LiveViewUtils.getChannelId()
    
    fun getRoomId(): Long = LiveViewUtils.getRoomId()
    
    fun isAudienceRole(): Boolean = LinkUserHelper.getCurrentRole() == LinkRole.AUDIENCE
    
    /**
     * The lookup is chosen by role. An anchor reads the player from the anchor user manager's
     * session; everyone else reads it from the guest user manager's primary state. The result is
     * null when the manager is missing, has a different type, or has no player with that id.
     */
    fun getUserById(userId: Long): User? {
        return if (currentUserIsAnchor()) {
            (ScopedInjector.injector.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as? AnchorUserManager)
                ?.getSession()?.getPlayer(userId)?.mUser
        } else {
            (ScopedInjector.injector.get("MULTI_GUEST_V3_GUEST_USER_MANAGER") as? GuestUserManager)
                ?.getPrimaryState()?.getPlayer(userId)?.user
        }
    }

    /**
     * A null effect, a null id and the id "0" all map to an empty string.
     */
    fun getEffectResourceId(liveEffect: LiveEffect?): String {
        val id = liveEffect?.getResourceId()
        return if (id != null && id != "0") id else ""
    }

    /**
     * Suspends until fetchEffectList calls back. A null list becomes an empty list, so a blank
     * panel id resumes at once with no ids. switchThread is false, so the callback is not moved to
     * the main thread.
     */
    suspend fun getEffectIds(effectPanelId: String): List<String> = suspendCoroutine { continuation ->
        fetchEffectList(effectPanelId, false) { _, effectIds ->
            continuation.resume(effectIds ?: emptyList())
        }
    }

    /**
     * The setter runs only when the users differ by equals; the boolean tells the caller whether
     * anything changed.
     */
    fun setTop1User(prevUser: User?, newUser: User?, setter: (User?) -> Unit): Boolean {
        if (newUser != prevUser) {
            setter(newUser)
            Logger.debug("cfaUtil", "set top1UserLiveData: ${newUser?.id}")
            return true
        }
        return false
    }

    /**
     * The same change check as setTop1User, applied to effect ids: equal values, including two
     * nulls, leave the setter uncalled.
     */
    fun setEffectId(prevEffectId: String?, newEffectId: String?, setter: (String?) -> Unit): Boolean {
        if (newEffectId != prevEffectId) {
            setter(newEffectId)
            Logger.debug("cfaUtil", "set effectId: $newEffectId")
            return true
        }
        return false
    }

    /**
     * A blank panel id calls back straight away with a null list, posted to the main thread when
     * switchThread is true and run directly otherwise.
     */
    fun fetchEffectList(effectPanelId: String, switchThread: Boolean, callback: (String?, List<String>?) -> Unit) {
        if (effectPanelId.isBlank()) {
            if (switchThread) {
                runOnMainThread { callback(effectPanelId, null) }
            } else {
                callback(effectPanelId, null)
            }
            return
        }
        // Return value is not used
        ServiceLocator.getService(IEffectService::class.java).liveEffectDataProvider
        val panelConfig = CountdownConfigHelper.getConfig().effectPanel
        // The fetch uses the effect panel config from CountdownConfigHelper. switchThread is
        // handed on to EffectListFetchCallback.
        EffectDownloader.fetchEffectPanel(panelConfig,
            effectPanelId,
            EffectListFetchCallback(callback, switchThread)
        )
    }

    /**
     * Returns int64Value only when the key exists and its fieldType is 2; otherwise it returns
     * defaultValue. A missing settings object, a missing key and any other field type all give the
     * default.
     */
    fun getSettingLong(settings: GetUserPlaySettingsResponse.ResponseData?, key: String, defaultValue: Long): Long {
        return settings?.settingsValueMap?.get(key)?.takeIf { it.fieldType == 2 }?.int64Value ?: defaultValue
    }

    fun buildBannerJson(
        content: CountdownForAllContent,
        remainDuration: Long,
        topUser: User?,
        effectUrls: List<String>,
        addDuration: Long
    ): JSONObject {
        return JSONObject().apply {
            put("bannerType", "countdown_for_all")
            put(
                "data", JSONObject().apply {
                    // A play status of 1 or 2 produces the status-1 shape with the timer, top user
                    // and effects. Any other status produces the status-0 shape with a guest rank.
                    if (content.playStatus != 1 &&
                        content.playStatus != 2
                    ) {
                        put("status", 0)
                        val targetScore = content.playConfig?.targetScore ?: 0L
                        // The rank keeps every player whose score is at least the target. For
                        // example, a target of 100 with scores 120 and 80 gives one entry. Each
                        // entry's avatar is the first thumbnail url, or "" when there is none.
                        val rankList = content.playUsers
                            .filter { it.score >= targetScore }
                            .map { user ->
                                mapOf(
                                    "name" to user.nickname,
                                    "avatar" to (if (user.avatarThumb?.urls?.isNotEmpty().isTrue()) {
                                        user.avatarThumb?.urls?.let { ListProtector.get(it, 0) }
                                    } else {
                                        ""
                                    })
                                )
                            }
                        // With a target of 0 every player qualifies, but the target check sends
                        // that case to the top-user fallback anyway.
                        if (rankList.isNotEmpty() && targetScore > 0) {
                            put("guest_rank", JSONArray(rankList))
                            put("is_reach_score_target", true)
                        } else {
                            // The fallback rank holds just the top user, or is an empty array when
                            // there is none, and always reports the target as not reached.
                            val topUserInfo = if (topUser != null) {
                                JSONArray(
                                    listOf(mapOf(
                                        "name" to topUser.formatName(),
                                        "avatar" to (if (topUser.avatarThumb?.urls?.isNotEmpty().isTrue()) {
                                            topUser.avatarThumb?.urls?.let { ListProtector.get(it, 0) }
                                        } else {
                                            ""
                                        })
                                    ))
                                )
                            } else JSONArray()
                            put("guest_rank", topUserInfo)
                            put("is_reach_score_target", false)
                        }
                    } else {
                        put("status", 1)
                        // The play id is written twice, as a number under count_down_for_all_id
                        // and as a string under play_id.
                        put("count_down_for_all_remaining_duration", remainDuration)
                        put("count_down_for_all_id", content.playId)
                        put("play_id", content.playId.toString())
                        content.playConfig?.let { cfg ->
                            if (cfg.targetScore > 0) put("target_score", cfg.targetScore)
                        }
                        if (topUser != null) {
                            put("top_one_name", topUser.formatName().orEmpty())
                            // When the top user has no thumbnail urls, top_one_avatar is left out
                            // here, whereas the branch with no top user writes "".
                            topUser.avatarThumb?.urls?.takeIf { it.isNotEmpty() }?.let {
                                put("top_one_avatar", ListProtector.get(it, 0))
                            }
                            // A listed top user below the target score leaves the flag unset
                            content.playConfig?.let { cfg ->
                                if (cfg.targetScore > 0) {
                                    // A top user missing from playUsers gets false, and one
                                    // scoring at or above the target gets true. For example, with
                                    // a target of 100, a score of 150 sets true.
                                    content.playUsers
                                        .find { it.userId == topUser.id }?.let { player ->
                                            if (player.score >= cfg.targetScore) {
                                                put("is_reach_score_target", true)
                                            }
                                        } ?: put("is_reach_score_target", false)
                                } else {
                                    put("is_reach_score_target", false)
                                }
                            } ?: put("is_reach_score_target", false)
                        } else {
                            put("top_one_name", "")
                            put("top_one_avatar", "")
                            put("is_reach_score_target", false)
                        }
                        // effect_image_url is always written in this shape; add_extra_duration
                        // appears only when the added duration is positive.
                        put("effect_image_url", JSONArray(effectUrls))
                        if (addDuration > 0) {
                            put("add_extra_duration", addDuration)
                        }
                    }
                }
            )
        }.also {
            // The finished banner is logged as a string before it is returned.
            Logger.debug("count_down_for_all_multi_guest_show", jsonToString(it))
        }
    }

}
