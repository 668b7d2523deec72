/*
 * Hosts the top-right banner as a hybrid kit view. loadBanner builds the schema, logs it, creates
 * the view through IHybridContainerService and keeps it in preloadView. When the placeholder
 * setting is on, it also attaches a HierarchyWatcher whose detach callback decrements
 * CardInstanceCounter. release reverses this: it hands a LiteLynxView to the reuse cache or marks
 * it recyclable, re-registers linked bridge nodes, clears preloadView and unhooks the watcher's
 * listeners.
 */
package app.ui

import android.content.Context
import android.content.MutableContextWrapper
import android.view.ViewGroup
import com.bytedance.android.live.banner.IBannerService
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.livesetting.banner.LiveNewFrameworkBannerSchemaSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveBannerPlaceholderSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveNewBannerFontOptSetting
import com.bytedance.android.livesdk.model.BannerInRoom
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.UriProtector
import spark.lynx.view.LiteLynxView

class BannerContainerHolder(
  context: Context,
  schema: String,
  list: List<BannerInRoom>,
  playerFeature: Boolean,
  room: Room,
  val createdAt: Long,
) : BaseBannerContainer(context, schema, list, playerFeature, room) {

    /**
     * super.release runs first, and preloadView is read only after it.
     */
    override fun release() {
        super.release()
        val p = preloadView
        if (p is LiteLynxView) {
            // A forced recycle skips the cache entirely.
            if (forceRecycle) {
                p.setRecyclable(true)
            } else {
                val hybridContext = p.getHybridContext()
                val mView = preloadView?.getView()
                val sparkPerfBiz = hybridContext?.hybridParams?.getSchemaParam()?.sparkPerfBiz
                // 能复用时交给缓存，否则直接回收
                if (hybridContext == null) {
                    p.setRecyclable(true)
                } else if (sparkPerfBiz == null || mView?.context !is MutableContextWrapper) {
                    p.setRecyclable(true)
                } else if (CacheManagerHolder.tryReuse(hybridContext.getUrl(), sparkPerfBiz, p)) {
                    mView?.let {
                        val parent = it.parent
                        if (parent != null && parent is ViewGroup) {
                            removeFromParent(it, parent)
                        }
                    }
                    LiveSheetCache.cache(hybridContext)
                } else {
                    p.setRecyclable(true)
                }
            }
        } else if (p is SparkView) {
            p.recycle(true)
        } else {
            p?.release()
        }
        // Each loop walks its service's linked chain until the first node of the wanted type,
        // registers that node back under the same key, and stops.
        preloadView?.let { v ->
            v.getHybridContext()?.let { c ->
                var linkNode = c.getService(KitLinkedNode::class.java)
                while (linkNode != null) {
                    if (linkNode is BannerBridgeStub) {
                        p?.let { oldV ->
                            oldV.getHybridContext()?.putService(KitLinkedNode::class.java, linkNode!!)
                        }
                        break
                    }
                    linkNode = linkNode.next
                }
            }
            v.getHybridContext()?.let { c ->
                var linkNode = c.getService(KitNodeBase::class.java)
                while (linkNode != null) {
                    if (linkNode is LynxBannerHandler) {
                        p?.let { oldV ->
                            oldV.getHybridContext()?.putService(KitNodeBase::class.java, linkNode!!)
                        }
                        break
                    }
                    linkNode = linkNode.next
                }
            }
        }
        // This must happen after the node walks above, which read the view through preloadView.
        preloadView = null
        // Listeners are removed and the placeholder state is reset directly, without calling
        // detach, so the onDetach counter decrement does not run on this path.
        hierarchyWatcher?.let { watcher ->
            watcher.watchedGroups.forEach { it.setOnHierarchyChangeListener(null) }
            watcher.state.container = null
            watcher.state.visible = false
            watcher.state.maxDepth = 0
            watcher.watchedGroups.clear()
        }
        hierarchyWatcher = null
    }
    override fun onShow() {
        clearBanner()
    }

    var hierarchyWatcher: HierarchyWatcher? = null

    /**
     * The method returns silently when there is no schema, context or fragment activity.
     */
    override fun loadBanner() {
        schema?.let { schemaStr ->
            val currentContext = this.context ?: return
            val lifecycleOwner = HostPageUtil.getFragmentActivity(currentContext, true) ?: return

            // 1. 构建Schema (主路径 or 兜底)
            val settingSchema = LiveNewFrameworkBannerSchemaSetting.INSTANCE.getValue()
            // A non-empty schema from the setting takes priority and only gets hit_downgrade and
            // live_banner_font_opt appended. Otherwise the passed schema is rewritten to the
            // lynxview_card authority with fixed business params. Both branches encode booleans as
            // "1" or "0".
            val finalSchema = if (settingSchema.isNotEmpty()) {
                // 优先使用AB配置的Schema
                UriProtector.parse(settingSchema).buildUpon()
                    .apply {
                        appendQueryParameter("hit_downgrade", if (get(IBannerService::class.java).isBannerEnabled) "1" else "0")
                        appendQueryParameter("live_banner_font_opt", if (LiveNewBannerFontOptSetting.enable()) "1" else "0")
                    }
                    .build().toString()
            } else {
                // 使用原有的兜底场景Schema
                val schemaBuilder = SchemaBuilder()
                schemaBuilder.setSchema(schemaStr)
                schemaBuilder.uriBuilder.authority("lynxview_card")
                schemaBuilder.setFlag(true)
                schemaBuilder.setType(0)
                schemaBuilder.addParam("bdhm_bid", "tiktok_live_fundamental_banner_container")
                schemaBuilder.addParam("spark_perf_biz", "live_top_right_lynx_banner")
                schemaBuilder.addParam("hit_downgrade", if (get(IBannerService::class.java).isBannerEnabled) "1" else "0")
                schemaBuilder.addParam("gecko_url_redirection", "1")
                schemaBuilder.addParam("live_banner_font_opt", if (LiveNewBannerFontOptSetting.enable()) "1" else "0")
                schemaBuilder.build().toString()
            }

            val eventLogger = EventLogger.get()
            eventLogger.put(finalSchema, "container_schema")

            // 探测容器 URL
            val containerUrl = runCatching {
                UriProtector.parse(finalSchema).queryUrl() ?: ""
            }.getOrDefault("")
            eventLogger.put(
                containerUrl,
                "container_url"
            )
            eventLogger.put(
                2,
                "is_new_indicator"
            )
            // 2. 加载Banner
            val kitView = get(IHybridContainerService::class.java)
                .createKitView(
                    lifecycleOwner,
                    finalSchema,
                    null,
                    "live_top_right_lynx_banner",
                    true,
                    BannerLoadCallback(this)
                )
            // preloadView stays null if the created view is not a PreloadResult. The safe calls
            // below then skip binding, and release handles nothing.
            preloadView = kitView as? PreloadResult
            // An optimization of 0 counts as reuse. Any other value rebinds the view to its own
            // hybrid context.
            var reuse = preloadView?.optimization == 0
            if(!reuse) {
                preloadView?.bindHybridContext(preloadView!!.getHybridContext())
            }

            // The watcher starts out tracking only the host view. Its decrement balances the
            // increment in BannerAnalytics.reportCardShown.
            if (LiveBannerPlaceholderSetting.INSTANCE.enable()) {
                val hostView = kitView?.getViewHost()
                if (hostView is ViewGroup) {
                    val watcher = HierarchyWatcher(hostView){
                        CardInstanceCounter.count--
                        CardInstanceCounter.updateCounts()
                    }
                    hierarchyWatcher = watcher
                    watcher.watchedGroups.add(hostView)
                    hostView.setOnHierarchyChangeListener(watcher.listener)
                }
            }
        }
    }
}
