/*
 * Receives a paging-duration model result. If the run succeeded and the predicted item is still
 * the current one, it posts a ScrollAnimDurationTask onto the view pager with five scaled scores.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.feed.platform.ab.FeedPagingDurationConfig
import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPagingDurationComponent

class PagingDurationResultListener(
    private val input: PredictResult,
    private val component: ViewPagerPagingDurationComponent,
    private val config: FeedPagingDurationConfig
) : AiModelCallback {
    override fun onInferResult(result: CloudResult?) {
        result?.let {
            if (it.isSuccess) {
                // A result for an item the user has already left is dropped.
                if (input.aweme == component.viewPagerAbility?.currentAweme()) {
                    // Reads the keys task0_reg through task4_reg. A missing key counts as 0, and
                    // each score is multiplied by 1000, so 0.35 becomes 350.
                    val resultList = (0..4).map { index ->
                        (it.scores?.get("task${index}_reg") ?: 0.0f) * 1000
                    }
                    component.viewPager?.let { viewPager ->
                        HandlerHook.viewPost(
                            viewPager,
                            ScrollAnimDurationTask(component, resultList, config, input)
                        )
                    }
                }
            }
        }
    }
}
