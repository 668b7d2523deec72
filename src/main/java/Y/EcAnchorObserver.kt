/*
 * Dispatches one LiveData observer class across six unrelated callbacks, chosen by the variant
 * fixed at construction. On every change, first and second are cast to the types that variant
 * expects, so a variant paired with the wrong objects fails with a ClassCastException at the first
 * change. Variant 0 waits for a ready flag on a search feed card. Variants 1 and 2 restyle a
 * button or an icon for a dark-mode flag. Variant 3 rebinds an anchor title, 4 forwards a page
 * model to a commerce tools service, and 5 pushes rebuilt cart params into a kit view.
 */
package Y

import X.AnchorHolder
import X.EcSearchFeedCardHolder
import X.FeatureGate22
import X.FeedCardBizData
import X.FeedCardStyler
import X.PageModel
import X.ShopBagLynxPresenter
import X.TuxButton
import X.KitView
import androidx.lifecycle.Observer
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceToolsTcmModel
import com.ss.android.ugc.aweme.commerce.tools.tcm.service.CommerceToolsTcmServiceImpl
import com.ss.android.ugc.aweme.ecommerce.anchor.settings.EcShouldEnablePrefixInMultiAnchorAB
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import unnamed.ExperimentGate

// Shared observer; [variant] selects which callback runs on each change.
class EcAnchorObserver(
    var first: Any?,
    var second: Any?,
    val variant: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (variant) {
            // The cast needs a non-null Boolean. On true, the observer first removes itself from
            // the view model's ready LiveData, so later emissions do not refresh the card again;
            // false does nothing.
            0 -> if (t as Boolean) {
                (first as EcSearchFeedCardHolder).getViewModel2().ready.removeObserver(this)
                // Both branches refresh the adapter state from the card's aweme, but only the
                // gate-off branch also sends the card-show report here.
                if (FeatureGate22.isEnabled()) {
                    (first as EcSearchFeedCardHolder).refreshAdapterState((second as FeedCardBizData).aweme)
                } else {
                    (first as EcSearchFeedCardHolder).refreshAdapterState((second as FeedCardBizData).aweme)
                    (first as EcSearchFeedCardHolder).reportCardShow((second as FeedCardBizData).aweme, (second as FeedCardBizData).reportParams)
                }
            }
            // Picks the background and stroke color strings by the dark-mode flag and applies them
            // to the TuxButton held in second, passing each color twice as the same value.
            1 -> {
                val isDarkMode = t as Boolean
                val bg = if (isDarkMode) "#FFF6F6F6" else "#FF000000"
                val stroke = if (isDarkMode) "#1AFFFFFF" else "#5CFFFFFF"
                FeedCardStyler.setBackgroundColors(second as TuxButton, bg, bg, 4)
                FeedCardStyler.setBorderColors(second as TuxButton, stroke, stroke, 8)
            }
            // Same pattern as variant 1 but for the TuxIconView in second, with one background
            // value passed twice.
            2 -> {
                val isDarkMode = t as Boolean
                val bg = if (isDarkMode) "#BFFFFFFF" else "#80000000"
                FeedCardStyler.setIconBackground(second as TuxIconView, bg, bg)
            }
            // With ExperimentGate on, this sets the suffix title, binds the title with the current
            // anchor tag, and applies the prefix only when mainAnchor is exactly true, so null
            // counts as off. With the gate off, it binds with the legacy tag instead. The let
            // blocks are skipped when anchorView is null.
            3 -> {
                if (ExperimentGate.isEnabled()) {
                    (first as AnchorHolder).anchorView?.let { it.setSufTitle((first as AnchorHolder).titleProvider.getSuffixTitle()) }
                    (first as AnchorHolder).anchorView?.let { it.bindTitle((first as AnchorHolder).titleProvider.getTitle(), AnchorBizUtils.getAnchorTag(second as Aweme)) }
                    if (EcShouldEnablePrefixInMultiAnchorAB.config.value.mainAnchor == true) {
                        (first as AnchorHolder).titleProvider.applyPrefix((first as AnchorHolder).anchorView)
                    }
                } else {
                    (first as AnchorHolder).anchorView?.let { it.bindTitle((first as AnchorHolder).titleProvider.getTitle(), AnchorBizUtils.getLegacyAnchorTag(second as Aweme)) }
                }
            }
            // t may be null and is passed on as PageModel? together with the model held in second.
            4 -> (first as CommerceToolsTcmServiceImpl).updateTcmModel(second as CommerceToolsTcmModel, t as PageModel?)
            5 -> {
                // t is the nullable string from the LiveData, and the rebuilt params are pushed
                // into the KitView in second on every change.
                val cartPublicParams = ShopBagLynxPresenter.buildLruParams(t as String?, "live data observe")
                (second as KitView).updateData(cartPublicParams)
            }
        }
    }
}
