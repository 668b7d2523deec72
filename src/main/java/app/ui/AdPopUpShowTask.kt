/*
 * A Runnable that tries to show a pop-up web sheet described by an ActionParam and reports through
 * an optional callback whether it did. run wraps showPopUp in trace markers and rethrows only
 * throwables that ExceptionFilter does not handle. showPopUp first updates helper.isLandingPage.
 * It then walks from context to activity to sheet to layout, and a missing value at any step
 * leaves the result false. The callback is invoked once, after that walk, when showPopUp returns
 * normally.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.NonAdWebModel
import com.ss.android.ugc.aweme.commercialize.utils.AdPopUpWebPageHelper
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import kotlin.jvm.internal.AwS410S0200000_16

/**
 * 展示广告弹出网页半弹窗，并回调是否展示成功的任务。
 */
class AdPopUpShowTask(
    helper: AdPopUpWebPageHelper,
    isAd: Boolean,
    pageType: String?,
    nonAdModel: NonAdWebModel?,
    actionParam: ActionParam?,
    callback: ((Boolean) -> Unit)?,
) : Runnable {
    @JvmField
    val helper: AdPopUpWebPageHelper = helper

    @JvmField
    val isAd: Boolean = isAd

    @JvmField
    val pageType: String? = pageType

    @JvmField
    val nonAdModel: NonAdWebModel? = nonAdModel

    @JvmField
    val actionParam: ActionParam? = actionParam

    /**
     * When null, the show result is computed but not reported.
     */
    @JvmField
    val callback: ((Boolean) -> Unit)? = callback

    fun showPopUp() {
        var isHandled = false
        // This is set before any null check, so the helper is updated even when nothing is shown.
        // Because && binds tighter than ||, it is true for an ad whose pageType is "landing_page",
        // or whenever nonAdModel is non-null.
        helper.isLandingPage = isAd && pageType == "landing_page" || nonAdModel != null
        val params = actionParam
        if (params != null) {
            val context = params.context
            if (context != null) {
                val activity = findActivity(context)
                if (activity != null) {
                    val extraInfo = params.extraInfo
                    // The second argument only tells whether extraInfo is present.
                    val popUpSheet = SheetFactory.createActionMode(activity, extraInfo != null)
                    // An existing sheet that is already dismissed is not reused, and the callback
                    // then receives false.
                    if (popUpSheet != null && !popUpSheet.isDismissed()) {
                        val parent =
                            SheetFactory.createLayout(activity, popUpSheet.layoutConfig?.fullScreen ?: false)
                        val listener = PopUpWebCallback(parent, popUpSheet, params)
                        // On the service path, the raw ad, the event label (null becomes "") and
                        // the listener go to the service. If the service lookup returns null,
                        // nothing is handed over, yet the steps below still run and the result is
                        // still true.
                        if (params.useAdEventHandler) {
                            val service =
                                ServiceManager.get()
                                    .getService(ICommerceService::class.java)
                                    .landPageService
                                    .getService(AdPopUpService::class.java)
                            if (service != null) {
                                val rawAd = params.awemeRawAd
                                val eventLabel = params.eventLabel
                                service.showPopUpWeb(rawAd, eventLabel ?: "", listener)
                            }
                        } else {
                            ViewUtils.setVisibility(0, parent)
                        }
                        popUpSheet.actionMode.touchEnabled = params.touchEnabled
                        popUpSheet.onShown(AwS410S0200000_16(params, popUpSheet, 44))
                        // Success is declared once the sheet exists and is not dismissed,
                        // whichever display path was taken above.
                        isHandled = true
                        // Both events are posted only for a non-landing-page ad. A non-null
                        // nonAdModel already makes isLandingPage true, so it also blocks them.
                        if (!helper.isLandingPage && nonAdModel == null) {
                            EventBus2.post(ShowAdEvent(1))
                            EventBus2.post(FeedEmptyEvent())
                        }
                    }
                }
            }
        }
        val localParam = callback
        if (localParam != null) {
            localParam.invoke(isHandled)
        }
    }

    override fun run() {
        // The end marker below runs when showPopUp returns or its throwable is absorbed by the
        // filter. A rethrown throwable leaves this block before reaching it.
        TraceLogger.begin("AdPopUpWebPageHelper@34ce.initAndShow\$2\$1")
        try {
            showPopUp()
        } catch (e: Throwable) {
            // A throwable absorbed here can come before the callback call, so the caller may get
            // no result at all.
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceLogger.end("AdPopUpWebPageHelper@34ce.initAndShow\$2\$1")
    }
}
