/*
 * Keeps one process-wide copy of the latest online audience ranking, trimmed to its first five
 * entries. update merges a fresh response into the stored one. isRankListUnchanged compares those
 * ranks against userList to tell whether the top of the list has moved.
 */
package app.ui

import com.bytedance.android.live.base.model.roomcomponents.OnlineRankListResponse
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.livesetting.rank.OnlineAudienceDisplayStrategySetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector

object AudienceRankCache {
    var updateTimeMillis: Long = 0
    var lastFetchTime: Long = 0
    var response: OnlineRankListResponse = OnlineRankListResponse()
    var cachedKey: String = ""
    val userList: AudienceUserList = AudienceUserList(ArrayList<User>())
    var cacheVersion = 1

    @JvmStatic
    fun isRankListUnchanged(dataChannel: DataChannel): Boolean {
        // For viewers whose rank count lies between 1 and the display size plus 5, this always
        // reports a change.
        if (!dataChannel.isAnchor()) {
            val displayNumber = OnlineAudienceDisplayStrategySetting.INSTANCE.value.displayNumberN + 5
            val rankCount = OptOutChecker.rankCount
            if (1L <= rankCount && rankCount <= displayNumber) {
                return false
            }
        }
        // A missing rank list or an empty cachedKey also reports a change.
        val ranks = response.ranks ?: return false
        if (cachedKey == "") {
            return false
        }

        val maxSize = 5
        val currentSize = ranks.size
        val storedSize = userList.value.size
        // Only min(ranks, stored users, 5) entries are compared by idStr. For example, 8 ranks and
        // 3 stored users compare 3 entries, and a limit of 0 returns false.
        var limit = if (currentSize > storedSize) storedSize else currentSize
        if (limit == 0) {
            return false
        }
        if (limit > maxSize) {
            limit = maxSize
        }
        for (i in 0 until limit) {
            val user = ListProtector.get(ranks, i).user
            val storedUser = ListProtector.get(userList.value, i)
            val storedIdStr = storedUser.idStr
            if (user?.idStr != storedIdStr) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun update(response: OnlineRankListResponse) {
        // Writes into the existing response object. selfInfo, currency and ruleUrl are kept when
        // the incoming value is null, while isBroadcastMENAT and total are always overwritten.
        this.response.let { rsp ->
            this.updateTimeMillis = System.currentTimeMillis()
            response.ranks?.let { orgRanks ->
                val maxSize = 5
                // subList is a view over the incoming list, so the cached ranks share its storage.
                val subList =
                    orgRanks.subList(0, if (orgRanks.size > maxSize) maxSize else orgRanks.size)
                rsp.ranks = subList
            }

            response.selfInfo?.let { rsp.selfInfo = it }
            response.currency?.let { rsp.currency = it }
            response.ruleUrl?.let { rsp.ruleUrl = it }

            rsp.isBroadcastMENAT = response.isBroadcastMENAT
            rsp.total = response.total
        }
    }
}
