/*
 * Orders share panel channels by a fixed cascade of rules. Early rules pin specific channels
 * (more, repost, live repost, group-chat targets, QR and invite entries) to the front or the end.
 * Then the configured top, bottom, pinned and last id lists apply, then a heat map, and finally
 * the order of the platform list. Configuration and platform lists are wrapped in lazyValue and
 * read through value when compare needs them.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.share.improve.channel.FakeInviteFriendsChannel
import com.ss.android.ugc.aweme.share.improve.channel.UserQrCodeChannel

class PlatformComparator(val scene: String = "") : Comparator<PanelItem> {
    val preferChatMerge = false
    val sortWeight = 0
    /**
     * True when either repost setting equals 1; it makes FakeInviteFriendsChannel sort first.
     */
    val preferFakeInvite = lazyValue { SettingsManager.getInstance().getIntValue("ecom_video_repost", 0) == 1 || SettingsManager.getInstance().getIntValue("video_repost_to_im", 0) == 1 }
    val extraIdsLazy = lazyValue {
        listOfNotNull(
            ChallengeShareMonitor.extendedMoreId,
            ShareToQqProbeBlocker.repostId
        )
    }
    val platformsLazy = lazyValue { SharePlatformManager2.get().getSharePlatformsWithoutCache() }
    val bottomIdsLazy = lazyValue { ProductListState2.getSharePanelConfig()?.bottomIds ?: emptyList<String>() }
    val topIdsLazy = lazyValue { ProductListState2.getSharePanelConfig()?.topIds ?: emptyList<String>() }
    /**
     * Configured pinned ids followed by the extra ids, with null extras dropped by listOfNotNull.
     */
    val pinnedIdsLazy = lazyValue { (ProductListState2.getSharePanelConfig()?.pinnedIds?.map(SharedPreferences5::name) ?: emptyList()) + extraIdsLazy.value }
    val lastIdsLazy = lazyValue { ProductListState2.getSharePanelConfig()?.lastIds ?: emptyList<String>() }
    val fallbackIds = lazyValue { listOf(MoreAppShareOption.moreId, CopyLinkShareOption.copyId, "invitation") }
    /**
     * Maps a channel key to its heat; keys missing from the map count as 0 in compare.
     */
    val rankMap = lazyValue { mutableMapOf<String, Int>() }

    val lastIds: List<String> get() = lastIdsLazy.value
    val pinnedIds: List<String> get() = pinnedIdsLazy.value
    val topIds: List<String> get() = topIdsLazy.value
    val bottomIds: List<String> get() = bottomIdsLazy.value

    /**
     * Position of the channel in the current platform list, or Int.MAX_VALUE when it is absent, so
     * unknown channels sort last in the final tie-break.
     */
    fun getPlatformIndex(channel: PanelItem): Int {
        val ids = platformsLazy.value.map { it.platformId }
        return indexOfChannel(channel, ids)
    }

    // Fixed placement rules come first, then configured id lists, then share heat, then default platform order
    override fun compare(left: PanelItem, right: PanelItem): Int {
        // With rollback off, the more channel goes last, and repost goes last on enterprise or
        // shop videos, before any other rule runs. With rollback on, the more check happens only
        // after the configured lists.
        val isRollbackEnabled = RepostRiskChangeRollbackHolder.isRollbackEnabled()
        if (!isRollbackEnabled) {
            if (left.key() == "more") {
                return 1
            }
            if (right.key() == "more") {
                return -1
            }
            if (left.key() == "repost" && ShareMonitor.isEnterpriseOrShopVideo) {
                return 1
            }
            if (right.key() == "repost" && ShareMonitor.isEnterpriseOrShopVideo) {
                return -1
            }
        }
        // In the group scene, channels the group chat API can share move to the front.
        if (IMGroupChatApi.getApi()?.canShare(left) == true && scene == "group") {
            return -1
        }
        if (IMGroupChatApi.getApi()?.canShare(right) == true && scene == "group") {
            return 1
        }
        // When the teens repost setting is 1, a repost channel on the right places the left item
        // after it.
        if (right.key() == "repost" && SettingsManager.getInstance().getIntValue("enable_teens_repost_btn", 0) == 1) {
            return 1
        }
        if (left.key() == "repost" && ShareMonitor.enableRepostSkitItemInAwemeShareMenu) {
            return -1
        }
        if (right.key() == "repost" && ShareMonitor.enableRepostSkitItemInAwemeShareMenu) {
            return 1
        }
        // Live repost channels move to the front, with live_repost ahead of live_repost_note.
        if (right.key() == "live_repost") {
            return 1
        }
        if (left.key() == "live_repost") {
            return -1
        }
        if (right.key() == "live_repost_note") {
            return 1
        }
        if (left.key() == "live_repost_note") {
            return -1
        }
        if (preferChatMerge) {
            if ("chat_merge" == left.key()) {
                return 1
            }
            if ("chat_merge" == right.key()) {
                return -1
            }
        }
        // The QR code entry icon sorts before everything that reaches this point.
        if (left is QrCodeEntryIcon) {
            return -1
        }
        if (right is QrCodeEntryIcon) {
            return 1
        }
        if (
            preferFakeInvite.value && (left is FakeInviteFriendsChannel || right is FakeInviteFriendsChannel)
        ) {
            if (left !is FakeInviteFriendsChannel) {
                return 1
            }
            return -1
        }
        // When the feature level is 3, the user QR code channel sorts first.
        if (
            ImageFeatureGate.level == 3 && (left is UserQrCodeChannel || right is UserQrCodeChannel)
        ) {
            if (left !is UserQrCodeChannel) {
                return 1
            }
            return -1
        }
        // Top ids go first in list order. For example, with topIds [a, b], left b and right a give
        // 1 - 0 = 1, so b follows a. Channels outside the list fall through to the next rules.
        if (topIds.isNotEmpty()) {
            if (topIds.contains(left.key()) && topIds.contains(right.key())) {
                val pos = indexOfChannel(left, topIds) - indexOfChannel(right, topIds)
                if (pos != 0) return pos
            } else if (topIds.contains(left.key()) && !topIds.contains(right.key())) {
                return -1
            } else if (!topIds.contains(left.key()) && topIds.contains(right.key())) {
                return 1
            }
        }
        // Bottom ids mirror the top rule but sink to the end, ordered by list position.
        if (bottomIds.isNotEmpty()) {
            if (bottomIds.contains(left.key()) && bottomIds.contains(right.key())) {
                val pos = indexOfChannel(left, bottomIds) - indexOfChannel(right, bottomIds)
                if (pos != 0) return pos
            } else if (bottomIds.contains(left.key()) && !bottomIds.contains(right.key())) {
                return 1
            } else if (!bottomIds.contains(left.key()) && bottomIds.contains(right.key())) {
                return -1
            }
        }
        // Pinned ids go to the front, ordered by list position.
        if (pinnedIds.isNotEmpty()) {
            if (pinnedIds.contains(left.key()) && pinnedIds.contains(right.key())) {
                val pos = indexOfChannel(left, pinnedIds) - indexOfChannel(right, pinnedIds)
                if (pos != 0) return pos
            } else if (pinnedIds.contains(left.key()) && !pinnedIds.contains(right.key())) {
                return -1
            } else if (!pinnedIds.contains(left.key()) && pinnedIds.contains(right.key())) {
                return 1
            }
        }
        // Last ids go to the end, ordered by list position.
        if (lastIds.isNotEmpty()) {
            if (lastIds.contains(left.key()) && lastIds.contains(right.key())) {
                val pos = indexOfChannel(left, lastIds) - indexOfChannel(right, lastIds)
                if (pos != 0) return pos
            } else if (lastIds.contains(left.key()) && !lastIds.contains(right.key())) {
                return 1
            } else if (!lastIds.contains(left.key()) && lastIds.contains(right.key())) {
                return -1
            }
        }
        if (RepostRiskChangeRollbackHolder.isRollbackEnabled()) {
            if (left.key() == "more") return 1
            if (right.key() == "more") return -1
        }
        // Higher heat sorts first: a left heat of 3 and a right heat of 1 give a difference of 2,
        // which is returned as -2. Equal heat falls back to platform list order.
        val leftHeat = rankMap.value[left.key()] ?: 0
        val rightHeat = rankMap.value[right.key()] ?: 0
        val heatDiff = leftHeat - rightHeat
        if (heatDiff != 0) return -heatDiff
        return getPlatformIndex(left) - getPlatformIndex(right)
    }

    companion object {
        /**
         * Int.MAX_VALUE for a missing key keeps absent channels after listed ones. Subtracting two
         * results cannot overflow because both indexes are non-negative.
         */
        fun indexOfChannel(channel: PanelItem, list: List<String>): Int {
            return if (list.contains(channel.key())) {
                list.indexOf(channel.key())
            } else {
                Int.MAX_VALUE
            }
        }
    }
}
