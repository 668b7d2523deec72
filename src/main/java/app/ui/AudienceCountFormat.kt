/*
 * Builds the uppercase score label for an audience ranking entry. Top-buyer rankings or a false
 * flag show the plain score. A server-supplied gap description is shown as it is, with its plus
 * sign moved to the front in right-to-left layouts. Otherwise the label is the score at the next
 * display-tier boundary, looked up in ContributorCache's contributor list.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.rank.OnlineAudienceDisplayStrategySetting
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.Locale

fun formatAudienceCount(enabled: Boolean, currentUserId: Long, item: AudienceInProfileListItem): String {
    var formattedString: String

    if (item.currentRankingType == RankingDisplayType.TOP_BUYER || !enabled) {
        val cache =  ContributorCache.getInstance()
        return formatCount(item.score).uppercase(Locale.ENGLISH)
    }

    if (item.gapDescription == "") {
        val cache =  ContributorCache.getInstance()
        formattedString = formatCount(item.score).uppercase(Locale.ENGLISH)

        val value = OnlineAudienceDisplayStrategySetting.INSTANCE.value
        var displayNumber = value.displayNumberN
        // A non-positive configured size falls back to the setting's default, because the size is
        // used as a modulus below.
        if (displayNumber <= 0) {
            displayNumber = OnlineAudienceDisplayStrategySetting.INSTANCE.defaultValue.displayNumberN
        }

        val rankCount = OptOutChecker.rankCount
        val selfRank =  OptOutChecker.selfRank
        val finalDisplayNumber = displayNumber.toLong()

        // The viewer's own entry and scores under 10 keep the plain score instead of a gap.
        if (item.user.id == currentUserId || item.score < 10) {
            return formattedString
        }

        if (rankCount <= 0 || selfRank == 0L) {
            val contributorCount = cache.contributorCount
            val rank = item.rank
            // Rounds the rank up to a multiple of the display size and uses that as an index,
            // capped at contributorCount - 1. With size 5, ranks 3 and 5 both give index 5, and
            // rank 7 gives index 10.
            val largerRank = Math.min(contributorCount, (finalDisplayNumber - rank % finalDisplayNumber) % finalDisplayNumber + rank + 1L) - 1L
            val scoreGap = if (largerRank >= 0 && largerRank < cache.contributors.size) {
                ListProtector.get(cache.contributors, largerRank.toInt()).mScore
            } else {
                0L
            }
            val a = formatCountPlus(scoreGap).uppercase(Locale.ENGLISH)
            return a
        }

        // Only ranks below rankCount minus the display size get a gap; all others keep the plain
        // score set above.
        if (rankCount > finalDisplayNumber && item.rank < rankCount - finalDisplayNumber) {
            val rank = item.rank
            val largerRank = Math.min(rankCount - finalDisplayNumber, (finalDisplayNumber - rank % finalDisplayNumber) % finalDisplayNumber + rank + 1L) - 1L
            formattedString = formatCountPlus(ListProtector.get(cache.contributors, largerRank.toInt()).mScore).uppercase(Locale.ENGLISH)
        }

    } else if (!isRtl()) {
         return item.gapDescription
    } else {
        val gapDesc = item.gapDescription
        formattedString = gapDesc
        // Plain numbers: drop the last character and put "+" in front.
        if (gapDesc.contains("+") && !gapDesc.contains("K") && !gapDesc.contains("M") && !gapDesc.contains("B")) {
            formattedString = gapDesc.substring(0, gapDesc.length - 1)
            return StringBuilder().append("+").append(formattedString).toString()
        }
    }
    return formattedString
}
