/*
 * A Runnable whose run() picks one of four tasks by taskIndex and reads the five untyped slots
 * (holder, model, view, context, container) differently in each task. Task 0 may build and show a
 * tooltip popup over a floating button, then records a preference flag. Task 1 passes a product
 * query result to an IAP listener. Task 2 calls the coin exchange again on the same mutated
 * params. Task 3 uploads image bytes and reports the result or error through an Emitter. Tasks 0,
 * 2 and 3 rethrow only throwables that ExceptionFilter does not handle, while task 1 has no catch
 * at all.
 */
package Y

import X.ChannelType5
import X.DimensionUtils2
import X.DpConverter2
import X.Emitter
import X.ExceptionFilter
import X.ExchangeCoinsHandler
import X.IapObserverProxy
import X.IapResult3
import X.ImageUploadResult
import X.IncentiveBannerPrefs
import X.Popup
import X.PopupParams
import X.PopupPosition4
import X.ProductQueryResult
import X.TooltipBuilder2
import X.TraceLogger
import X.UploadImageMethod2
import X.ValueBox

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.bytedance.android.live.wallet.model.ExchangeParams
import com.bytedance.android.livesdk.wallet.CustomErrorExtra
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.keva.Keva
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock as XBridgeCompletionBlock
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.BaseTakoFloatingButtonAssem
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.MixedRoundFloatingButtonAssem
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.viewmodel.SearchMiddleBubbleViewModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS557S0100000_30
import kotlin.jvm.internal.AwS592S0100000_30

/**
 * Runnable shared by search, payment, wallet and upload code; [taskIndex] selects the task to run.
 */
class UiTaskRunnable(
    @JvmField var holder: Any?,
    @JvmField var model: Any?,
    @JvmField var view: Any?,
    @JvmField var context: Any?,
    @JvmField var container: Any?,
    @JvmField val taskIndex: Int
) : Runnable {

    /**
     * A taskIndex outside 0 to 3 runs nothing.
     */
    override fun run() {
        when (taskIndex) {
            0 -> runTask0()
            1 -> runTask1(this)
            2 -> runTask2(this)
            3 -> runTask3(this)
        }
    }

    /**
     * Returns the task index, an underscore and the default Object string.
     */
    override fun toString(): String = "${taskIndex}_${super.toString()}"

    // --- task implementations ---

    /** Task 0: shows the bubble tip above the floating button once and remembers that it was shown. */
    private fun runTask0() {
        TraceLogger.begin("MixedRoundFloatingButtonAssem@59d2.subscribeVM\$2\$1")
        try {
            val assem: MixedRoundFloatingButtonAssem = (holder as MixedRoundFloatingButtonAssem)
            // Nothing happens unless the assem has a refresh pending.
            if (assem.pendingRefresh) {
                val lifecycleOwner: UIAssem = (model as UIAssem)
                val state: Lifecycle.State = lifecycleOwner.lifecycle.currentState
                // The tooltip is built only while the lifecycle is at least RESUMED.
                if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                    val imageView: View? = assem.voiceIconView
                    // The icon view must be attached to a parent. A null view or a detached view
                    // skips the rest.
                    if (imageView?.getParent() != null) {
                        val previewExtra: SearchMiddleBubbleViewModel?
                        previewExtra = assem.elevationPx
                            .value as SearchMiddleBubbleViewModel?
                        val showPreview: Boolean = previewExtra?.bubbleVisible?.value == true
                        // A null view model or a null bubbleVisible value counts as not visible,
                        // so the tooltip is still built. Only an exact true suppresses it.
                        if (!showPreview) {
                            val b: BaseTakoFloatingButtonAssem = assem
                            val ctx: Context = (context as Context)
                            val builder: TooltipBuilder2 = TooltipBuilder2(ctx)
                            builder.text = ctx.getString(R.string.tlz)
                            val po: PopupParams = builder.params
                            po.showDuration = 2000L
                            // The anchor comes from the view slot and may be null.
                            po.anchor = view as TuxIconView?
                            po.position = PopupPosition4.TOP
                            // The vertical offset is -5 and the horizontal offset is 8, each
                            // passed through DpConverter2 and DimensionUtils2.toPx.
                            val pxVO: Int = DimensionUtils2.toPx(DpConverter2.convert(-5))
                            builder.params.verticalOffset = pxVO
                            // Only the settings made before this call (text, duration, anchor,
                            // position, vertical offset) are in place when prepare() runs. The
                            // rest are applied to the params read afterwards.
                            builder.prepare()
                            val pxHO: Int = DimensionUtils2.toPx(DpConverter2.convert(8))
                            // Parameters are read again after prepare()
                            val preparedParams: PopupParams = builder.params
                            preparedParams.horizontalOffset = pxHO
                            preparedParams.anchorContainer = (container as ViewGroup?)
                            preparedParams.outsideTouchable = true
                            preparedParams.clippingEnabled = false
                            // The show, dismiss and touch listeners all receive the assem.
                            builder.setOnShowListener(AwS557S0100000_30(assem, 1085))
                            builder.setOnDismissListener(AwS592S0100000_30(assem, 131))
                            builder.setTouchListener(
                                true, AssemClickListener(assem, 95)
                            )
                            // The popup is stored on the assem first and then read back from it,
                            // so the assem holds the same popup instance that gets shown.
                            b.popupWindow = builder.build()
                            val pp: Popup? = assem.popupWindow
                            // show() runs only if build() returned non-null, but the boolean below
                            // is stored in either case.
                            if (pp != null) pp.show()
                            (IncentiveBannerPrefs.kevaHolder.value as Keva)
                                .storeBoolean(IncentiveBannerPrefs.storageKey(), true)
                        }
                    }
                }
            }
        } catch (t: Throwable) { if (!ExceptionFilter.isHandled(t)) throw t }
        TraceLogger.end("MixedRoundFloatingButtonAssem@59d2.subscribeVM\$2\$1")
    }

    /** Task 1: forwards the product details query result to the listener. */
    private fun runTask1(task: UiTaskRunnable) {
        // Casts happen before TraceLogger.begin. A wrong slot type throws here and nothing catches
        // it in this method.
        val localNotifyType: ChannelType5? = (task.model as ChannelType5?)
        val localProductDetailListener: IapResult3? = (task.view as IapResult3?)
        val localBillingResult: List<*>? = (task.context as List<*>?)
        val localProductDetails: ProductQueryResult? = (task.container as ProductQueryResult?)
        TraceLogger.begin("IapObserverProxyServiceImpl@6d8f.notifyQueryProductDetailsCallback\$1L")
        // Arguments are passed in the order listener, details, type, billing list, which is not
        // the order of the slots.
        IapObserverProxy.`notifyQueryProductDetails`(
            localProductDetailListener,
            localProductDetails,
            localNotifyType,
            localBillingResult
        )
        TraceLogger.end("IapObserverProxyServiceImpl@6d8f.notifyQueryProductDetailsCallback\$1L")
    }

    /** Task 2: retries the coin exchange without the KYC reminder after a failed exchange. */
    private fun runTask2(task: UiTaskRunnable) {
        TraceLogger.begin("ExchangeCoinsForLiveMethod@101a.goExchangeToCoins\$1\$onExchangeFail\$1")
        try {
            val params = task.holder as ExchangeParams
            // The same params object is changed in place before being passed again.
            params.skipKycReminder = true
            val errorExtra = task.model as CustomErrorExtra?
            params.penaltyWarningSkip = if (errorExtra == null) "" else errorExtra.penaltyWarningSkip
            val callback = task.view as ExchangeCoinsHandler
            // Context and completion block may be null and go through unchanged.
            callback.goExchangeToCoins(
                (task.context as Context?),
                params,
                task.container as XBridgeCompletionBlock?
            )
        } catch (t: Throwable) {
            if (!ExceptionFilter.isHandled(t)) throw t
        }
        TraceLogger.end("ExchangeCoinsForLiveMethod@101a.goExchangeToCoins\$1\$onExchangeFail\$1")
    }

    /** Task 3: uploads the image and emits the result, or the error. */
    private fun runTask3(task: UiTaskRunnable) {
        TraceLogger.begin("UploadImageForGameMethod@ea49.handle\$2\$1\$1")
        try {
            // The inner catch reports any Exception, including a failed cast, to the emitter.
            // Errors that are not Exceptions, or a failure inside onError itself, go to the outer
            // catch.
            try {
                val emitter = (task.holder as Emitter)
                val uploader = (task.model as UploadImageMethod2)
                val url: String? = uploader.uploadUrl
                // Whatever uploadImage returns is emitted, with the upload URL read from the
                // uploader and the file name taken from the ValueBox in the context slot.
                emitter.onNext(
                    uploader.uploadImage(
                        url,
                        (task.view as ByteArray?),
                        ((task.context as ValueBox)).element as String?,
                        (task.container as ImageUploadResult?)
                    )
                )
            } catch (e: Exception) {
                (task.holder as Emitter).onError(e)
            }
        } catch (t: Throwable) {
            // If rethrown, TraceLogger.end below is skipped.
            if (!ExceptionFilter.isHandled(t)) throw t
        }
        TraceLogger.end("UploadImageForGameMethod@ea49.handle\$2\$1\$1")
    }
}
