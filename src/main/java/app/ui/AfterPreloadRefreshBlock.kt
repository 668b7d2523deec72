/*
 * Runs the shared view model's second observer block as a preload refresh and, if the scope is
 * still active and no failure came back, pushes the returned feed model into state. The tracker
 * then reports preload done, or on any exception records the error type and a load failure.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedSharedViewModel
import kotlin.Pair
import kotlin.jvm.internal.AwS381S0200000_22

class AfterPreloadRefreshBlock(
    private val model: NearbyFeedSharedViewModel,
    private val tracker: PageLoadTracker3?,
    private val view: View
) {

    suspend operator fun invoke(scope: CoroutineContextHolder) {
        TraceSection.begin("NearbyFeedSharedViewModel@5001.afterPreloadRefresh\$1")
        try {
            // With no block, pair is null: the failure check passes but no model exists, so only
            // preload done is reported.
            val block = model.secondObserverBlock
            val pair = if (block == null) null else block.invoke(1L, tracker) as Pair<FailReason3?, NearbyFeedModel?>?
            // Apply the refreshed feed only if the scope is still active and no failure was reported
            if (CoroutineScopeFactory2.isActive(scope) && pair?.first == null) {
                val feedModel = pair?.second
                if (feedModel != null) {
                    feedModel.isAfterPreloadRefresh = true
                    val viewModel: AssemViewModel = model
                    viewModel.setState(AwS381S0200000_22(feedModel, tracker, 268))
                }
            }
            tracker?.reportPreloadDone(view)
        } catch (e: Exception) {
            if (tracker != null) {
                tracker.errorType = NetworkErrorRegistry.describe(e).first as String
                tracker.reportLoadFailed()
            }
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder().append("afterPreloadRefresh cancelled or failed, e=").append(e.message)
            )
        }
        // Runs after the catch too, keeping begin and end paired.
        TraceSection.end("NearbyFeedSharedViewModel@5001.afterPreloadRefresh\$1")
    }
}
