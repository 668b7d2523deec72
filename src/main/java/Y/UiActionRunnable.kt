/*
 * Runs one of three UI follow-ups chosen by an integer id: showing a replace-music dialog, or
 * applying an auction bid response to one of two bid sheets. The untyped target, payload and owner
 * fields are cast separately in each body, and showWindow and text mean different things per body.
 * Each body runs between TraceLogger begin and end calls, and an error is rethrown unless
 * ExceptionFilter.isHandled accepts it. Both bid handlers first clear the button's loading state,
 * then show a price-validation message, close the sheet, or fall back to a toast.
 */
package Y

import androidx.lifecycle.LifecycleOwner
import X.ExceptionFilter
import X.HostActivity
import X.ReplaceMusicDialog
import X.StringBuilderUtils
import X.StringParser
import X.ToastBuilder6
import X.ToastBuilder7
import X.ToolsLog
import X.TraceLogger
import X.TuxButton
import X.ValueBox
import X.ViewVisibilityUtils3
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsMaxBidFragment
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AuctionBidResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.bidding.MaxBidFragment
import com.ss.android.ugc.aweme.services.edit.ReplaceMusicRequest
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.tiktok.lite.R

/**
 * For id 0, target is the host activity, payload a ReplaceMusicRequest and owner a LifecycleOwner.
 * For ids 1 and 2, target is the bid button, payload an AuctionBidResp and owner the bid fragment.
 */
class UiActionRunnable(
    @JvmField var target: Any?,
    @JvmField var showWindow: Boolean,
    @JvmField var text: String?,
    @JvmField var payload: Any?,
    @JvmField var owner: Any?,
    @JvmField val dispatchId: Int,
) : Runnable {
    /**
     * Any id other than 0, 1 or 2 makes run return without doing anything.
     */
    override fun run() {
        // The id given at construction picks which task body runs.
        when (dispatchId) {
            0 -> runShowReplaceMusicWindow()
            1 -> runApplyUsBidResult()
            2 -> runApplyMaxBidResult()
        }
    }

    override fun toString(): String = "${dispatchId}_" + super.toString()

    fun runShowReplaceMusicWindow() {
        TraceLogger.begin("ReplaceMusicServiceImpl@cb3a.showWindow$1")
        try {
            showReplaceMusicWindow()
        } catch (caught: Throwable) {
            if (!ExceptionFilter.isHandled(caught)) throw caught
        }
        TraceLogger.end("ReplaceMusicServiceImpl@cb3a.showWindow$1")
    }

    fun runApplyUsBidResult() {
        TraceLogger.begin("UsMaxBidFragment@8d87.setData$2$1$1$1$1")
        try {
            applyUsBidResult()
        } catch (caught: Throwable) {
            if (!ExceptionFilter.isHandled(caught)) throw caught
        }
        TraceLogger.end("UsMaxBidFragment@8d87.setData$2$1$1$1$1")
    }

    fun runApplyMaxBidResult() {
        TraceLogger.begin("MaxBidFragment@872a.initUI$4$1$1$1$1")
        try {
            applyMaxBidResult()
        } catch (caught: Throwable) {
            if (!ExceptionFilter.isHandled(caught)) throw caught
        }
        TraceLogger.end("MaxBidFragment@872a.initUI$4$1$1$1$1")
    }

    fun showReplaceMusicWindow() {
        val activity = target as HostActivity
        // A finishing activity gets no dialog and no delayed task.
        if (activity.isFinishing) return
        ToolsLog.debug(
            "ReplaceMusicToolbarScene",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showWindow: ").append(showWindow).append(' ')),
        )
        // The dialog is held in a ValueBox so that the delayed runnable and the final show refer
        // to the same dialog instance.
        val dialogRef = ValueBox<Any?>()
        dialogRef.element = ReplaceMusicDialog(target as HostActivity, true, text, null, null)
        // Without showWindow a request is required: a null payload returns before anything is
        // shown, and otherwise the first dialog is replaced by one built with false and the
        // request.
        if (!showWindow) {
            val request = payload as ReplaceMusicRequest?
            request ?: return
            dialogRef.element = ReplaceMusicDialog(target as HostActivity, false, text, request, null)
        }
        // The delayed task is posted through a SafeHandler built from the owner, 4000 ms ahead,
        // before the dialog is shown.
        if (showWindow) {
            val handler = SafeHandler(owner as LifecycleOwner)
            handler.postDelayed(ReplaceMusicDelayRunnable(dialogRef, 79), 4000L)
        }
        (dialogRef.element as ReplaceMusicDialog).show()
    }

    /**
     * Checks run in order and each returns silently: needOtp, then the address and payment schema,
     * then the agreement. For example, a response with needOtp true only clears the loading state.
     */
    fun applyUsBidResult() {
        (target as TuxButton).setLoading(false)
        val resp = payload as AuctionBidResp?
        if (resp != null && resp.needOtp == true) return
        val resp2 = payload as AuctionBidResp?
        if (resp2 != null && resp2.needShowAddressPaymentSchema == true) return
        val resp3 = payload as AuctionBidResp?
        if (resp3 != null && resp3.needShowAuctionAgreement == true) return
        // With showWindow set, a non-empty price validation text is shown in the title view and
        // the sheet stays open; otherwise the title is hidden and the sheet is closed with true.
        if (showWindow) {
            val resp4 = payload as AuctionBidResp?
            if (
                resp4 != null &&
                resp4.priceValidationText != null &&
                StringParser.isNotEmpty(resp4.priceValidationText)
            ) {
                val titleView = (owner as UsMaxBidFragment).titleView
                titleView?.let { ViewVisibilityUtils3.showView(it) }
                val titleView2 = (owner as UsMaxBidFragment).titleView
                titleView2?.text = (payload as AuctionBidResp?)?.priceValidationText
                return
            }
            val titleView3 = (owner as UsMaxBidFragment).titleView
            titleView3?.let { ViewVisibilityUtils3.hideView(it) }
            (owner as UsMaxBidFragment).closeSheet(true)
            return
        }
        // Without showWindow the title is hidden and a toast shows the given text, or the fallback
        // string resource when the text is empty.
        val titleView4 = (owner as UsMaxBidFragment).titleView
        titleView4?.let { ViewVisibilityUtils3.hideView(it) }
        if (StringParser.isNotEmpty(text)) {
            val builder = ToastBuilder7(target as TuxButton)
            builder.setMessage(text)
            builder.show()
            return
        }
        val builder = ToastBuilder7(target as TuxButton)
        builder.setMessageRes(R.string.hws)
        builder.show()
    }

    /**
     * Unlike the US handler, this path needs needOtp to be exactly false. With showWindow set and
     * needOtp true or null, the response falls through to the toast.
     */
    fun applyMaxBidResult() {
        (target as TuxButton).setLoading(false)
        if (showWindow) {
            val resp = payload as AuctionBidResp?
            if (resp != null && resp.needOtp == false) {
                val validationText = (payload as AuctionBidResp?)?.priceValidationText
                // A non-empty validation text keeps the sheet open and shows the warning instead
                // of applying the result.
                val shouldShowPriceTip = validationText != null && StringParser.isNotEmpty(validationText)
                if (shouldShowPriceTip) {
                    val warningTipsView = (owner as MaxBidFragment).warningTipsView
                    warningTipsView?.let { ViewVisibilityUtils3.showView(it) }
                    val warningTipsView2 = (owner as MaxBidFragment).warningTipsView
                    warningTipsView2?.text = (payload as AuctionBidResp?)?.priceValidationText
                    return
                }
                (owner as MaxBidFragment).dismissWithResult(true)
                val bidViewModel = (owner as MaxBidFragment).bidViewModel
                bidViewModel?.updateAuctionData((payload as AuctionBidResp?)?.auctionData)
                return
            }
        }
        if (StringParser.isNotEmpty(text)) {
            val builder = ToastBuilder6(target as TuxButton)
            builder.setMessage(text)
            builder.show()
            return
        }
        val builder = ToastBuilder6(target as TuxButton)
        builder.setMessageRes(R.string.hws)
        builder.show()
    }
}
