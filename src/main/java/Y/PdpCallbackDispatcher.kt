package Y

import X.AbilityHost
import X.AbilityLoadable
import X.BillInfoFetcher2
import X.BindHelper
import X.BindRequestParams
import X.BooleanHolder
import X.CartEventTracker
import X.Consumer2
import X.ErrorReporter19
import X.ErrorType2
import X.EventLogger
import X.EventTracker
import X.LoadingDialog3
import X.MapUtilsKt
import X.ObjectHolder
import X.OrderTrackingHelper
import X.PageStage
import X.PaymentLogger2
import X.PdpLogger
import X.PdpPerfTracker
import X.PdpPrefetcher
import X.PdpResponseException
import X.PdpSameRecommend
import X.SeaRecommendMgr
import X.StringBuilderUtils
import X.TraceRegistry
import X.TraceSection
import X.ViewUtils2

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BalanceResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

import android.os.Handler
import android.view.View

import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS264S0300000_18
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS61S0500000_18

/**
 * Shared consumer whose behaviour is selected by [switchIndex]; [primary] and [secondary]
 * hold the values captured by the selected callback.
 */
open class PdpCallbackDispatcher(
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField val switchIndex: Int
) : Consumer2 {

    final override fun accept(obj: Any?) {
        when (switchIndex) {
            0 -> {
                TraceSection.begin("PaymentViewModel@e450.handlePaymentMethodNoBalance\$disposable\$1")
                val data = (obj as Response<*>).data as BalanceResponseData?
                val balances = data?.balances
                val flag = BooleanHolder()
                val list = ObjectHolder<List<*>>()
                list.element = ArrayList<Any>()
                val viewModel = primary as PaymentViewModel
                val enterParams = secondary as EnterParams
                viewModel.withState(
                    AwS61S0500000_18(
                        balances, flag, list, viewModel, enterParams,
                        0
                    )
                )
                TraceSection.end("PaymentViewModel@e450.handlePaymentMethodNoBalance\$disposable\$1")
            }

            1 -> {
                TraceSection.begin("BindHelper@eb8d.scheduleBindCards\$3")
                PaymentLogger2.logResult(obj)
                val bindHelper = primary as BindHelper
                try {
                    val ld = bindHelper.loadingDialog.value as LoadingDialog3?
                    ViewUtils2.dismissSafely(ld)
                } catch (e: Exception) {
                    ViewUtils2.reportException(e)
                }
                val bindHelper2 = primary as BindHelper
                BindHelper.bindCards(bindHelper2, bindHelper2.cards)
                val bindRequestParams = secondary as BindRequestParams
                EventTracker.logRequestResult(
                    "request_list_payment",
                    bindRequestParams,
                    "exception",
                    null
                )
                TraceSection.end("BindHelper@eb8d.scheduleBindCards\$3")
            }

            2 -> {
                TraceSection.begin("PdpStarterOptimized@4303.jump2PdpInterceptor\$1\$1\$requestTask\$2")
                val enterParam = primary as IPdpStarter.PdpEnterParam
                PdpLogger.log("wait error 2", enterParam.trackParams)
                val timedOut = secondary as BooleanHolder
                timedOut.element = true
                TraceSection.end("PdpStarterOptimized@4303.jump2PdpInterceptor\$1\$1\$requestTask\$2")
            }

            3 -> {
                TraceSection.begin("SeaPdpRecommendMgr@82f2.addCartBundle\$3")
                val response = obj as Response<*>?
                val data = response?.data
                if (primary == null) {
                    val manager = secondary as SeaRecommendMgr
                    manager.owner.onAddCartBundleResult(data)
                }
                TraceSection.end("SeaPdpRecommendMgr@82f2.addCartBundle\$3")
            }

            4 -> run {
                TraceSection.begin("OrderSubmitFetcher@a6d2.requestByChunkPbTask\$2")
                val response = obj as BillInfoResponse
                val action = ChunkFetchAction(response, 104)
                var isHit = false
                val isApiCallbackEnabled = AbilityHost.isApiCallbackEnabled()
                if (isApiCallbackEnabled) {
                    isHit = OrderTrackingHelper.isRequestHit(
                        OrderTrackingHelper.INSTANCE,
                        null,
                        primary as BillInfoRequest,
                        1
                    )
                }
                if (isApiCallbackEnabled && !isHit) {
                    val billInfoFetcher2 = secondary as BillInfoFetcher2
                    billInfoFetcher2.executor.submit(AbilityLoadable(action, null, null), false)
                } else {
                    action.run()
                }
                TraceSection.end("OrderSubmitFetcher@a6d2.requestByChunkPbTask\$2")
            }

            5 -> run {
                TraceSection.begin("OrderSubmitFetcher@a6d2.requestByChunkTask\$2")
                val response = obj as BillInfoResponse
                val action = ChunkFetchAction(response, 105)
                var isHit2 = false
                val isApiCallbackEnabled2 = AbilityHost.isApiCallbackEnabled()
                if (isApiCallbackEnabled2) {
                    isHit2 = OrderTrackingHelper.isRequestHit(
                        OrderTrackingHelper.INSTANCE,
                        null,
                        primary as BillInfoRequest,
                        1
                    )
                }
                if (isApiCallbackEnabled2 && !isHit2) {
                    val billInfoFetcher2 = secondary as BillInfoFetcher2
                    billInfoFetcher2.executor.submit(AbilityLoadable(action, null, null), false)
                } else {
                    action.run()
                }
                TraceSection.end("OrderSubmitFetcher@a6d2.requestByChunkTask\$2")
            }

            6 -> {
                TraceSection.begin("PdpViewModel@209a.realLoadProductionInfo\$1\$1")
                val model = obj as ProductPackStruct
                val viewModel = primary as PdpViewModel
                PdpViewModel.updateProductInfo(viewModel, model, null, false, false, false, false, false, false, false, 508)
                val vm = primary as PdpViewModel
                val disposable = vm.loadDisposable
                if (disposable != null) {
                    disposable.dispose()
                }
                vm.loadDisposable = null
                val callback = secondary as (() -> Any?)?
                callback?.invoke()
                TraceSection.end("PdpViewModel@209a.realLoadProductionInfo\$1\$1")
            }

            7 -> {
                TraceSection.begin("CartRepository@3cbd.addToCartBundle\$source\$2")
                val cartEventTracker = primary as CartEventTracker
                val view = secondary as View?
                if (view != null) {
                    val work = AwS545S0100000_18(view, 2773)
                    ViewUtils2.postSafely(
                        cartEventTracker.mainHandler.value as Handler?,
                        ChunkFetchAction(work, 113)
                    )
                }
                TraceSection.end("CartRepository@3cbd.addToCartBundle\$source\$2")
            }

            8 -> {
                TraceSection.begin("SeaPdpStarterOptimized@3f18.jump2PdpInterceptor\$1\$1\$requestTask\$2")
                val enterParam = primary as IPdpStarter.PdpEnterParam
                PdpLogger.log("wait error 2", enterParam.trackParams)
                val timedOut = secondary as BooleanHolder
                timedOut.element = true
                TraceSection.end("SeaPdpStarterOptimized@3f18.jump2PdpInterceptor\$1\$1\$requestTask\$2")
            }

            9 -> {
                TraceSection.begin("SeaPdpFragment@244c.initData\$8")
                val model = obj as ProductPackStruct
                val fragment = primary as SeaPdpFragment

                PdpPerfTracker.markOnlineDataReady(fragment.seaViewModel().pageMonitor, model, PageStage.AFTER_PAGE_CREATE)
                val trackParams = (secondary as IPdpStarter.PdpEnterParam).trackParams
                val traceParams = HashMap(trackParams ?: MapUtilsKt.emptyMap())
                val cartState = fragment.seaViewModel().renderScheduler
                cartState?.runOnReady(AwS264S0300000_18(fragment, model, traceParams, 41))
                val enterParam2 = secondary as IPdpStarter.PdpEnterParam
                val viewModel2 = fragment.seaViewModel()
                val bizType = enterParam2.bizType
                if (bizType != null) {
                    val pack2 = viewModel2.productPack
                    // Report when the schema's biz type disagrees with the server's
                    if (pack2 != null && pack2.bizType != null && bizType != pack2.bizType) {
                        val sb = StringBuilderUtils.newBuilder()
                        sb.append("pdp biz type difference, schema bizType: ")
                        sb.append(bizType)
                        sb.append(", server bizType: ")
                        val pack = viewModel2.productPack
                        ErrorReporter19.report(StringBuilderUtils.build(sb.append(pack?.bizType)))
                    }
                }
                fragment.seaViewModel().skipImageRewrite = true
                SeaPdpViewModel.applyProductUpdate(
                    fragment.seaViewModel(),
                    model,
                    null,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    2016
                )
                fragment.seaViewModel().cacheProductPack(model, model.productId)
                val disposable = fragment.bottomContainer
                if (disposable != null) {
                    disposable.dispose()
                }
                fragment.bottomContainer = null
                val popUp = model.popUp
                if (popUp != null) {
                    val trackParams2 = (secondary as IPdpStarter.PdpEnterParam).trackParams
                    if (trackParams2 != null) {
                        fragment.openPopUp(popUp, trackParams2)
                    }
                }
                val chainKey = (secondary as IPdpStarter.PdpEnterParam).chainKey
                if (chainKey == null || chainKey.length == 0) {
                    val chainKey2 = model.chainKey
                    if (chainKey2 != null && chainKey2.length > 0) {
                        val vr = (secondary as IPdpStarter.PdpEnterParam).visitReportParams
                        if (vr != null) {
                            vr["chain_key"] = model.chainKey
                        }
                        (secondary as IPdpStarter.PdpEnterParam).chainKey = model.chainKey
                    }
                }
                fragment.autoAddToCartIfNeeded()
                PdpPerfTracker.markOnlineDataEnd(fragment.seaViewModel().pageMonitor, model)
                TraceSection.end("SeaPdpFragment@244c.initData\$8")
            }

            10 -> {
                TraceSection.begin("SeaPdpFragment@244c.initData\$9")
                val throwable = obj as Throwable
                val fragment = primary as SeaPdpFragment
                val disposable = fragment.bottomContainer
                if (disposable != null) {
                    disposable.dispose()
                }
                fragment.bottomContainer = null
                if (throwable is PdpResponseException) {
                    val viewModel3 = fragment.seaViewModel()
                    val ex = throwable
                    val code = ex.code
                    SeaPdpViewModel.applyProductUpdate(
                        viewModel3,
                        null,
                        code,
                        false,
                        false,
                        true,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        2016
                    )
                    val excInfo = ex.code
                    PdpPerfTracker.reportErrorCode(secondary as IPdpStarter.PdpEnterParam, excInfo)
                } else {
                    SeaPdpViewModel.applyProductUpdate(
                        fragment.seaViewModel(),
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        2044
                    )
                    val enterParam3 = secondary as IPdpStarter.PdpEnterParam
                    val str = enterParam3.trackId
                    if (str != null) {
                        val pageTracker = TraceRegistry.getTracker(str)
                        if (pageTracker != null) {
                            pageTracker.reportRequest(ErrorType2.OTHER_ERROR)
                        }
                    }
                }
                PdpPerfTracker.reportPageRender(secondary as IPdpStarter.PdpEnterParam, false)
                TraceSection.end("SeaPdpFragment@244c.initData\$9")
            }

            11 -> {
                TraceSection.begin(PF1)
                val model = obj as ProductPackStruct
                val trackParams = (primary as IPdpStarter.PdpEnterParam).trackParams
                val traceParams = HashMap(trackParams ?: MapUtilsKt.emptyMap())
                val fragment = secondary as PdpFragment
                val cartState = fragment.viewModel().taskScheduler
                cartState?.schedule(
                    AwS264S0300000_18(
                        fragment,
                        model,
                        traceParams,
                        44
                    ), false
                )
                fragment.viewModel().updateBizType((primary as IPdpStarter.PdpEnterParam).bizType)
                fragment.viewModel().dataLoaded = true
                fragment.viewModel().onlineDataReady = true
                PdpViewModel.updateProductInfo(
                    fragment.viewModel(), model, null, false, false,
                    true, false, false, false, false, 480
                )
                fragment.viewModel().saveProductPack(model, model.productId)
                val disposable = fragment.initDisposable
                if (disposable != null) {
                    disposable.dispose()
                }
                fragment.initDisposable = null
                val popUp = model.popUp
                if (popUp != null) {
                    val trackParams2 = (primary as IPdpStarter.PdpEnterParam).trackParams
                    if (trackParams2 != null) {
                        val context = fragment.requireContext()
                        PdpPrefetcher.openPopUpRoute(context, popUp, trackParams2)
                    }
                }
                val chainKey = (primary as IPdpStarter.PdpEnterParam).chainKey
                if (chainKey == null || chainKey.length == 0) {
                    val chainKey2 = model.chainKey
                    if (chainKey2 != null && chainKey2.length > 0) {
                        EventLogger.logEvent(
                            "tiktokec_pdp_chainkey_source",
                            AFwS247S0000000_18.`get$arr$`(682)
                        )
                        val vr = (primary as IPdpStarter.PdpEnterParam).visitReportParams
                        if (vr != null) {
                            vr["chain_key"] = model.chainKey
                        }
                        (primary as IPdpStarter.PdpEnterParam).chainKey = model.chainKey
                    }
                }
                TraceSection.end(PF1)
            }

            12 -> {
                TraceSection.begin("PdpRecommendMgr@1e65.addCartBundle\$3")
                val response = obj as Response<*>?
                val data = response?.data
                if (primary == null) {
                    val manager = secondary as PdpSameRecommend
                    manager.host.handleCartBundleResult(data)
                }
                TraceSection.end("PdpRecommendMgr@1e65.addCartBundle\$3")
            }
        }
    }

    companion object {
        const val PF1 = "PdpFragment@4b7a.initData\$5"
    }
}
