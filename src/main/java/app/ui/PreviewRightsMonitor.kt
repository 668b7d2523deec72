/*
 * Compares the profile data the server returned for the viewer's own card with locally cached user
 * level and fans club state, then reports the comparison as a monitoring event.
 * reportPreviewRights runs only when the card belongs to the signed-in user. When the abnormal
 * checker flags the two fans levels, it also sends a fans club log with the room id and card
 * context details. Helper functions test for a badge scene, name the guest role and read a level
 * number from a badge string, and each instance derives a scene name from its CardContext.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.base.model.user.BadgeStruct
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.programmedlive.IProgrammedLiveService
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.PatternProtector
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * Holds one card's CardContext for getScene; startTime is taken from the elapsed realtime clock at
 * construction.
 */
class PreviewRightsMonitor(
    val params: CardContext,
) {

    companion object {
        /**
         * Returned by parseBadgeLevel when the user or its badge list is null, which differs from
         * the -1 returned when no scene-8 badge is found.
         */
        const val INVALID_VALUE = 0

        fun reportPreviewRights(
            dataChannel: DataChannel?,
            profileData: ProfileData,
            cardContext: CardContext?
        ) {
            // 判断当前用户是否是看当前用户的 profile card
            val currentUser = UserService.getInstance().user()?.currentUser ?: return
            // Comparing secUid limits the report to the viewer's own card; any other card exits
            // before further service calls.
            if (currentUser.secUid != profileData.user?.secUid) {
                return
            }

            val traceId = profileData.logId

            // 线上粉丝团等级
            val rightFansLevel = ServiceLocator.getService(IFansClubService::class.java).getBadgeLevel(profileData.user?.badgeList)

            // 线上用户等级
            val rightUserLevel = LevelUtils.findBadgeLevel(profileData.user?.badgeList)

            // 本地用户等级
            val localUserLevel = ServiceLocator.getService(IUserLevelService::class.java).userLevelInfo?.level ?: -1

            // 本地用户粉团
            val localFansLevel = ServiceLocator.getService(IFansClubService::class.java).fansClubInfo?.fansLevel?.toInt() ?: 0
            // Missing local info falls back to -1 for the user level and to 0 for the fans level
            // and status, and these fallbacks are what get compared.
            val localFansLevelStatus = ServiceLocator.getService(IFansClubService::class.java).fansClubInfo?.levelStatus ?: 0

            // 线上粉丝团状态与人数
            var fanGroupStatus = 0
            var rightFansNumber = 0L
            var activityBadges = profileData.user?.badgeList

            // The server-side fans status comes from the first badge of scene 10: 2 when
            // greyedByClient is positive, otherwise 1. Its count is read from the profile card
            // number config. With no such badge, both status and count stay 0.
            val activityBadge = activityBadges?.find { it.badgeScene == 10 }
            if (activityBadge != null) {
                fanGroupStatus = if (activityBadge.greyedByClient > 0) {
                    2
                } else {
                    1
                }
                rightFansNumber = activityBadge.combineBadgeStruct?.profileCardPanel?.profileContent?.numberConfig?.number
                    ?: 0L
            }
            // targetRole defaults to 0 when no card context is given.
            val targetRole = cardContext?.targetRole ?: 0

            val localFansCount = ServiceLocator.getService(IFansClubService::class.java)?.fansClubInfo?.fansCount ?: 0L

            // user_type is anchor only when a data channel exists and isAnchor holds on it.
            val userType = if ((dataChannel != null && dataChannel.isAnchor()))
                "anchor"
            else
                "user"
            // Both sides go through LevelUtils.levelOf before they are compared, and the level
            // matches are sent as integers via boolToInt, while the status and count matches are
            // sent as booleans.
            val rightUserLevelInt = LevelUtils.levelOf(rightUserLevel)
            val localUserLevelInt = LevelUtils.levelOf(localUserLevel)
            val rightFansLevelInt = LevelUtils.levelOf(rightFansLevel)
            val localFansLevelInt = LevelUtils.levelOf(localFansLevel)
            val isUserLevelSame = LevelUtils.boolToInt(rightUserLevelInt == localUserLevelInt)
            val isFanLevelSame = LevelUtils.boolToInt(rightFansLevelInt == localFansLevelInt)

            // Any exception while building or sending the event is swallowed, so the abnormal fans
            // club check below still runs.
            try {
                val event = LiveEventFactory.createEvent("livesdk_system_preview_rights_monitor")
                event.setChannelGlobals()
                event.putValue(isUserLevelSame, "is_user_level_same")
                event.putValue(rightUserLevelInt, "right_user_level")
                event.putValue(localUserLevelInt, "local_user_level")
                event.putValue(isFanLevelSame, "is_fans_club_level_same")
                event.putValue(rightFansLevelInt, "right_fans_level")
                event.putValue(localFansLevelInt, "local_fans_level")
                event.putValue(fanGroupStatus, "right_fans_status")
                event.putValue(localFansLevelStatus, "local_fans_status")
                event.putValue((fanGroupStatus == localFansLevelStatus), "is_fans_status_same")
                event.putValue(rightFansNumber, "right_fans_count")
                event.putValue(localFansCount, "local_fans_count")
                event.putValue((rightFansNumber == localFansCount), "is_fans_count_same")
                event.putValue(targetRole, "target_role")
                event.putValue(userType, "user_type")
                event.putValue(traceId, "log_id")
                event.send()

            } catch (e: Exception) {}

            // The abnormal check uses the raw fans levels, not the levelOf values sent in the
            // event.
            if (FansClubAbnormalEventChecker.isAbnormalFansClubEvent(
                    rightFansLevel.toLong(),
                    localFansLevel.toLong()
                )
            ) {
                // The room id falls back to 0 when there is no data channel or no room.
                val room = dataChannel?.get(RoomChannel::class.java)
                val logExtra = JSONObject().apply {
                    if (cardContext != null) {
                        // If one put throws, the fields before it stay in logExtra and the rest
                        // are skipped.
                        try {
                            put("target_uid", cardContext.targetUid)
                            put("current_user_id", cardContext.currentUser.id)
                            put("role_info_self", cardContext.relation.hasPrivilegeRequest)
                        } catch (e: Throwable) {}
                    }
                }
                // A null traceId is sent as an empty string.
                ServiceLocator.getService(IFansClubService::class.java).sendFansClubLog(
                    dataChannel,
                    (room?.id ?: 0L).toString(),
                    localFansLevel.toLong(),
                    rightFansLevel.toLong(),
                    traceId ?: "",
                    logExtra
                )

            }
        }

        /**
         * A null or empty list gives false; otherwise the result is true when any badge has the
         * given scene.
         */
        fun hasBadgeScene(badgeScene: Int, badgeStructList: List<BadgeStruct>?): Boolean {
            if (badgeStructList.isNullOrEmpty()) {
                return false
            }
            return badgeStructList.any { it.badgeScene == badgeScene }
        }

        /**
         * Maps the guest role from IInteractService to a name; any role other than the two listed
         * gives user.
         */
        fun getGuestRoleName(user: User?): String {
            val service = ServiceLocator.getService(IInteractService::class.java)
            return when (service.getGuestRole(user)) {
                GuestRole.GUEST_AUDIENCE -> "guest"
                GuestRole.CURRENT_ANCHOR -> "anchor"
                else -> "user"
            }
        }

        /**
         * Every badge with scene 8 overwrites level, so the last one wins and -1 is returned when
         * there is none.
         */
        fun parseBadgeLevel(user: User?): Int {
            if (user == null || user.badgeList == null) {
                return INVALID_VALUE
            }
            var level = -1
            for (badge in user.badgeList ?: arrayListOf()) {
                if (badge.badgeScene != 8) {
                    continue
                }
                // An exception while parsing keeps the level from the previous matching badge, or
                // -1 if there was none.
                try {
                    val badgeLevel = badge?.combineBadgeStruct?.str
                    if (badgeLevel != null) {
                        // Non-digits are stripped before toIntOrZero; for example, Lv.25 becomes
                        // 25. A null string gives 0.
                        val pattern: Pattern = PatternProtector.compile("[^0-9]")
                        val matcher: Matcher = pattern.matcher(badgeLevel)
                        val levelString = matcher.replaceAll("")
                        level = levelString.toIntOrZero()
                    } else {
                        level = 0
                    }
                } catch (e: Exception) {
                }
            }
            return if (level > -1) {
                level
            } else {
                -1
            }
        }
    }

    var lastTime: Long = 0
    var status: Int = 0
    val startTime = SystemClock.elapsedRealtime()

    /**
     * Current anchors get the anchor scene.
     */
    fun getScene(): String {
        val session = params
        val relation = session.relation
        val isCurrentAnchor = relation.isCurrentAnchor
        val isOfficialAccount = relation.isOfficialAccount
        val event = session.userProfileEvent
        val service = ServiceLocator.getService(IInteractService::class.java)
        if (isCurrentAnchor) {
            return SceneHelper.getAnchorScene(params, service)
        }
        // For entry points other than the programmed live menu or follow card, a non-programmed
        // room gives the audience scene, and a programmed room gives c_audience unless the account
        // is official.
        if (!event.isFromProgrammedLiveMenu && !event.isFromProgrammedLiveFollowCard) {
            if (!ServiceLocator.getService(IProgrammedLiveService::class.java).isProgrammedLiveRoom()) {
                return SceneHelper.getAudienceScene(params, service)
            }
            if (!isOfficialAccount) {
                return "program_live_audience_c_audience"
            }
        } else if (!isOfficialAccount) {
            // When the entry is the menu or follow card and the account is not official, the scene
            // is c_anchor; every official case falls through to official_id.
            return "program_live_audience_c_anchor"
        }
        return "program_live_audience_c_official_id"
    }

}
