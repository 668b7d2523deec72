package Y

import android.content.Context
import android.view.View
import X.BindRequestParams
import X.Consumer2
import X.ContinueAction
import X.DialogData2
import X.EventLogger
import X.FlashSaleReminderData
import X.GooglePaySwitch
import X.LoadingDialog3
import X.MapUtils
import X.PaymentListFetcher
import X.PaymentMethodRefreshCoroutine
import X.PaymentScene2
import X.PaymentTracker3
import X.PdpEventTracker
import X.PdpPrefetcher
import X.PdpVoucherController
import X.ToastBuilder6
import X.TraceLogger
import X.TuxDialogHelper
import X.ViewUtils5
import X.VoucherPromotionController

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ListPaymentMethodRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ListPaymentMethodResp
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS139S0400000_18
import kotlin.jvm.internal.AwS545S0100000_18

class PdpEventConsumer(
    var host: Any?,
    var payload: Any?,
    var extra: Any?,
    var callback: Any?,
    val kind: Int,
) : Consumer2 {

    // Dispatches to the handler selected by kind; unknown kinds are ignored.
    override fun accept(o: Any) {
        when (kind) {
            0 -> onSeaFlashSaleReminder(o)
            1 -> onBindCards(o)
            2 -> onPdpProductInfo(o)
            3 -> onPdpFlashSaleReminder(o)
        }
    }

    private fun onSeaFlashSaleReminder(o: Any) {
        TraceLogger.begin("SeaPdpPromotionMgr@45da.setFlashSaleReminder\$dispose\$1")
        val response = o as Response
        if (!response.isCodeOK) {
            val voucherController = host as VoucherPromotionController
            voucherController.viewModel.eventTracker?.setReminderFlag("app_registration", false)
            val toast = payload as View
            val toastBuilder = ToastBuilder6(toast)
            toastBuilder.setText(R.string.y4x)
            toastBuilder.setDuration(1000L)
            toastBuilder.show()
        } else {
            val voucherController = host as VoucherPromotionController
            voucherController.viewModel.eventTracker?.setReminderFlag("app_registration", true)
            val reminderData = extra as FlashSaleReminderData?
            reminderData?.reminderButton?.status = 2
            val promotionController = host as VoucherPromotionController
            promotionController.viewModel.setState(AFwS247S0000000_18.`get$arr$`(14))
            (callback as Function0<*>).invoke()
        }
        TraceLogger.end("SeaPdpPromotionMgr@45da.setFlashSaleReminder\$dispose\$1")
    }

    private fun onBindCards(o: Any) {
        TraceLogger.begin("BindHelper@eb8d.scheduleBindCards$2")
        val response = o as Response
        
        val listener = host as PaymentListFetcher
        
        try {
            ViewUtils5.dismiss(listener.loadingDialogLazy.value as LoadingDialog3)
        } catch (e: Exception) {
            ViewUtils5.logException(e)
        }
        
        val responseData = response.data as ListPaymentMethodResp?
        if (!response.isCodeOK || responseData == null || responseData.pmd == null) {
            PaymentListFetcher.showError(listener, listener.context)
            val params = payload as BindRequestParams
            PaymentTracker3.trackRequest("request_list_payment", params, "error", null)
        } else {
            if (GooglePaySwitch.isEnabled()) {
                val context = listener.context
                GooglePayProcess.prepare(context)
                val gpList = GooglePayProcess.extractMethods(responseData.pmd)
                GooglePayProcess.applyMethods(false, gpList)
            }
            
            val pmd = responseData.pmd
            if (pmd != null) {
                val requestParams = payload as BindRequestParams
                val localTrackParams = extra as HashMap<String, Any?>?
                val request = callback as ListPaymentMethodRequest
                
                val trackData = LinkedHashMap<String, String>()
                val defaultInfo = pmd.buildDefaultPaymentInfo()
                val displayName = defaultInfo?.paymentMethod?.displayName ?: ""
                trackData["primary"] = displayName
                PaymentTracker3.trackRequest("request_list_payment", requestParams, "success", trackData)
                
                val shippingAddress = responseData.shippingAddress
                val paymentFragment = PaymentHalfFragment()
                paymentFragment.refreshCoroutine = PaymentMethodRefreshCoroutine(listener, request, null)
                
                val params = ContinueAction.SAVE.ordinal
                val trackParamsBuilder = pmd.buildDefaultPaymentInfo()
                val pageSource = requestParams.pageSource
                val enterMethod = requestParams.pageSession
                val pageInfoMap: HashMap<String, Any?> = HashMap()
                localTrackParams?.let { pageInfoMap.putAll(it) }
                
                val extraInfoJson = n()
                extraInfoJson.LJJII("pi_is_save", "true")
                extraInfoJson.LJJII("pi_ocr", "false")
                extraInfoJson.LJJII("seller_id", requestParams.sellerId)
                extraInfoJson.LJJII("amount", requestParams.amount)
                
                val enterParams = EnterParams(
                    null, null, params, pmd, null, false, trackParamsBuilder,
                    pageInfoMap, null, null, shippingAddress, null, pageSource, "bind_not_pay", null, null, null,
                    enterMethod, null, null, false,
                    extraInfoJson, null, false, null, false, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, false, null, null, false, false, null, false, false,
                    false,
                )
                enterParams.paymentScene = PaymentScene2.SNS
                enterParams.requestParams = requestParams
                
                paymentFragment.enterParams = enterParams
                paymentFragment.dismissListener = AwS545S0100000_18(paymentFragment, 1797)
                
                val activity = TuxDialogHelper.findActivity(listener.context)
                activity?.getSupportFragmentManager()?.let { fm ->
                    paymentFragment.show(fm, "payment_fragment")
                }
            }
        }
        
        TraceLogger.end("BindHelper@eb8d.scheduleBindCards$2")
    }

    private fun onPdpProductInfo(o: Any) {
        TraceLogger.begin("PdpPreloadMgr@e446.observeProductInfoRequest$1")
        val data = o as ProductPackStruct
        val param = host as IPdpStarter.PdpEnterParam
        
        var params = param.trackParams
        val copyParams = HashMap(params ?: MapUtils.emptyMap())
        val preloadMgr = payload as PdpPrefetcher
        
        val trace = preloadMgr.viewModel.eventTracker
        if (trace != null) {
            val sendBlock = AwS139S0400000_18(
                preloadMgr,
                extra as DialogData2?,
                data,
                copyParams,
                24
            )
            val executorService = PdpEventTracker.executorService
            trace.runTask(sendBlock, false)
        }
        
        preloadMgr.viewModel.checkBizTypeDifference(param.bizType)
        preloadMgr.viewModel.isOfflineLoaded = true
        preloadMgr.viewModel.isFavorite = true
        PdpViewModel.updateProductInfo(
            preloadMgr.viewModel,
            data,
            null,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            480
        )
        
        preloadMgr.viewModel.cachePackStruct(data, data.productId)
        
        val disp = preloadMgr.disposable
        if (disp != null) disp.dispose()
        
        preloadMgr.disposable = null
        
        val popUp = data.popUp
        if (popUp != null) {
            val context = callback as Context
            params = param.trackParams
            if (params != null) PdpPrefetcher.openPopUpRoute(context, popUp, params)
        }
        
        var chainKey = param.chainKey
        if (chainKey.isNullOrEmpty()) {
            chainKey = data.chainKey
            if (!chainKey.isNullOrEmpty()) {
                EventLogger.logEvent(
                    "tiktokec_pdp_chainkey_source",
                    AFwS247S0000000_18.`get$arr$`(711)
                )
                
                val visitParams = param.visitReportParams
                visitParams?.put("chain_key", data.chainKey)
                param.chainKey = data.chainKey
            }
        }
        
        TraceLogger.end("PdpPreloadMgr@e446.observeProductInfoRequest$1")
    }

    private fun onPdpFlashSaleReminder(o: Any) {
        TraceLogger.begin("PdpPromotionMgr@d436.setFlashSaleReminder\$dispose\$1")
        val response = o as Response
        if (!response.isCodeOK) {
            val controller = host as PdpVoucherController
            controller.viewModel.eventTracker?.updateReminderFlag("app_registration", false)
            val toast = payload as View
            val toastBuilder = ToastBuilder6(toast)
            toastBuilder.setText(R.string.y4x)
            toastBuilder.setDuration(1000L)
            toastBuilder.show()
        } else {
            val controller = host as PdpVoucherController
            controller.viewModel.eventTracker?.updateReminderFlag("app_registration", true)
            val reminderData = extra as FlashSaleReminderData?
            reminderData?.reminderButton?.status = 2
            val voucherController = host as PdpVoucherController
            voucherController.viewModel.setState(AFwS247S0000000_18.`get$arr$`(741))
            (callback as Function0<*>).invoke()
        }
        TraceLogger.end("PdpPromotionMgr@d436.setFlashSaleReminder\$dispose\$1")
    }
}
