package app.ui

import Y.AComparatorS506S0100000_19
import Y.ARunnableS89S0000000_19
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.repostfeed.model.RepostFeedEntranceResponse
import com.ss.android.ugc.aweme.repostfeed.model.RepostNewContentMeta
import com.ss.android.ugc.aweme.repostfeed.model.RepostNewContentUser
import com.ss.android.ugc.aweme.repostfeed.repo.RepostFeedApi
import kotlin.jvm.internal.AFwS196S0000000_19
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RepostFeedEntranceHelper {

    var pendingRequest: RepostEntranceInfo? = null

    var latestInfo: RepostEntranceInfo? = null

    @Volatile
    var isRequesting: Boolean = false

    val arrayOneLazy by LazyFactory2.lazy(AFwS196S0000000_19.`get$arr$`(695))
    val handler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    val arrayTwoLazy by LazyFactory2.lazy(AFwS196S0000000_19.`get$arr$`(694))
    val runnable = ARunnableS89S0000000_19(0)

    fun refreshEntranceInfo(repository: RepostFeedEntranceRepository) {
        if (!RepostFeedExperiment.isEnabled()) {
            return
        }
        if (RepostFeedExperiment.getvariant.toInt() == 1) {
            val disabled = ReadTimeStore.isDisabled
            if (disabled) {
                return
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            TraceSection.begin("RepostFeedEntranceRepository@19c7.requestEntranceInfo\$1")
            try {
                val noPeopleRead = if (RepostFeedExperiment.isEnabled()) {
                    !ReadTimeStore.isDisabled
                } else {
                    false
                }
                val followingIds = FeedRepository4.getItemIds(FeedSource3.NORMAL_FEED, LoadType6.REFRESH)
                val complianceFlag = ComplianceServiceProvider.complianceBusinessService.isEnabled(false) &&
                    ComplianceServiceProvider.complianceBusinessService.getFlag().value == true
                val apiResponse = RepostFeedApi.api.requestRepostFeedEntranceInfo(noPeopleRead, JsonUtils.toJson(followingIds), complianceFlag, repository.type)
                val parsed = splitNewContent(apiResponse)
                val users = parsed.first
                val contentMetas = parsed.second
                withContext(Dispatchers.Main) {
                    latestInfo = RepostEntranceInfo(
                        response = apiResponse,
                        newContentUsers = users,
                        newContentMetas = contentMetas,
                    )
                }
            } catch (e: Throwable) {
                // ignore
            }
            TraceSection.end("RepostFeedEntranceRepository@19c7.requestEntranceInfo\$1")
        }
    }

    fun splitNewContent(response: RepostFeedEntranceResponse): Pair<List<RepostNewContentUser>, List<RepostNewContentMeta>> {
        val enabled = ComplianceServiceProvider.complianceBusinessService.isEnabled(false)
        val flag = enabled && ComplianceServiceProvider.complianceBusinessService.getFlag().value == true
        val users = if (enabled && flag) {
            response.newContentUsers ?: emptyList()
        } else {
            val rawUsers = response.newContentUsers ?: emptyList()
            val affinityItems = SocialAffinityServiceProxy.getAffinityItems("repost_sort")
            if (affinityItems != null) {
                rawUsers.sortedWith(AComparatorS506S0100000_19(affinityItems, 3))
            } else {
                rawUsers
            }
        }

        val sampled = if (users.size >= 3) {
            users.subList(0, 3)
        } else {
            users
        }

        val matchedMetas = sampled.mapNotNull { user ->
            (response.newContentMetas ?: emptyList()).find { it.itemId == user.itemId }
        }

        return Pair(sampled, matchedMetas)
    }
}
