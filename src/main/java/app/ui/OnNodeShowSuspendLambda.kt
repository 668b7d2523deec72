package app.ui

import com.bytedance.android.btm.api.BtmSDK
import com.ss.android.ugc.aweme.ecommerce.mall.ShopMallMixFragment
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS580S0100000_18
import kotlinx.coroutines.launch
import runnables.ShopMallShowRunnable

internal fun onNodeShow(fragment: ShopMallMixFragment) {
        TraceLogger.begin("ShopMallMixFragment@3794.onNodeShow\$1")
        fragment.launchState.reachedFlag = false

        BlockRuleChecker.check(
            "shop_tab",
            null,
            null,
            onIntercept = AwS580S0100000_18(fragment, 351)
        )

        Logger16.addListener(AwS545S0100000_18(fragment, 2503))

        if (fragment.isFirstShow) {
            fragment.isFirstShow = false
        }
        if (MallSessionState.isMallTopTab()) {
            ViewClickUtils.applyTopBar(fragment, animation = false)
        } else {
            ViewClickUtils.resetTopBar(fragment, null)
        }

        // 商城 Tab 在 resumed 状态下展示时的状态切换
        val tabPresenter = fragment.tabPresenter
        Logger16.log(AFwS195S0000000_18.`get$arr$`(983))
        tabPresenter.fragment.activity
        val statusContext = tabPresenter.currentStatusContext()
        if (statusContext.status != MallStatus.OUT_OF_MALL) {
            MallStatusMonitor.report("proxyMallTabOnNodeShowWhenResumed", "unexpected status", statusContext)
        }
        val enterReason = MallEnterReason.ENTER_MALL
        if (MallLoginGate.isEnabled() && !LoginState.isLoggedIn()) {
            var configChanged = false
            val tabConfig = MallTabState.mallTabConfig
            if (tabPresenter.lastTabConfig != tabConfig) {
                tabPresenter.lastTabConfig = tabConfig
                configChanged = true
            }
            tabPresenter.updateStatus(MallStatus.IN_MALL_NOT_LOGIN, MallStatusTrigger(enterReason, configChanged))
            tabPresenter.fragment.coroutineScope().launch {
                judgeLogin(tabPresenter, "proxyMallTabOnNodeShowWhenResumed")
            }
        } else {
            tabPresenter.returnToHomepage("proxyMallTabOnNodeShowWhenResumed", enterReason)
        }

        val pageShowParams = PageShowParams()
        pageShowParams.enabled = true
        BtmSDK.onPageShow(fragment, true, pageShowParams)
        AppUtils.post(
            MainThreadUtils.mainHandler,
            ShopMallShowRunnable(
                fragment,
                65
            )
        )
        fragment.userVisibleHint = true

        TraceLogger.end("ShopMallMixFragment@3794.onNodeShow\$1")
    }
