/*
 * Claims each listed reward level in turn on the IO dispatcher and counts successes in a counter
 * the caller supplies. Each claimed level either removes its row from the reward adapter, or, once
 * every level has succeeded, hides the whole reward section. Afterwards it forces a live-center
 * refresh through the host's data channel, dismisses the dialog, picks a toast by outcome, clears
 * the reward-visibility flag and reports the click.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.dataChannel.LiveCenterForceRefreshEvent
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveJourneyViewHolder.claimAllRewards(
    levelIdList: List<Int>,
    progressDialog: LoadingDialog?,
    successCounter: Ref.IntRef,
) {
    // Claims run one after another, never in parallel, so rows are removed in list order.
    for (levelId in levelIdList) {
        try {
            val result = withContext(
                Dispatchers.IO,
                ClaimRewardCoroutine(levelId = levelId)
            )
            val(claimedLevelId, success) = result
            if (success) {
                successCounter.element++
                // 全部领取成功时的ui处理
                if (successCounter.element == levelIdList.size ) {
                    val recyclerView = rewardRecyclerView
                    val oldVisibility = recyclerView.visibility
                    recyclerView.visibility = View.GONE
                    VisibilityAnimator.animateVisibility(oldVisibility, View.GONE, recyclerView)
                    changeVisibility(View.GONE, emptyView.value)
                    rewardTitle.value?.setTextVisibility(View.GONE)
                    rewardSubtitle.value?.setTextVisibility(View.GONE)
                } else {
                    // 部分领取成功时的ui处理
                    val position = rewardAdapter.findRemovedPosition(claimedLevelId)
                    // A null position means the adapter has no row for that level, so no removal
                    // is signalled.
                    position?.let {
                        rewardAdapter.notifyItemRemoved(it)
                    }
                }
            }
        }catch (e: Exception) {
            // a failed claim does not stop the remaining ones
        }
    }
    host.dataChannel?.notifyEvent(LiveCenterForceRefreshEvent::class.java)
    progressDialog?.safeDismiss()
    if (successCounter.element == levelIdList.size) {
        ToastUtils.showToast(R.string.o6a)
    } else {
        ToastUtils.showToast(R.string.o6_)
    }
    rewardViewsVisible = false

    LiveJourneyReporter.reportJourneyAction(host,
        host.detailData?.liveJourneyInfo?.currentLevelInfo,
        0, "click_claim_all")
}
