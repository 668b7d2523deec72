package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixAssem
import com.ss.android.ugc.aweme.ecommerce.mall.tools.MMKStorageUtil
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.services.BusinessModuleService
import kotlin.jvm.internal.AFwS247S0000000_18
import runnables.ViewStateRunnable

class LynxFirstScreenHandler(val assembly: ShopMallMixAssem) : ViewLifecycleHook(
) {
    override fun onEnter() {
        Logger16.logi("MixMall LynxLifeCycle onFirstScreen")
        //打点
        val statusService = ServiceManager.get().getService(
            BusinessModuleService::class.java
        )
        statusService.notifyMallFullColdBootEnd()


        assembly.shopMixViewModel.mallGlobalData.forEventHasDoneEnterPage = true

        val duration = System.currentTimeMillis() -
                (assembly.shopMixViewModel.mallConfigHolder().config.loadStartTime.let { loadStartTime ->  if (loadStartTime <=0)  System.currentTimeMillis() else loadStartTime})

        val isDataCache = MMKStorageUtil.isDataCache()
        val eventParamsMap: HashMap<String, Any> = hashMapOf()
        eventParamsMap["duration"] = duration
        eventParamsMap["is_data_cache"] = if (isDataCache) "1" else "0"
        eventParamsMap["enter_from"] = MallEventTracker.getEnterFrom()
        eventParamsMap.putAll(MallEventTracker.getCommonParams())

        MallEventTracker.reportEvent("rd_tiktokec_mall_page_lynx_dur", eventParamsMap)

        val stage = LoadStage.STAGE_LYNX_FIRST_SCREEN.stage
        MallEventTracker.reportStage(
            System.currentTimeMillis() - ShopTabTracker.coldbootStartTime,
            stage,
            null,
            true,
            false,
        )
        assembly.shopMixViewModel.mallGlobalData.lynxLifeCycle.add(MallPageEvent.LYNX_ON_FIRST_SCREEN)

        // 首屏完成后隐藏骨架屏
        val skeletonView = assembly.skeletonView
        if (skeletonView != null) {
            AppUtils.setVisibility(View.GONE, skeletonView)
        }
        assembly.shopMixViewModel.perfStats.skeletonHideTime = System.currentTimeMillis()
        ExecutorProvider.background().execute(
            ViewStateRunnable(MallViewType.SKELETON_VIEW, ViewChangeType.VIEW_GONE, null, 0)
        )

        assembly.shopMixViewModel.setState(AFwS247S0000000_18.`get$arr$`(487))
        // MiddlePage InitData Config
        if (MiddleMallPreloadConfigs.getConfig().open != null &&
            MiddleMallPreloadConfigs.getConfig().open == 0
        ) {
            // 中间页预加载关闭
        } else {
            val isOpen =
                MiddleMallPreloadConfigs.getConfig().open == null || MiddleMallPreloadConfigs.getConfig().open != 0
            if (isOpen) {
                MiddleMallPreloadConfigs.getConfig().duration?.toLong()
            }
        }
        val module = ServiceManager.get().getService(IEcomSearchService::class.java)
        module.preloadEcom(assembly.context)

        // 商城 Pitaya 缓存
        if (ShopPitayaSettings.isEnabled() && ShopPitayaConfig.cacheThreshold >= 0) {
            AssemScopes.launch(assembly, MallCoroutineContext, ShopPitayaCacheTask(null))
        }

    }

    override fun onExit() {}
}
