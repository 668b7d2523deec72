/*
 * Handles three purchase and uplink callbacks selected by kind, and each handler uses target and
 * messageId differently. Kind 0 turns a purchase error into a sheet or toast on the current
 * activity, then publishes a failure event. Kind 1 closes a purchase panel fragment when it sees a
 * success item. Kind 2 logs an HTTPS uplink response and passes its base64-decoded payload to
 * every pending callback that matches the channel.
 */
package Y

import app.ui.ActivityStack2
import app.ui.ApiServerException2
import app.ui.CoinTaskDialog
import common.Consumer2
import common.DialogHelper
import app.ui.DialogNegativeButton
import app.ui.LiveHostWsManager2
import app.ui.Logger26
import app.ui.NamedSeriesItem
import common.PurchaseCanceled
import common.PurchaseFailure
import common.PurchaseFlowException
import common.PurchaseLoading
import app.ui.PurchaseManager
import common.PurchaseResultEvent
import common.PurchaseSucceeded
import app.ui.SheetHelper
import app.ui.SuccessSheetState
import app.ui.TextSheetBuilder
import app.ui.ToastBuilder6
import app.ui.TraceLogger
import app.ui.TuxDialogHelper
import app.ui.UpLinkMessageParam
import android.util.Base64
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.components.purchaseoption.PurchaseOptionWithPrice
import com.ss.android.ugc.aweme.purchasepanel.fragment.PurchasePanelFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS589S0100000_27
import kotlin.jvm.internal.AwS64S1000000_19
import kotlin.text.a0

class PurchaseCallbackConsumer(
    private val target: Any,
    private val messageId: String?,
    private val kind: Int
) : Consumer2 {
    /**
     * Any other kind does nothing.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> handlePurchaseError(o)
            1 -> handleSheetEvent(o)
            2 -> handleUplinkResponse(o)
        }
    }

    private fun handlePurchaseError(o: Any?) {
        TraceLogger.begin("MarketplacePaymentService@820f.makePurchase\$7")
        val error = o as Throwable
        // Errors fall into three groups. An ApiServerException2 with code 3004063 shows a
        // two-button sheet, and other ApiServerException2 codes toast the server's message. A
        // PurchaseFlowException toasts s0f, and anything else toasts s0e.
        if (error is ApiServerException2) {
            if (error.errorCode == 3004063) {
                // At each level, a missing activity provider, activity, or host activity silently
                // skips the UI, but execution still continues to the event publish at the end.
                val provider = ActivityStack2.current()
                if (provider != null) {
                    val context = provider.currentActivity()
                    if (context != null) {
                        val title = context.getString(R.string.jc4)
                        val subtitle = context.getString(R.string.jc2)
                        val cancel = context.getString(R.string.jc1)
                        val confirm = context.getString(R.string.jc3)
                        // All four texts are read from the current activity before the sheet is
                        // built, so the sheet and its buttons share that context.
                        val sheet = TextSheetBuilder(context)
                        sheet.setTitle2(title)
                        sheet.setMessage(subtitle)
                        DialogNegativeButton.attach(sheet, cancel, AwS589S0100000_27(context, 409))
                        DialogHelper.applyAction(sheet, AwS64S1000000_19(confirm, 20))
                        CoinTaskDialog(sheet).show()
                    }
                }
            } else {
                var message = error.errorMsg
                val provider = ActivityStack2.current()
                if (provider != null) {
                    val base = provider.currentActivity()
                    if (base != null) {
                        // When a0.LJJJ(message) returns true, the server message is replaced by
                        // the ryl string resource before it is shown.
                        if (a0.LJJJ(message)) {
                            message = base.resources.getString(R.string.ryl)
                        }
                        // The toast needs an activity resolved from the base context. If none is
                        // found, no toast appears.
                        val activity = TuxDialogHelper.findActivity(base)
                        if (activity != null) {
                            val toast = ToastBuilder6(activity)
                            toast.setText(message)
                            toast.show()
                        }
                    }
                }
            }
        } else if (error is PurchaseFlowException) {
            val provider = ActivityStack2.current()
            if (provider != null) {
                val ctx = provider.currentActivity()
                if (ctx != null) {
                    val activity2 = TuxDialogHelper.findActivity(ctx)
                    if (activity2 != null) {
                        val toast = ToastBuilder6(activity2)
                        toast.setTextRes(R.string.s0f)
                        toast.show()
                    }
                }
            }
        } else {
            val provider = ActivityStack2.current()
            if (provider != null) {
                val ctx = provider.currentActivity()
                if (ctx != null) {
                    val activity2 = TuxDialogHelper.findActivity(ctx)
                    if (activity2 != null) {
                        val toast = ToastBuilder6(activity2)
                        toast.setTextRes(R.string.s0e)
                        toast.show()
                    }
                }
            }
        }
        // This runs for every error, whichever branch was taken above and whether or not any UI
        // was shown. For this kind, target must be a PurchaseOptionWithPrice.
        PurchaseManager.purchaseEvents.onNext(PurchaseResultEvent(PurchaseFailure(error), messageId, target as PurchaseOptionWithPrice))
        TraceLogger.end("MarketplacePaymentService@820f.makePurchase\$7")
    }

    private fun handleSheetEvent(o: Any?) {
        TraceLogger.begin("PurchasePanelFragment@fc7c.onViewCreated\$1\$1")
        val v = o as NamedSeriesItem
        // An item is handled when its name equals messageId, or when the fragment held in target
        // is resumed.
        if (v.name == messageId || (target as PurchasePanelFragment).isResumed) {
            if (v !is PurchaseLoading) {
                // Only a PurchaseSucceeded item closes the panel, using SuccessSheetState.
                // Loading, canceled and other items cause no action.
                if (v is PurchaseSucceeded) {
                    val pageId = TuxSheet._pnsPageId
                    SheetHelper.close(target as PurchasePanelFragment, SuccessSheetState)
                } else if (v !is PurchaseCanceled) {
                }
            }
        }
        TraceLogger.end("PurchasePanelFragment@fc7c.onViewCreated\$1\$1")
    }

    private fun handleUplinkResponse(o: Any?) {
        TraceLogger.begin("LiveWebSocketManager@3245.sendUplinkMessage\$ret\$1")
        val response = o as BaseResponse<*>
        // The whole response object is logged before any dispatch, even when no callback matches.
        Logger26.info(LiveHostWsManager2.TAG, "UplinkSender.sendUplinkMessageByHttps: resp=" + response)
        val param = target as UpLinkMessageParam
        val wsChannelId = param.channelId
        val wsChannelType = param.channelType
        val encoding = param.payloadEncoding
        // messageId is attached under the key livesdk_ws_up_msg_id, and this single map is passed
        // to every matching callback.
        val properties = hashMapOf(Pair("livesdk_ws_up_msg_id", messageId))
        // Every pending callback matching the parameter's channel id and type is called, so zero
        // matches means the response is only logged.
        for (cb in LiveHostWsManager2.pendingCallbacks) {
            if (cb.matches(wsChannelId, wsChannelType)) {
                // The response data must be a String or the cast throws. The data is decoded again
                // on each iteration with flag 2, so each callback gets its own byte array along
                // with the response's status code and payload encoding.
                LiveHostWsManager2.instance.dispatchUplinkResponse(
                    response.statusCode,
                    properties,
                    encoding,
                    Base64.decode(response.data as String, 2),
                    cb
                )
            }
        }
        TraceLogger.end("LiveWebSocketManager@3245.sendUplinkMessage\$ret\$1")
    }
}
