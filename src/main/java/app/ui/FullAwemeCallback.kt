/*
 * Reacts to full-aweme fetch results and overlay requests for a feed list. On a successful fetch
 * it reads the items from the list source and merges them with the fetched pairs through the
 * hot-swap service. Then, on the main dispatcher, it replaces the source data, resumes play and
 * posts a landscape status event for each merged aweme. It also refreshes the overlay when a
 * fetched pair matches the current aweme. The show and hide paths build a swap task for the
 * current aweme and toggle the overlay in the shared holder. All current state comes from the
 * provider lambdas, which are read at call time.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FullAwemeCallback(
    private val scope: LifecycleCoroutineScope,
    private val overlayHolder: PaywallOverlayHolder?,
    private val awemeProvider: () -> Aweme?,
    private val sourceProvider: () -> AwemeListSource?,
    private val ability: IFeedPanelPlatformAbility?,
    private val refreshCallback: () -> Unit
) : PaywallListener {

    override fun onFullAwemeFetchSuccessVhs(list: List<AwemeStrategyPair>) {
        val source = sourceProvider() ?: return
        // Null items are dropped, so indices in this list may not line up with source positions.
        val awemes: List<Aweme> = (0 until source.getCount()).map { source.getItem(it) }.filterNotNull()
        val mergedAwemes: List<Aweme> =
            PaidHotSwapUtil.getHotSwapService().mergeFullAwemes(awemes, list)
        val aids: MutableList<String?> = ArrayList<String?>()
        for (aweme in awemes) {
            aids.add(aweme.getAid())
        }
        val mergedAids: MutableList<String?> = ArrayList<String?>()
        for (aweme in mergedAwemes) {
            mergedAids.add(aweme.getAid())
        }
        // The merge above runs on the caller's thread; the source mutation and all view work run
        // later inside this main-dispatcher coroutine.
        scope.launch(Dispatchers.Main) {
            TraceLogger.begin("FullAwemeCallback@29f7.onFullAwemeFetchSuccessVhs\$1")
            source.setData(mergedAwemes)
            source.notifyDataSetChanged()
            ability?.getPlayerComponentAbility()?.tryResumePlay()
            for (aweme in mergedAwemes) {
                val panel = ability?.getListPanel()
                if (panel != null) {
                    val pageName = ability?.getPageName()
                    // Position falls back to 0 when the ability or its current position is null,
                    // and it is read again on each pass.
                    val position = ability?.getCurrentPosition() ?: 0
                    EventBusWrapper.post(
                        LandscapeStatusEvent(
                            position,
                            aweme,
                            panel,
                            pageName
                        )
                    )
                }
            }
            for (pair in list) {
                val aweme = awemeProvider()
                // awemeProvider is called again for every pair, so the match uses whichever aweme
                // is current at that moment, and each matching pair refreshes the overlay.
                if (aweme?.getAid() == pair.aweme.getAid()) {
                    val holder = overlayHolder
                    if (holder != null) {
                        val swapTask = pair.fetcher
                        holder.primaryLayout?.let { ViewUtils.setVisibility(0, it) }
                        holder.secondaryLayout?.let { ViewUtils.setVisibility(8, it) }
                        (holder.ensureFullFetchOverlay(swapTask) as PaywallComposeHolder).refresh()
                    }
                }
            }
            TraceLogger.end("FullAwemeCallback@29f7.onFullAwemeFetchSuccessVhs\$1")
        }
    }

    override fun showFullFetchOverlay(list: List<AwemeStrategyPair>) {
        val aweme = awemeProvider() ?: return
        val swapTask = PaidHotSwapUtil.getHotSwapService().createSwapTask(aweme, list) ?: return
        val holder = overlayHolder ?: return
        // Wrapped in a lambda so refreshCallback runs only if the holder invokes the action, not
        // while the overlay is being shown.
        val overlayAction = { refreshCallback() }
        holder.primaryLayout?.let { ViewUtils.setVisibility(0, it) }
        holder.secondaryLayout?.let { ViewUtils.setVisibility(8, it) }
        (holder.ensureFullFetchOverlay(swapTask) as PaywallComposeHolder).showOverlay(overlayAction)
    }

    override fun hideFullFetchOverlay(list: List<AwemeStrategyPair>) {
        val aweme = awemeProvider() ?: return
        // Returns with no view change when there is no current aweme, the service gives no swap
        // task, or no holder is attached.
        val swapTask = PaidHotSwapUtil.getHotSwapService().createSwapTask(aweme, list) ?: return
        val holder = overlayHolder ?: return
        holder.primaryLayout?.let { ViewUtils.setVisibility(0, it) }
        holder.secondaryLayout?.let { ViewUtils.setVisibility(8, it) }
        (holder.ensureFullFetchOverlay(swapTask) as PaywallComposeHolder).hideOverlay()
    }
}
