/*
 * Adapts hybrid container lifecycle callbacks into calls on a BannerH5Bridge built once from the
 * constructor's context, banners and widget. Load errors, render and page start are forwarded to
 * the bridge's optional callback. Render also registers the first banner's template bundle as a
 * dynamic component on a LynxView. The bridge is attached to its view in one of two places, chosen
 * by LiveMoveBannerInitDataEventToRuntimeReadySetting: directly in onRender, or in onPageEvent
 * using the view stored by onPageVisible. onPageHidden can prefetch the first banner's template
 * when both autoPreload and a settings flag allow it.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.viewmodule.NewTopRightBannerWidget
import com.bytedance.android.livesdk.livesetting.banner.LiveBannerPreloadFirstFrameSetting
import com.bytedance.android.livesdk.livesetting.hybrid.LiveMoveBannerInitDataEventToRuntimeReadySetting
import com.bytedance.android.livesdk.model.BannerInRoom
import com.bytedance.forest.Forest
import com.bytedance.forest.model.RequestParams
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.service.IResourceServiceX
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.TemplateBundle
import com.tiktok.forestx.RequestParamsX

/**
 * Handles Lynx banner lifecycle events by forwarding them to BannerH5Bridge.
 */
class LynxBannerHandler(
    context: SparkContext,
    bannerList: List<BannerInRoom>?,
    widget: NewTopRightBannerWidget?,
    private val autoPreload: Boolean
) : ChainedLifeCycle() {

    /**
     * Made once per handler, so every lifecycle callback works on the same bannerList, callback
     * and hybridContext.
     */
    private val bannerBridge = BannerH5Bridge(
        context, bannerList, widget
    )

    /**
     * Called when Lynx page fails to load
     */
    override fun onLoadErrorInfo(
        kitView: KitView,
        url: String,
        errorInfo: ErrorInfo
    ) {
        // Does nothing when the bridge has no callback; only the error message is passed on, not
        // the url.
        bannerBridge.callback?.onBannerLinkOpened(errorInfo.message)
    }

    /**
     * Called when Lynx renders, register banner dynamic component
     */
    override fun onRender(kitView: KitView) {
        // Register dynamic component for banner from bridge's template bundle
        bannerBridge.templateBundle?.let { templateBundle ->
            if (kitView is LynxView) {
                // Registration only happens for a LynxView with a template bundle, and only for
                // the first banner whose url can be built; an empty or null banner list skips it.
                bannerBridge.bannerList?.firstOrNull()?.let {
                    BannerH5Bridge.buildBannerUrl(it)?.let { url ->
                        kitView.registerDynamicComponent(url, templateBundle)
                    }
                }
            }
        }

        bannerBridge.callback?.onBannerCleared()

        // When the setting is on, attaching waits for onPageEvent instead, so each setting value
        // attaches through exactly one of the two paths.
        if (!LiveMoveBannerInitDataEventToRuntimeReadySetting.getValue()) {
            bannerBridge.attachView(kitView)
        }
    }

    /**
     * Called when Lynx page loads
     */
    override fun onPageStart(kitView: KitView, url: String) {
        bannerBridge.callback?.onBannerActionDone(url)
    }

    private var hostView: KitView? = null

    /**
     * Called when page becomes visible
     */
    override fun onPageVisible(kitView: KitView) {
        // Kept so onPageEvent can attach the bridge later; stays null until the page first becomes
        // visible.
        hostView = kitView
    }

    /**
     * Preloads the template of the first banner when enabled by settings.
     */
    override fun onPageHidden() {
        // Preloading needs both the constructor flag and LiveBannerPreloadFirstFrameSetting; any
        // missing context, banner, url, resource service or Forest instance silently ends the
        // preload.
        if (!autoPreload) {
            return
        }
        val bridge = bannerBridge
        if (LiveBannerPreloadFirstFrameSetting.getValue()) {
            val hybridContext = bridge.hybridContext ?: return
            val banner = bridge.bannerList?.firstOrNull() ?: return
            val url = BannerH5Bridge.buildBannerUrl(banner) ?: return
            val resourceService: IResourceServiceX =
                ResourceServiceHelper.getResourceService(hybridContext, false) ?: return
            val forest: Forest = resourceService.forest ?: return
            val resourceLoader = hybridContext.getResourceLoader()
            // The Forest loader is registered before fetching, so the context holds a loader after
            // this first preload.
            if (resourceLoader == null) {
                // No loader yet: register a Forest based one and fetch through it
                val loader = ForestResourceLoader(forest)
                hybridContext.registerService(ForestResourceLoader::class.java, loader)
                val params = RequestParams(ResourceScene.LYNX_COMPONENT)
                params.enableMemoryCache = true
                params.loadToMemory = true
                params.needLocalFile = false
                // Memory cache on and no local file, so the fetched template is held in memory for
                // onForestTemplateLoaded.
                loader.fetchAsync(url, params, false) { response -> bridge.onForestTemplateLoaded(response) }
                return
            }
            // An existing loader is asked for a TemplateBundle grouped under the container id, and
            // the result goes to onTemplateLoaded.
            val paramsX = RequestParamsX(ResourceScene.LYNX_COMPONENT, TemplateBundle::class.java)
            paramsX.groupId = hybridContext.containerId
            paramsX.source = "BaseHybridBanner"
            paramsX.enableMemoryCache = true
            resourceLoader.loadAsync(url, paramsX) { result -> bridge.onTemplateLoaded(result) }
        }
    }

    /**
     * Called for hybrid page events
     */
    override fun onPageEvent(event: BridgeEvent) {
        // Nothing happens before onPageVisible has stored a view; with the setting on, every event
        // after that calls attachView again.
        hostView?.let {
            if (LiveMoveBannerInitDataEventToRuntimeReadySetting.getValue()) {
                bannerBridge.attachView(it)
            }
        }
    }
}
