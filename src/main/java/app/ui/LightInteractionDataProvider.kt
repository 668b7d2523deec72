package app.ui

import com.ss.android.ugc.aweme.im.lightinteract.api.platform.exitcontrol.LightInteractionExitBean
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.strategybridge.LightInteractionMetaData
import kotlin.jvm.internal.AFwS214S0000000_33

class LightInteractionDataProvider : ActionBarConfigSource {
    @JvmField
    val fallbackSource = LazyFactory2.createLazy(AFwS214S0000000_33.`get$arr$`(536));

    override fun fetchConfig(key: String, request: ActionBarRequest?): Any? {
        var configValue: Any?;
        if (request is LightInteractionMetaData) {
            val metaData = request;
            when (key) {
                "from_path" -> configValue = metaData.fromPath

                "have_message_today" -> configValue = metaData.haveMessageToday

                "is_block" -> configValue = metaData.isBlock

                "unread_count" -> configValue = metaData.unreadCount

                "inbox_say_hi_expiration" -> {
                    val firstShowSayHiTimeMs = metaData.firstShowSayHiTimeMs;
                    if (firstShowSayHiTimeMs != null && firstShowSayHiTimeMs != -1L) {
                        configValue = Math.ceil(((if (StrategyFlags2.useLocaleTime()) {
                            metaData.currentLocaleTimeSecond
                        } else {
                            metaData.currentServerTimeSecond
                        }) * 1000 - firstShowSayHiTimeMs).toDouble() / 86400000).toInt();
                    } else {
                        configValue = 0
                    }
                }

                "has_streak_reminder_inline_msg" -> configValue = metaData.hasStreakReminderInlineMsg

                "conversation_type" -> configValue = metaData.conversationType

                "affinity_score_ranking" -> configValue = metaData.affinityScoreRanking

                "is_recommend" -> configValue = metaData.isRecommend

                "latest_message_send_from_me" -> configValue = metaData.latestMessageSendFromMe

                "online_status" -> configValue = metaData.onlineStatus

                "entered_chat" -> configValue = metaData.enteredChat

                "latest_message_type" -> configValue = metaData.latestMessageType

                "light_interaction_frequency_control" -> {
                    val lightInteractionExitBean: LightInteractionExitBean? = metaData.lightInteractionExitBean;
                    if (lightInteractionExitBean != null) {
                        return FrequencyControlResult(lightInteractionExitBean, if (StrategyFlags2.useLocaleTime()) metaData.currentLocaleTimeSecond else metaData.currentServerTimeSecond)
                    } else {
                        return (fallbackSource.value as ActionBarConfigSource).fetchConfig(key, request)
                    }
                }

                "a_src" -> configValue = metaData.lastShowMsgAsrc

                "is_mute" -> configValue = metaData.isMute

                "latest_message_light_interaction_name" -> configValue = metaData.latestMessageLightInteractionName

                "current_user_dm_permission" -> configValue = metaData.currentUserDMPermission

                "is_blocked" -> configValue = metaData.isBlocked

                "latest_message_create_time_gap" -> {
                    val lightInteractionExitBean2: LightInteractionExitBean? = metaData.lightInteractionExitBean;
                    val latestMessageCreateTime = lightInteractionExitBean2?.latestMessageCreateTime;
                    val j = latestMessageCreateTime ?: 0L;
                    configValue = (if (StrategyFlags2.useLocaleTime()) {
                        metaData.currentLocaleTimeSecond
                    } else {
                        metaData.currentServerTimeSecond
                    }) - j
                }

                "is_stranger" -> configValue = metaData.isStranger

                "peer_user_have_birthday" -> configValue = metaData.peerUserHaveBirthday

                "push_type" -> configValue = metaData.alveVexType

                "im_bulletin_board_type" -> configValue = metaData.imBulletinBoardType

                "peer_user_can_messaged" -> configValue = metaData.peerUserCanMessaged

                "follow_status" -> configValue = metaData.followStatus

                "follower_status" -> configValue = metaData.followerStatus

                else -> return (fallbackSource.value as ActionBarConfigSource).fetchConfig(key, request)
            }
            if (configValue != null) {
                return configValue;
            }
        }
        // Anything not answered by the metadata goes to the fallback source.
        configValue = (fallbackSource.value as ActionBarConfigSource).fetchConfig(key, request);
        return configValue;
    }
}
