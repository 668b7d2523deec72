/*
 * Dispatches a click to one of three handlers chosen by the constructor's kind. Kinds 0 and 1 take
 * the context from a holder view and pass a block to ProductViewUtils.runAction that forwards the
 * clicked view and key to an anchor panel fragment or comment anchor activity. Kind 2 closes an
 * order center guide dialog, opens the key as a route and logs an entrance click. Any other kind
 * goes to the base class, and a null view is ignored.
 */
package app.ecommerce.clicks

import android.view.View
import androidx.fragment.app.DialogFragment
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.ECommerceAnchorPanelFragment
import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.EcCommentAnchorPanelActivity
import app.ui.BaseClickListener
import app.ui.ErrorReporter
import app.ui.EventLogger
import app.ui.OrderCenterGuideDialog
import app.ui.ProductViewUtils
import java.util.concurrent.CancellationException

/**
 * holder and data are untyped, and each handler casts them to what its kind expects. For kind 2,
 * holder must be an OrderCenterGuideDialog, data a Map<String, Any> and key a route; a wrong
 * pairing throws ClassCastException when the user clicks.
 */
class AnchorPanelClickListener(
    val holder: Any?,
    val data: Any?,
    val key: String?,
    val kind: Int
) : BaseClickListener(700L) {
    fun onCommerceAnchorPanelClick(view: View?) {
        if (view != null) {
            // Only the holder's context is used here; the anchor click itself goes to data.
            val context = (holder as View).context
            val fragment = data as ECommerceAnchorPanelFragment
            ProductViewUtils.runAction(context) {
                fragment.handleAnchorClick(view, key)
            }
        }
    }

    fun onCommentAnchorPanelClick(view: View?) {
        if (view != null) {
            val context = (holder as View).context
            val activity = data as EcCommentAnchorPanelActivity
            ProductViewUtils.runAction(context) {
                activity.handleAnchorClick(view, key)
            }
        }
    }

    fun onOrderCenterDiversionClick(view: View?) {
        if (view != null) {
            (holder as OrderCenterGuideDialog)
                .setQuitType("next")
            // A null fragment skips the dismissal, but routing and logging still run.
            val fragment: DialogFragment? = holder.fragment
            if (fragment != null) {
                fragment.dismiss()
            }
            try {
                val construct = SmartRouter.buildRoute(
                    holder.context,
                    key
                )

                construct.open()

                val params = data as Map<String, Any>
                val map = mutableMapOf<String, Any>("entrance_name" to "order_center_shoptab_diversion_guide")
                // entrance_name goes in first, so the caller's params override it: params
                // {"entrance_name": "x"} logs "x".
                map.putAll(params)
                EventLogger.log(
                    "tiktokec_entrance_click",
                    map
                )
                Result.success(Unit)
            } catch (th: CancellationException) {
                throw th
            } catch (th: Throwable) {
                ErrorReporter.report(th)
                Result.failure<Unit>(th)
            }
        }
    }

    override fun onDebouncedClick(sender: View?) {
        when (kind) {
            0 -> onCommerceAnchorPanelClick(sender)
            1 -> onCommentAnchorPanelClick(sender)
            2 -> onOrderCenterDiversionClick(sender)
            else -> super.onDebouncedClick(sender)
        }
    }
}
