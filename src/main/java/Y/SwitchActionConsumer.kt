package Y

import common.BindHelper
import app.ui.CacheStrategy5
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher6
import common.Consumer2
import common.Continuation
import app.ui.Emitter
import app.ui.EmptyCoroutineScope
import app.ui.GsonProviderHolder
import app.ui.LoadingDialog3
import app.ui.Logger16
import app.ui.MallStayTimeLifecycle
import app.ui.MallTabState
import app.ui.PdpLowImgOptConfig
import app.ui.PdpPrefetcher
import app.ui.PdpResponseException
import app.ui.ProductPackCacheHelper
import common.ResultFailure
import app.ui.ScopeHolder
import app.ui.ShopTabTracker
import app.ui.SkuDataState
import app.ui.SkuPanelHost
import common.SkuPanelPresenter
import app.ui.SkuPanelUtils
import app.ui.SkuType
import common.SkcPreloadBlock
import app.ui.StringAnyMapToken
import app.ui.ToastMessage2
import app.ui.TraceLogger
import app.ui.ViewUtils5
import com.bytedance.goda.v2.model.dto.GodaV2Data
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelVM
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.review.sea.SeaReviewLynxViewModel
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor
import com.ss.android.ugc.tiktok.lite.R
import com.google.gson.n
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS580S0100000_18

class SwitchActionConsumer(var target: Any?, val tag: Int) : Consumer2 {

    private fun onProductInfo(o: Any?) {
        TraceLogger.begin("BundlePanelVM@2892.getProductInfo\$1")
        val struct = o as ProductPackStruct?
        val vm = target as BundlePanelVM
        val productId = struct!!.productId
        val gson = GsonProviderHolder.getInstance().getGson()
        val godaV2Protocol = struct.godaV2Protocol
        val itemData = (godaV2Protocol?.data?.get("virtual_bundle") as GodaV2Data?)?.itemData
        val o1 = GsonProtectorUtils.fromJson(gson, itemData, StringAnyMapToken().type)
        vm.renderParams = BundlePanelFragment.RenderParams(productId, struct, o1 as Map<String?, Any?>?)
        vm.applyRenderParams(vm.renderParams)
        val job = vm.bundleJob
        job?.dispose()
        vm.bundleJob = null
        TraceLogger.end("BundlePanelVM@2892.getProductInfo\$1")
    }

    private fun scheduleBindCards(o: Any?) {
        TraceLogger.begin("BindHelper@eb8d.scheduleBindCards\$1")
        val value = (target as BindHelper).dialog.value as LoadingDialog3
        value.setCanceledOnTouchOutside(false)
        ViewUtils5.show(value)
        TraceLogger.end("BindHelper@eb8d.scheduleBindCards\$1")
    }

    private fun onPaymentListError(o: Any?) {
        TraceLogger.begin("PayHelper\$Companion@af2c.getPaymentListSuspend\$3\$2")
        val e = o as Throwable?
        val cont = target as Continuation<Any?>
        cont.resumeWith(ResultFailure(e!!))
        TraceLogger.end("PayHelper\$Companion@af2c.getPaymentListSuspend\$3\$2")
    }

    private fun onSkuProductInfo(o: Any?) {
        TraceLogger.begin("ISkuPanelViewModel@f37b.getProductInfo\$1")
        val struct = o as ProductPackStruct?
        val host = target as SkuPanelHost
        host.setExtraParams(struct!!.godaProtocolJSON)
        val productId = struct.productId
        if (productId != null) {
            struct.godaProtocolJSON = null
            val scope: ScopeHolder = ProductPackCacheHelper.cacheScope
            ProductPackCacheHelper.cachePack(productId, struct, CacheStrategy5.LAST_USED_CACHE, null)
        }
        SkuPanelUtils.applyProductInfo(target as SkuPanelHost, struct, true)
        (target as SkuPanelHost).dispose()
        (target as SkuPanelHost).setLoading(false)
        TraceLogger.end("ISkuPanelViewModel@f37b.getProductInfo\$1")
    }

    private fun onSkuProductError(o: Any?) {
        TraceLogger.begin("ISkuPanelViewModel@f37b.getProductInfo\$2")
        val state = AFwS247S0000000_18.`get$arr$`(374)
        (target as SkuPanelHost).updateSkuState(state)
        (target as SkuPanelHost).dispose()
        (target as SkuPanelHost).setLoading(false)
        SkuPanelUtils.dispatchResult(target as SkuPanelHost, SkuDataState.FAIL)
        TraceLogger.end("ISkuPanelViewModel@f37b.getProductInfo\$2")
    }

    private fun onInterceptRoute(o: Any?) {
        TraceLogger.begin("EcomPaymentInterceptor@4b8f.onInterceptRoute\$5")
        val l0 = target as EcomPaymentInterceptor
        l0.state = 2
        if (l0.pendingClose) {
            l0.finishRoute(null)
        }
        TraceLogger.end("EcomPaymentInterceptor@4b8f.onInterceptRoute\$5")
    }

    private fun onInterceptRouteSecond(o: Any?) {
        TraceLogger.begin("EcomPaymentInterceptor@4b8f.onInterceptRoute\$8")
        val l0 = target as EcomPaymentInterceptor
        l0.state = 2
        if (l0.pendingClose) {
            l0.finishRoute(null)
        }
        TraceLogger.end("EcomPaymentInterceptor@4b8f.onInterceptRoute\$8")
    }

    private fun onPollSuccess(o: Any?) {
        TraceLogger.begin("OrderSubmitRepository@9af5.pollOrderStatus\$2\$1")
        val cont = target as Continuation<Any?>
        cont.resumeWith(o)
        TraceLogger.end("OrderSubmitRepository@9af5.pollOrderStatus\$2\$1")
    }

    private fun onPollError(o: Any?) {
        TraceLogger.begin("OrderSubmitRepository@9af5.pollOrderStatus\$2\$2")
        val e = o as Throwable?
        val cont = target as Continuation<Any?>
        cont.resumeWith(ResultFailure(e!!))
        TraceLogger.end("OrderSubmitRepository@9af5.pollOrderStatus\$2\$2")
    }

    private fun onBundleError(o: Any?) {
        TraceLogger.begin("BundlePanelVM@2892.getProductInfo\$2")
        val vm = target as BundlePanelVM
        val state = AFwS247S0000000_18.`get$arr$`(500)
        vm.setState(state)
        val job = vm.bundleJob
        job?.dispose()
        vm.bundleJob = null
        TraceLogger.end("BundlePanelVM@2892.getProductInfo\$2")
    }

    private fun onSkuPreProcess(o: Any?) {
        TraceLogger.begin("SkuPanelPreProcess@1bd6.getProductInfo\$1")
        val struct = o as ProductPackStruct?
        val presenter = target as SkuPanelPresenter
        if (struct!!.isSkcPage()) {
            val skuType = presenter.model.skuType
            if (skuType != null && skuType == SkuType.SKC.getValue()) {
                if (PdpLowImgOptConfig.getLowImgOptConfig().skcPagePreload > 0) {
                    CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE,
                                              CoroutineDispatchers.ioDispatcher,
                                              null,
                                              SkcPreloadBlock(presenter, struct, null),
                                              2)
                }
            }
        }
        val productId = struct.productId
        if (productId != null) {
            struct.godaProtocolJSON = null
            val scope: ScopeHolder = ProductPackCacheHelper.cacheScope
            ProductPackCacheHelper.cachePack(productId, struct, CacheStrategy5.LAST_USED_CACHE, null)
        }
        presenter.loadSkuPanel()
        presenter.finishLoading()
        TraceLogger.end("SkuPanelPreProcess@1bd6.getProductInfo\$1")
    }

    private fun onSkuPreProcessError(o: Any?) {
        TraceLogger.begin("SkuPanelPreProcess@1bd6.getProductInfo\$2")
        SkuPanelPresenter.showToast(
            (target as SkuPanelPresenter).toastHost,
            ToastMessage2(R.string.sg8, 1))
        (target as SkuPanelPresenter).finishLoading()
        TraceLogger.end("SkuPanelPreProcess@1bd6.getProductInfo\$2")
    }

    private fun onReminderSet(o: Any?) {
        TraceLogger.begin("MallApi\$Companion@1496.setReminder\$1\$1")
        (target as Emitter).onNext(o)
        (target as Emitter).onComplete()
        TraceLogger.end("MallApi\$Companion@1496.setReminder\$1\$1")
    }

    private fun onFirstScreenReview(o: Any?) {
        TraceLogger.begin("SeaReviewLynxViewModel@1aa7.fetchFirstScreenReviewData\$1")
        val n1 = o as n?
        val state = AwS580S0100000_18(n1, 898)
        (target as SeaReviewLynxViewModel).setState(state)
        TraceLogger.end("SeaReviewLynxViewModel@1aa7.fetchFirstScreenReviewData\$1")
    }

    private fun onFirstScreenReviewEmpty(o: Any?) {
        TraceLogger.begin("SeaReviewLynxViewModel@1aa7.fetchFirstScreenReviewData\$2")
        val state = AFwS247S0000000_18.`get$arr$`(669)
        (target as SeaReviewLynxViewModel).setState(state)
        TraceLogger.end("SeaReviewLynxViewModel@1aa7.fetchFirstScreenReviewData\$2")
    }

    private fun onFirstScreenReviewSecond(o: Any?) {
        TraceLogger.begin("SeaReviewLynxViewModel@1aa7.fetchFirstScreenReviewData\$3")
        val n1 = o as n?
        val state = AwS580S0100000_18(n1, 899)
        (target as SeaReviewLynxViewModel).setState(state)
        TraceLogger.end("SeaReviewLynxViewModel@1aa7.fetchFirstScreenReviewData\$3")
    }

    private fun onFirstScreenReviewEmptySecond(o: Any?) {
        TraceLogger.begin("SeaReviewLynxViewModel@1aa7.fetchFirstScreenReviewData\$4")
        val state = AFwS247S0000000_18.`get$arr$`(670)
        (target as SeaReviewLynxViewModel).setState(state)
        TraceLogger.end("SeaReviewLynxViewModel@1aa7.fetchFirstScreenReviewData\$4")
    }

    private fun onPdpInitError(o: Any?) {
        TraceLogger.begin("PdpFragment@4b7a.initData\$6")
        val e = o as Throwable?
        val fragment = target as PdpFragment
        val job = fragment.loadDisposable
        job?.dispose()
        fragment.loadDisposable = null
        if (e is PdpResponseException) {
            PdpViewModel.updateProductInfo(fragment.viewModel, null, e.code, false, false, true, false, false, false, false, 480)
        } else {
            PdpViewModel.updateProductInfo(fragment.viewModel, null, null, false, false, false, false, false, false, false, 508)
        }
        TraceLogger.end("PdpFragment@4b7a.initData\$6")
    }

    private fun onPreloadError(o: Any?) {
        TraceLogger.begin("PdpPreloadMgr@e446.observeProductInfoRequest\$2")
        val e = o as Throwable?
        val prefetcher = target as PdpPrefetcher
        val job = prefetcher.productInfoDisposable
        job?.dispose()
        prefetcher.productInfoDisposable = null
        if (e is PdpResponseException) {
            PdpViewModel.updateProductInfo(prefetcher.viewModel, null, e.code, false, false, true, false, false, false, false, 480)
        } else {
            PdpViewModel.updateProductInfo(prefetcher.viewModel, null, null, false, false, false, false, false, false, false, 508)
        }
        TraceLogger.end("PdpPreloadMgr@e446.observeProductInfoRequest\$2")
    }

    private fun onMallCreate(o: Any?) {
        TraceLogger.begin("EcMallTabStatusHandlerForTrackStayMall@46a2.onMallCreate\$1")
        val b = o as Boolean
        val lifecycle = target as MallStayTimeLifecycle
        val status = lifecycle.fragment.mallState.get()
        val visible = status.isVisible()
        if (b) {
            if (visible) {
                if (ShopTabTracker.isECBizPage()) {
                    lifecycle.enterTab(status, MallTabState.MALL_CREATE)
                }
            }
        } else if (visible) {
            if (ShopTabTracker.isECBizPage() && ShopTabTracker.tabLifecycleStart == -1L) {
                ShopTabTracker.tabLifecycleStart = System.currentTimeMillis()
                Logger16.log("ShopMainLifeCycle stay_time startCalStayTime")
            }
        }
        TraceLogger.end("EcMallTabStatusHandlerForTrackStayMall@46a2.onMallCreate\$1")
    }

    override fun accept(o: Any?) {
        when (tag) {
            0 -> onProductInfo(o)
            1 -> scheduleBindCards(o)
            2 -> onPaymentListError(o)
            3 -> onSkuProductInfo(o)
            4 -> onSkuProductError(o)
            5 -> onInterceptRoute(o)
            6 -> onInterceptRouteSecond(o)
            7 -> onPollSuccess(o)
            8 -> onPollError(o)
            9 -> onBundleError(o)
            10 -> onSkuPreProcess(o)
            11 -> onSkuPreProcessError(o)
            12 -> onReminderSet(o)
            13 -> onFirstScreenReview(o)
            14 -> onFirstScreenReviewEmpty(o)
            15 -> onFirstScreenReviewSecond(o)
            16 -> onFirstScreenReviewEmptySecond(o)
            17 -> onPdpInitError(o)
            18 -> onPreloadError(o)
            19 -> onMallCreate(o)
            else -> {}
        }
    }
}
