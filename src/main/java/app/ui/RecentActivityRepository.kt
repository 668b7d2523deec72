/*
 * Stores each user's recent activities in the service's shared maps and answers lookups for a
 * conversation. Lookups and removals go through getPushConversationId, so when that returns null
 * they return null or do nothing. setActivities always keys by the raw user id. If an inbox flow
 * is waiting, setActivities pushes the new id set into it and removes it from the map.
 * getInboxFlow then creates a fresh flow on its next request.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.feature.recentactivity.IMRecentActivityServiceImpl
import com.ss.android.ugc.aweme.im.saas.host.api.feature.push.PushFeature

internal class RecentActivityRepository(
    private val userId: String?,
    private val service: IMRecentActivityServiceImpl
) : RecentActivity {

    override val cache: BannerController = ActivityBannerCache(userId)

    override fun setActivities(activities: List<RecentActivityInfo>) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("New activities count = ")
            .append(activities.size).append(" for userId = ").append(userId))
        // The count is logged before this check, so a null user still shows up in the log but
        // nothing is stored.
        userId ?: return
        val group = ActivityRecord(activities)
        service.activityMap[userId] = group

        service.inboxFlows
            .remove(userId)?.let { dz ->
                val set = group.idSet.value
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("Notify observers inbox conversation update size ")
                    .append(set.size))
                dz.value = set
            }
    }

    override fun removeActivity(conversationId: String) {
        getPushConversationId()?.let { pushId ->
            service.activityMap.get(pushId)?.apply {
                (idSet.value as MutableSet<String>).remove(conversationId)
                // A result of -1 is skipped. Otherwise the activity keyed by the number's decimal
                // string is dropped. The id set entry is removed in either case.
                ConversationIdUtil.getSettingLong(conversationId)
                        .takeIf { it != -1L }?.let { serverId ->
                            activitiesById.remove(serverId.toString())
                        }
            }
        }
    }

    override fun getActivity(conversationId: String): RecentActivityInfo? =
        getPushConversationId()?.let { pushId ->
            service.activityMap.get(pushId)?.getActivity(conversationId)
        }

    override fun getUnreadActivity(conversationId: String): RecentActivityInfo? {
        return getPushConversationId()?.let { pushId ->
            service.activityMap.get(pushId)?.takeIf { group ->
                group.idSet.value.contains(conversationId)
            }?.also {
                val conversation = ConversationIdUtil.getConversationById(conversationId).conversation
                // This return exits the whole method with null, so an activity is returned only
                // when the conversation exists and has zero unread messages.
                if (conversation == null || conversation.unreadCount != 0L) return null
            }?.getActivity(conversationId)
        }
    }

    override fun getInboxFlow(): ValueState<Set<String>> {
        return getPushConversationId()?.let { pushId ->
            service.inboxFlows.getOrPut(pushId) {
                StateFlowSymbols.of(service.activityMap.get(pushId)?.idSet?.value ?: emptySet())
            }
        } ?: StateFlowSymbols.of(emptySet())
    }

    override fun getActivityState(info: SessionInfo): RecentActivityState =
        when {
            // A missing activity gives NONE. Otherwise, entering from "notification_page" gives
            // P0, and any other source gives P1.
            getUnreadActivity(info.conversationId) == null -> RecentActivityState.NONE
            info.enterFromForMob == "notification_page" -> RecentActivityState.P0
            else -> RecentActivityState.P1
        }

    override fun showHint(conversationId: String) {
        // add returns false for a repeat, so the event is tracked at most once per conversation
        // for as long as the service's set holds it.
        if (!service.shownHints.add(conversationId)) return
        getActivity(conversationId)?.activityType?.let { type ->
            service.activityConfig.getActivityTypeName(type)
                .let { name ->
                    val params = PairArrayMapperCopy.toArrayMapCopy("activity_type" to name)
                    ServiceLocator15.instance.prepare()
                    EventTracker.trackEventAll("show_activity_hint", params)
                }
        }
    }

    override fun dismiss() {
        (service.activityMap as MutableMap<String?, ActivityRecord>).remove(getPushConversationId())
    }

    // Null only when the in-app push setting is present and friends post push is not enabled.
    fun getPushConversationId(): String? =
        userId.takeIf {
            PushFeature.get()?.inAppPushSetting?.inAppFriendsPostPush.let { it == null || it == 1 }
        }
}
