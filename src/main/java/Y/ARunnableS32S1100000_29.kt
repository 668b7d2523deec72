package Y

import app.ui.AbilityLoadable
import app.ui.AnchorPanelHostAdapter
import common.AnchorPreloader
import app.ui.AnchorProductCache
import app.ui.AwemeEcCardRecordCache
import common.BidPopCardView
import app.ui.CartRefreshEventParser
import common.CollectionUtils
import common.DynamicPopupTask
import common.EcUgVSAManager
import common.ExceptionFilter
import app.ui.FeedEcCardParser
import app.ui.LaunchResultListenerImpl
import common.LineEditor
import common.LynxImageCleaner
import app.ui.LynxImageLoadRetreat
import app.ui.MinisStatusController
import app.ui.ReportInstance
import common.ReportStatus
import common.ReportStep
import common.ResultCallback
import common.StringUtils
import common.ToastBuilder
import app.ui.TraceLogger
import common.TrackingConfig
import app.ui.VsaCardCache

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView

import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI
import com.google.gson.Gson
import com.ss.android.ugc.aweme.compliance.api.services.report.IReportService
import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.EcCommentAnchorPanelActivity
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceVideoService
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo
import com.ss.android.ugc.aweme.feedcard.IEcSearchFeedCardService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import com.ss.android.ugc.aweme.model.api.data.ProfileNaviDataModel
import com.ss.android.ugc.aweme.view.autocreation.ProfileNaviAutoCreationCameraContainerFragment
import com.ss.android.ugc.aweme.viewModel.ProfileNaviAutoCreationState
import com.ss.android.ugc.aweme.viewModel.ProfileNaviAutoCreationViewModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS266S0000000_29
import kotlin.jvm.internal.AwS591S0100000_29

class ARunnableS32S1100000_29(var target: Any?, var text: String?, val id: Int) : Runnable {
    override fun run() {
        when (this.id) {
            0 -> {
                TraceLogger.begin("EcCommentAnchorPanelActivity@962e.onEvent\$1")
                try {
                    handleCartRefresh()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.check(e)) {
                        throw e
                    }
                }
                TraceLogger.end("EcCommentAnchorPanelActivity@962e.onEvent\$1")
            }
            1 -> {
                TraceLogger.begin("MiniGameFragment\$LaunchResultListenerImpl@cf51.onSuccess\$1\$onLoadCoreJSFinish\$1")
                try {
                    executeCoreScript()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.check(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MiniGameFragment\$LaunchResultListenerImpl@cf51.onSuccess\$1\$onLoadCoreJSFinish\$1")
            }
            2 -> {
                TraceLogger.begin("ECPreloadTaskDispatcherV2@b531.cancelTask\$1")
                try {
                    AbilityLoadable.cancel(text, (target as AbilityLoadable).runningTasks)
                    AbilityLoadable.cancel(text, (target as AbilityLoadable).waitingTasks)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.check(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ECPreloadTaskDispatcherV2@b531.cancelTask\$1")
            }
            3 -> {
                val callback = target as ResultCallback
                val result = text
                TraceLogger.begin("LightenHelper@aa44.getFirstAvailableDownloadedImageUrlAsync\$1L\$2L")
                callback.onResult(result)
                TraceLogger.end("LightenHelper@aa44.getFirstAvailableDownloadedImageUrlAsync\$1L\$2L")
            }
            4 -> {
                TraceLogger.begin("BidPopCardView@afc6.refreshAuctionProduct\$2\$3\$1")
                try {
                    showResultDialog()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.check(e)) {
                        throw e
                    }
                }
                TraceLogger.end("BidPopCardView@afc6.refreshAuctionProduct\$2\$3\$1")
            }
            5 -> {
                TraceLogger.begin("MinisStatusViewWrapper@abbf.setMinisAppName\$1")
                try {
                    val controller = target as MinisStatusController
                    val name = text
                    controller.minisTitle = name
                    val view: TextView? = controller.debugTextView
                    if (view != null) {
                        view.setText(name ?: "")
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.check(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisStatusViewWrapper@abbf.setMinisAppName\$1")
            }
            6 -> {
                TraceLogger.begin("MinisStatusViewWrapper@abbf.setMinisIconUrl\$1")
                try {
                    val controller = target as MinisStatusController
                    controller.minisIconUrl = text
                    controller.showMaxBidStatus(controller.iconDrawable)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.check(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisStatusViewWrapper@abbf.setMinisIconUrl\$1")
            }
            7 -> {
                TraceLogger.begin("FeedEcCardInitManager@4a87.requestFeedEcCardContentData\$\$inlined\$runOnWorkerThread\$1")
                try {
                    attachFeedEcCards()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.check(e)) {
                        throw e
                    }
                }
                TraceLogger.end("FeedEcCardInitManager@4a87.requestFeedEcCardContentData\$\$inlined\$runOnWorkerThread\$1")
            }
            8 -> {
                TraceLogger.begin("ProfileNaviAutoCreationCameraContainerFragment@5852.onAvatarFitResult\$1")
                try {
                    applySelfieAvatar()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.check(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ProfileNaviAutoCreationCameraContainerFragment@5852.onAvatarFitResult\$1")
            }
            9 -> {
                TraceLogger.begin("FeedDynamicPopupTask@29be.onCallClose\$1")
                try {
                    val task = target as DynamicPopupTask
                    task.clickAction = text
                    val popup = task.popupView
                    if (popup != null) {
                        popup.dismiss()
                        LineEditor.dismiss(popup)
                    }
                    (target as DynamicPopupTask).clickAction = null
                } catch (e: Throwable) {
                    if (!ExceptionFilter.check(e)) {
                        throw e
                    }
                }
                TraceLogger.end("FeedDynamicPopupTask@29be.onCallClose\$1")
            }
            10 -> {
                TraceLogger.begin("EcUgVSAManager@aafd.registerAuthorProfileObserver\$1\$observer\$1\$onNodeHide\$\$inlined\$runOnWorkerThreadDelay\$1")
                try {
                    EcUgVSAManager.flag = false
                    val context = target as Context
                    val aweme: Aweme? = VsaCardCache.aweme
                    EcUgVSAManager.hideForAweme(context, aweme, text)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.check(e)) {
                        throw e
                    }
                }
                TraceLogger.end("EcUgVSAManager@aafd.registerAuthorProfileObserver\$1\$observer\$1\$onNodeHide\$\$inlined\$runOnWorkerThreadDelay\$1")
            }
            11 -> {
                TraceLogger.begin("EcUgVSAManager@aafd.registerAuthorProfileObserver\$1\$observer\$1\$onNodeShow\$\$inlined\$runOnWorkerThread\$1")
                try {
                    val context = target as Context
                    val aweme: Aweme? = VsaCardCache.aweme
                    TrackingConfig.report(context, aweme, text, false, false)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.check(e)) {
                        throw e
                    }
                }
                TraceLogger.end("EcUgVSAManager@aafd.registerAuthorProfileObserver\$1\$observer\$1\$onNodeShow\$\$inlined\$runOnWorkerThread\$1")
            }
            12 -> {
                TraceLogger.begin("EcUgVSAManager@aafd.onVideoPageSwitchOut\$\$inlined\$runOnWorkerThread\$1")
                try {
                    if (EcUgVSAManager.isVsaPayload(text)) {
                        EcUgVSAManager.cardShowing = false
                        val context = target as Context
                        val aweme: Aweme? = VsaCardCache.aweme
                        TrackingConfig.report(context, aweme, text, false, false)
                        EcUgVSAManager.clearForContext(context)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.check(e)) {
                        throw e
                    }
                }
                TraceLogger.end("EcUgVSAManager@aafd.onVideoPageSwitchOut\$\$inlined\$runOnWorkerThread\$1")
            }
            13 -> {
                TraceLogger.begin("MinisReportInstance@2783.openTnSReport\$1")
                try {
                    sendOpenTnsReport()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.check(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisReportInstance@2783.openTnSReport\$1")
            }
            14 -> {
                TraceLogger.begin("EcomLoadRetreatLynxImageManager@8e4f.onPageRetreatAwake\$1")
                try {
                    flushLynxImageCallbacks()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.check(e)) {
                        throw e
                    }
                }
                TraceLogger.end("EcomLoadRetreatLynxImageManager@8e4f.onPageRetreatAwake\$1")
            }
            15 -> {
                TraceLogger.begin("AnchorBusinessApiImpl@f0d7.initPreloadAndReUseForPreloadIfHitRules\$1\$task\$1")
                try {
                    AnchorPreloader.preload(target as Context, text)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.check(e)) {
                        throw e
                    }
                }
                TraceLogger.end("AnchorBusinessApiImpl@f0d7.initPreloadAndReUseForPreloadIfHitRules\$1\$task\$1")
            }
        }
    }

    fun handleCartRefresh() {
        val activity = target as EcCommentAnchorPanelActivity
        if (activity.hostAdapter == null) {
            activity.hostAdapter = AnchorPanelHostAdapter(activity)
        }
        try {
            val event = CartRefreshEventParser.parse(text)
            val count = event.count
            val intValue: Int = count ?: 0
            val panel = target as EcCommentAnchorPanelActivity
            panel.updateCartCount(intValue, panel.cartEntrance)
            AnchorProductCache.updateCartCount(intValue)
            val panel2 = target as EcCommentAnchorPanelActivity
            val service: IECommerceVideoService? = panel2.ecommerceVideoService
            if (service != null) {
                service.showCartToast(panel2.anchorParams(), (target as EcCommentAnchorPanelActivity).hostAdapter, event.toast)
                return
            }
        } catch (e: Exception) {
            // a failed refresh leaves the panel unchanged
        }
    }

    fun executeCoreScript() {
        val fragment: MiniGameFragment? = (target as LaunchResultListenerImpl).fragmentRef.get()
        if (fragment != null) {
            val api: IMiniGameRuntimeAPI? = fragment.runtimeApi
            if (api != null) {
                api.executeJSScript(text, "native_runtime_server/game/scripts/ttmg-core.js.zip")
            }
        }
        val fragment1: MiniGameFragment? = (target as LaunchResultListenerImpl).fragmentRef.get()
        if (fragment1 != null) {
            val fragment2: MiniGameFragment? = (target as LaunchResultListenerImpl).fragmentRef.get()
            fragment1.onCoreJsReady(if (fragment2 != null) fragment2.currentGameId() else "")
        }
    }

    fun showResultDialog() {
        val button = (target as BidPopCardView).bidButton
        if (button != null) {
            button.setBtnLoading(false)
        }
        if (StringUtils.isNotEmpty(text)) {
            val toast = ToastBuilder(target as BidPopCardView)
            toast.setText(text)
            toast.show()
            return
        }
        val toast = ToastBuilder(target as BidPopCardView)
        toast.setTextRes(R.string.hws)
        toast.show()
    }

    fun attachFeedEcCards() {
        val requestId = text
        // only cards of the latest request are collected when a request id is given
        val matchLastRequest: Boolean
        if (requestId != null && !requestId.isBlank()) {
            val last = CollectionUtils.lastOrNull(target as List<*>) as Aweme?
            matchLastRequest = text == (if (last != null) last.requestId else null)
        } else {
            matchLastRequest = false
        }
        val list = ArrayList<Aweme>()
        var index = (target as List<*>).size - 1
        if (index >= 0) {
            while (true) {
                val next = index - 1
                val aweme = CollectionUtils.getOrNull(index, target as List<*>) as Aweme?
                if (matchLastRequest && (if (aweme != null) aweme.requestId else null) != text) {
                    break
                }
                if (aweme != null) {
                    val cardInsertInfo: CardInsertInfo? = aweme.cardInsertInfo
                    if (cardInsertInfo != null && cardInsertInfo.cardType == 4) {
                        list.add(aweme)
                    }
                }
                if (next < 0) {
                    break
                }
                index = next
            }
        }
        if (!list.isEmpty()) {
            for (aweme in list) {
                val data: FeedEcCardData? = FeedEcCardParser.parse(aweme)
                if (data != null) {
                    val record = AwemeEcCardRecordCache.get(aweme)
                    record.shownItems.clear()
                    record.data = data
                    val config: FeedEcCardConfig? = data.config
                    if (config != null) {
                        val cardSubtype = config.cardSubtype
                        if (cardSubtype != null && cardSubtype == 3) {
                            ServiceManager.get().getService(IEcSearchFeedCardService::class.java).onSearchCardInserted(aweme)
                        }
                    }
                }
            }
        }
    }

    fun applySelfieAvatar() {
        try {
            val model = Gson().fromJson(text, ProfileNaviDataModel::class.java)
            val naviView = (target as ProfileNaviAutoCreationCameraContainerFragment).naviView()
            if (naviView != null) {
                val naviManager = naviView.naviManager
                if (naviManager != null) {
                    val bitmap: Bitmap? = naviManager.captureBitmap(false)
                    if (bitmap != null) {
                        ((((target as ProfileNaviAutoCreationCameraContainerFragment).viewModelLazy.value
                                as ProfileNaviAutoCreationViewModel).bG2()) as ProfileNaviAutoCreationState).setSelfieBitmap(bitmap)
                        val viewModel = (target as ProfileNaviAutoCreationCameraContainerFragment).viewModelLazy.value
                                as ProfileNaviAutoCreationViewModel
                        viewModel.setStateImmediate(AwS591S0100000_29(model, 241))
                        viewModel.setStateImmediate(AFwS266S0000000_29.`get$arr$`(217))
                        return
                    }
                }
            }
            return
        } catch (e: Exception) {
            if (e.message != null) {
                (target as ProfileNaviAutoCreationCameraContainerFragment).tag
            }
            return
        }
    }

    fun sendOpenTnsReport() {
        val service = ServiceManager.get().getService(IReportService::class.java)
        val activity = (target as ReportInstance).activity
        val builder = Uri.Builder()
        val objectId = text
        val report = target as ReportInstance
        builder.appendQueryParameter("object_id", objectId)
        builder.appendQueryParameter("owner_id", report.ownerId)
        builder.appendQueryParameter("report_type", "minis")
        builder.appendQueryParameter("enter_from", "minis")
        builder.appendQueryParameter("enter_method", "minis_report")
        builder.appendQueryParameter("report_success_notification", "1")
        service.openReport(activity, builder)
        (target as ReportInstance).stepListener.onStep(ReportStep.OPEN_TNS, ReportStatus.SUCCESS, null, null)
    }

    fun flushLynxImageCallbacks() {
        if ((target as LynxImageLoadRetreat).pendingImageUpdate) {
            val lynxImageUpdate = (target as LynxImageLoadRetreat).settings.lynxImageUpdate
            if (lynxImageUpdate != null && lynxImageUpdate == 0) {
                (target as LynxImageLoadRetreat).pendingImageUpdate = false
                val retreat = target as LynxImageLoadRetreat
                if (retreat.inRetreat) {
                    retreat.pendingUpdateTask = null
                } else {
                    val task = retreat.pendingUpdateTask
                    if (task != null) {
                        task.run()
                    }
                    retreat.pendingUpdateTask = null
                }
            }
        }
        if ((target as LynxImageLoadRetreat).inRetreat) {
            val lynxImageClearRun = (target as LynxImageLoadRetreat).settings.lynxImageClearRun
            if (lynxImageClearRun != null && lynxImageClearRun == 0 && text != "onPageResumed") {
                val retreat = target as LynxImageLoadRetreat
                LynxImageCleaner.clearAll(retreat.loadedImages, retreat.clearAction)
            }
        }
    }

    override fun toString(): String = "${id}_" + super.toString()
}
