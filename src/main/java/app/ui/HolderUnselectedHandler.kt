/*
 * Tears down quick-share work when the feed holder showing this item is unselected. It drains the
 * queued interceptor events for whichever of the like and loop triggers are enabled, detaches the
 * stored IM store listener, resets the view model state and removes the aid from the active share
 * set. Only a one-shot value for the assem's own aid is acted on.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.share.InterceptorEventViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareVM
import kotlin.jvm.functions.Function2

class HolderUnselectedHandler : Function2<QuickShareButtonAssem, OneShot<*>?, Unit> {

    override fun invoke(assem: QuickShareButtonAssem, oneShot: OneShot<*>?) {
        // A null one-shot or a null value ends the call with nothing changed.
        val unselectedState = oneShot?.value as ScrollState? ?: return
        if (unselectedState.aid != (AssemItems.getItem(assem) as VideoItemParams).aweme.aid) return

        val eventViewModel = assem.interceptorEvents.getValue() as InterceptorEventViewModel
        // Each flag must equal exactly 1; any other value leaves that queue slot untouched.
        if (1 == QuickShareConfigHolder.getConfig().enableLikeTrigger) {
            eventViewModel.dequeueEvent(0, assem.callback)
        }
        if (QuickShareConfigHolder.getConfig().enableLoopTrigger == 1) {
            eventViewModel.dequeueEvent(1, assem.callback)
        }

        // Runs only when a listener was stored on the assem.
        assem.listener?.let { listener ->
            ConversationManager.Companion.getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
                .removeListener(listener)
        }

        QuickShareLogger.log("QuickShareAssem", "onHolderUnSelectedEvent ${QuickShareButtonAssem.describe(assem.itemHolder?.params as VideoItemParams?)}")
        val viewModel: QuickShareVM = assem.getViewModel()
        viewModel.setState(QuickShareStateReset(viewModel))
        unselectedState.aid?.let { QuickShareRepostHelper.activeShareAids.remove(it) }
    }
}
