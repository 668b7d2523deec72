/*
 * Rearranges the co-host layout when a team match changes membership. switchLayout does nothing
 * outside team matches. With the new-layout setting on, it orders online users into own team and
 * opponents and applies them to the default layout. Otherwise it picks a layout id from the match
 * subtype and, for a positive leaveUid, rewrites the local linked list without that user. It then
 * asks the link room state to switch to that layout.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLayoutIdConfig

/**
 * 多人连麦布局切换器
 */
object MultiMatchLayoutSwitcher {

    /** 1vN 对战布局 ID */
    val layoutId1vN: Long = LiveMatchLayoutIdConfig.match1vNLayoutId()

    /** Nv1 对战布局 ID */
    val layoutIdNv1: Long = LiveMatchLayoutIdConfig.matchNv1LayoutId()

    /** 默认布局 */
    val fallbackLayoutId: Long by lazy {
        1L // 默认 layoutId
    }

    /**
     * 切换布局
     * @param leaveUid 离开的用户 ID
     * @param allUids 己方队伍用户 ID 列表
     */
    fun switchLayout(leaveUid: Long, allUids: List<Long>?) {
        // 非组队匹配时不处理
        if (!MatchStateUtils.isTeamMatch()) {
            return
        }

        // This path returns after applying, so leaveUid and the subtype-based layout id are
        // ignored while the setting is on.
        if (NewLayoutLogicSetting.isEnabled()) {
            // 新逻辑：按身份（自己 or 对手）分组后再切换布局
            val selfIdList = mutableListOf<Long>()
            val opposeIdList = mutableListOf<Long>()

            LiveInteractServices.getMultiHostService().linkRoom()?.getLinkStatistics()?.refreshRoles()
            LiveInteractServices.getMultiHostService().getOnlineUsers().forEach { user: LinkUser ->
                val uid = user.getUserId()
                if (uid != null) {
                    // A null allUids puts every user into opposeIdList. Users with a null id are
                    // dropped.
                    if (allUids?.contains(uid) == true) {
                        selfIdList.add(uid)
                    } else {
                        opposeIdList.add(uid)
                    }
                }
            }

            val finalUserList = mutableListOf<Long>()
            // With exactly two on each side the lists interleave, so self [1, 2] and opponents [7,
            // 8] give [1, 7, 2, 8]. Any other split, such as 3 versus 2, gives all of self
            // followed by all opponents.
            if (selfIdList.size == 2 && opposeIdList.size == 2) {
                // 2v2 严格交错
                for (i in 0..1) {
                    finalUserList.add(selfIdList.get(i))
                    finalUserList.add(opposeIdList.get(i))
                }
            } else {
                // 其他情况退化为分块
                finalUserList.addAll(selfIdList)
                finalUserList.addAll(opposeIdList)
            }

            Logger.d("MultiMatchLayoutUtil", "switchLayoutIfTeamMatch selfList = $selfIdList, rivalList = $opposeIdList finalUserList = $finalUserList")

            // When there are no online users with ids, this is reported as an error and no layout
            // switch happens.
            if (finalUserList.isEmpty()) {
                ErrorReporter.report("switchLayoutIfTeamMatch, spotList is null")
                Logger.e("MultiMatchLayoutUtil", "switchLayoutIfTeamMatch, spotList is null")
            } else {
                val layout = LiveInteractServices.getMultiHostService().coHostLayout()
                // The default one-to-many layout is used regardless of match subtype.
                layout?.switchNewLayoutWithBusinessUserList(OneToManyLayout.defaultLayout, finalUserList)
            }
            return
        }

        // 按子类型匹配目标布局
        val matchSubType = MatchStateUtils.matchSubType()
        // Subtypes 3 and 4 map to the 1vN id and 30 and 40 map to Nv1. Anything else maps to the
        // fallback id 1, so subtype 30 gives layoutIdNv1 and subtype 5 gives 1.
        val targetLayoutId: Long = when (matchSubType) {
            3, 4 -> layoutId1vN
            30, 40 -> layoutIdNv1
            else -> fallbackLayoutId
        }

        val currentLayoutId = LiveInteractServices.getMultiHostService().linkRoom()
            ?.getLinkRoomState()
            ?.layoutConfig
            ?.layoutId

        // currentLayoutId is only logged. The switch below runs even when it already equals the
        // target.
        Logger.d("MultiMatchLayoutUtil", "switchLayoutTeamMatch, subType = $matchSubType targetLayoutId = $targetLayoutId currentLayoutId = $currentLayoutId")

        // 调试日志：切换布局开始
        Logger.d("MultiMatchLayoutUtil", "switchLayout callback ---,leftUid = $leaveUid")

        // 如果离开的用户 ID 不大于 0，跳过 updateLocalLinkedList
        if (leaveUid > 0) {
            val multiHostService = LiveInteractServices.getMultiHostService()
            val selfIdList = mutableListOf<LinkUser>()
            val opposeIdList = mutableListOf<LinkUser>()

            val teamData = LiveInteractServices.getLiveMatchService().getTeamData(false)
            val userIds = teamData?.userIds

            // The leaving user is skipped, and the rest are split by the live match service's team
            // userIds. With no team data, everyone lands in opposeIdList.
            LiveInteractServices.getMultiHostService().getOnlineUsers().forEach { user: LinkUser ->
                if (user.getUserId() == leaveUid) {
                    return@forEach
                }
                if (userIds != null && user.getUserId() in userIds) {
                    selfIdList.add(user)
                } else {
                    opposeIdList.add(user)
                }
            }

            // 如果是队伍匹配，更新本地连线列表
            if (MatchStateUtils.isTeamMatch()) {
                // Own team comes first, then opponents, each in online order. For example, online
                // [A, B, C] with B leaving and A on the own team gives [A, C].
                val newList = ArrayList<LinkUser>()
                newList.addAll(selfIdList)
                newList.addAll(opposeIdList)
                Logger.e("MultiMatchLayoutUtil", "updateLocalLinkedList, self = $selfIdList,rival = $opposeIdList, newList=$newList, delayTime=1")
                multiHostService.linkRoom()?.getLinkStatistics()?.updateLinkedList(newList, null as String?)
            }
        }

        // 执行布局切换
        val linkRoomState = LiveInteractServices.getMultiHostService().linkRoom()?.getLinkRoomState()

        // The switch runs whatever leaveUid was. The target id is passed as a string, and the
        // callback only logs completion.
        linkRoomState?.runWithCallback(
            targetLayoutId.toString(),
            { Logger.d("MultiMatchLayoutUtil", "switchLayout result, leftUid = $leaveUid") },
            false, false, true, false
        )
    }
}
