/*
 * Answers named action-bar config keys from an ActionBarMetaData request and hands every other
 * case to a fallback provider. fetchConfig maps each key to one field of the request, or to a
 * value derived from the request time. Time-based keys all go through currentTimeSeconds, which
 * reads a light-interaction platform switch to choose between the request's local and server
 * seconds. The fallback is used when the request is not ActionBarMetaData, when the key is not
 * matched, or when the mapped value is null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.actionbar.serviceimpl.ActionBarMetaData
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ActionBarMetaProvider : ActionBarConfigSource {

    /**
     * Built on the first delegation and then reused for every later fallback call on this
     * instance.
     */
    private val fallbackProvider: ActionBarConfigSource by lazy {
        AvatarProvider1()
    }

    /**
     * For an ActionBarMetaData request this returns the mapped field if it is non-null. In every
     * other case, including the light-interaction key with no exit bean, the same key and request
     * go to the fallback unchanged.
     */
    override fun fetchConfig(key: String, request: ActionBarRequest): Any? {
        if (request is ActionBarMetaData) {
            // Branches that use return skip the null check below, so their results come back as
            // they are.
            val value: Any? = when (key) {
                "streak_can_display_promotional_widget" -> request.streakCanDisplayPromotionalWidget
                "is_streak_pet_widget_showing" -> request.isStreakPetWidgetShowing
                "is_game_challenge_ab_enabled_on_client_single_chat" -> request.isGameChallengeABEnabledOnClientSingleChat
                "group_live_action_type" -> request.groupLiveActionType
                "biz_info_photo_swap_status" -> request.bizInfoPhotoSwapStatus
                "has_streak_reminder_inline_msg" -> request.hasStreakReminderInlineMsg
                "is_group_chat_valid" -> request.isGroupChatValid
                "relative_date_time" -> currentTimeSeconds(request)
                "current_user_dm_permission" -> request.currentUserDMPermission
                "shared_feed_entrance_status" -> request.sharedFeedEntranceStatus
                "effects_state_is_fetched" -> request.effectsStateIsFetched
                "latest_message_type" -> request.latestMessageType
                "is_game_challenge_ab_enabled_on_client_group_chat" -> request.isGameChallengeABEnabledOnClientGroupChat
                "peer_user_can_messaged" -> request.peerUserCanMessaged
                "biz_info_group_shot_status" -> request.bizInfoGroupShotStatus
                "push_type" -> request.alveVexType
                "peer_hit_streak_pet_hatching_exp" -> request.peerHitStreakPetHatchingExp
                "online_status" -> request.onlineStatus
                "im_bulletin_board_type" -> request.imBulletinBoardType
                "social_avatar_expressions" -> request.aiMojiExpressionList
                "follower_status" -> request.followerStatus
                "is_recommend" -> request.isRecommend
                "live_event_action_bar_enable" -> request.enableGroupLiveEvent
                "peer_user_have_birthday" -> request.peerUserHaveBirthday
                "should_move_group_live_to_last" -> request.shouldMoveGroupLiveToLast
                "peer_hit_ai_theater_exp" -> request.peerHitAITheaterExp
                "photo_swap_experiment_enabled" -> request.photoSwapExperimentEnabled
                "is_fan_group_chat" -> request.isFanGroupChat
                "entered_chat" -> request.enteredChat
                "from_path" -> request.fromPath
                "a_src" -> request.lastShowMsgAsrc
                "is_block" -> request.isBlock
                "conversation_has_active_streak" -> request.conversationHasActiveStreak
                "biz_info_camera_status" -> request.bizInfoCameraStatus
                "has_group_streak_egg_entrance" -> request.hasGroupStreakEggEntrance
                "peer_hit_streak_pet_exp" -> request.peerHitStreakPetExp
                "has_created_social_avatar" -> request.aiMojiIsReady

                // 当天已过去的秒数
                "relative_day_time" -> {
                    // Uses the device's default time zone. For a request time of 10:30:15 local,
                    // the result is 10*3600 + 30*60 + 15 = 37815.
                    val calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.ROOT)
                    // The request time is in seconds, but Calendar expects milliseconds.
                    calendar.timeInMillis = currentTimeSeconds(request) * 1000
                    (calendar[Calendar.HOUR_OF_DAY] * 3600 + calendar[Calendar.MINUTE] * 60 + calendar[Calendar.SECOND]).toLong()
                }

                "conversation_type" -> request.conversationType
                "streak_group_pet" -> request.enableStreakGroupPet
                "biz_info_avatar_duo_status" -> request.bizInfoAvatarDuoStatus
                "latest_message_send_from_me" -> request.latestMessageSendFromMe
                "user_last_message_sending_time_diff_from_now" -> request.lastSendMessageTimeDiff
                "ai_theater_social_enable" -> request.aiTheaterSocialEnable
                "follow_status" -> request.followStatus
                "is_stranger" -> request.isStranger

                "light_interaction_frequency_control" -> return request.lightInteractionExitBean?.let {
                    // Wraps the exit bean with the chosen current time. If the bean is null, the
                    // fallback answers instead of a null result.
                    FrequencyControlResult(it, currentTimeSeconds(request))
                } ?: fallbackProvider.fetchConfig(key, request)

                "conv_group_type" -> request.convGroupType

                // 周一为 1，周日为 7
                "weekday" -> {
                    val calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.ROOT)
                    calendar.timeInMillis = currentTimeSeconds(request) * 1000
                    // Calendar numbers Sunday as 1 and Saturday as 7. Sunday (1) becomes 7, Monday
                    // (2) becomes 1 and Saturday (7) becomes 6.
                    calendar[Calendar.DAY_OF_WEEK].let { if (it == 1) 7 else it - 1 }
                }

                "hit_streak_pet_acb_button_expose_count_limit" -> request.hitStreakPetAcbButtonExposeCountLimit
                "group_conv_user_role" -> request.groupConvUserRole
                "is_blocked" -> request.isBlocked
                "has_created_avatar_duo" -> request.hasCreatedAvatarDuo
                "shared_feed_entrance_impressions_limit" -> request.hitSharedFeedActionBarExposeCountLimit
                "affinity_score_ranking" -> request.affinityScoreRanking
                "unread_count" -> request.unreadCount
                "latest_message_light_interaction_name" -> request.latestMessageLightInteractionName
                "is_mute" -> request.isMute

                else -> return fallbackProvider.fetchConfig(key, request)
            }
            // 取值为空时交给兜底提供方
            if (value != null) return value
        }
        // Reached for requests of other types and for matched keys whose value was null.
        return fallbackProvider.fetchConfig(key, request)
    }

    companion object {
        // 根据轻互动平台开关选择本地时间或服务端时间
        @JvmStatic
        fun currentTimeSeconds(request: ActionBarMetaData): Long {
            // The service is looked up and asked again on every call, so a switch change shows up
            // on the next lookup.
            val isCompensationEnabled =
                ServiceManager.get().getService(ILightInteractionPlatformService::class.java).isLightIntCompensationEnabled()
            // When the switch is true, local time is used; otherwise server time is used.
            return if (isCompensationEnabled) request.currentLocaleTimeSecond else request.currentServerTimeSecond
        }
    }
}
