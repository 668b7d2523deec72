/*
 * Sets up the MixMall channel for one page: it gets or reuses a shared Myna container, builds a
 * map of host data that the container reads as global props, and registers named actions that
 * route to the controller. The constructor does all the work in a fixed order: fonts and template
 * service, then the container, then the host map, optional component pre-creation and the
 * view-pool flag, then the action executor with its handlers, and last the lifecycle observer.
 * Every host service is fetched through the same two-way branch, either a plugin factory or the
 * shared service loader.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.legacy.LegacyDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKContainerController
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.geccard.`ECMMKGecCardManager$initLifecycle$1`
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.legacy.ILegacyDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import java.lang.ref.WeakReference

/**
 * The constructor parameter is kept only as the MallContext-typed controller field, so every
 * handler and the fallback reach the controller through that type.
 */
class MixMallContainerHelper(context: Context, controller: ECMMKContainerController) : GecCardHost {
    val controller: MallContext = controller
    val templateService: TemplateService
    /**
     * This container is shared by every helper on the channel and may have been built by an
     * earlier one, so the status, loader and props provider it carries come from whichever helper
     * created it.
     */
    val renderConfig: MynaContainer
    /**
     * Insertion-ordered map holding version_code, theme, region, op_region, carrier_region and
     * residence; it is assigned only after all host services have been read.
     */
    val hostInfo: Map<String, Any?>
    val actionChainExecutor: ActionChainExecutor
    val lifecycleLazy: DeferredValue<Unit>

    init {
        MallFontLoader.load()
        val channel = Myna.getChannel(context, "MixMall")
        // When the channel has no cache, an empty TemplateCacheHolder is used instead, so
        // TemplateService always receives a holder.
        templateService = TemplateService(channel.getTemplateCache() ?: TemplateCacheHolder(null))

        val debugMap = MynaCore.getDebugMap()

        // A missing entry gives null, but an entry of another type makes this cast throw.
        val mmkHostBridge = debugMap["MixMall"] as MmkHostBridge?
        if (mmkHostBridge == null) {
            // A missing bridge is only logged, and construction goes on; a container created below
            // then gets no status or loader.
            MynaAssert.logError(null, { "MMK host is not initialized" }, AssertConfig.defaultConfig())
        }

        // Instance management: reuse a living container for the channel, otherwise create and cache one
        val registry = Myna.instanceRegistry
        // The registry holds weak references, so once a container has no strong owners this lookup
        // yields null and a fresh container replaces the entry.
        val containerRef = registry.instances.value["MixMall"]
        var instance = containerRef?.get()
        if (instance != null) {
            // A reused container is rebased onto this page's Context, so it no longer points at
            // the previous page's context.
            Myna.replaceBaseContext(instance.context, context)
        } else {
            instance = MynaContainer(context, "MixMall", templateService)
            if (mmkHostBridge != null) {
                instance.status = mmkHostBridge.status
                instance.loader = mmkHostBridge.loader()
            }
            // The lambda reads hostInfo each time it is called, not at creation, so it returns the
            // map assigned further down in this init.
            instance.globalPropsProvider = { hostInfo }
            registry.instances.value["MixMall"] = WeakReference(instance)
        }
        renderConfig = instance

        // Build location data
        val location = LinkedHashMap<String, Any?>()
        // Each service lookup here has this shape: with the plugin flag on, the service comes from
        // its plugin factory, and the start time, class name and success are reported; otherwise
        // the service loader supplies it. The result is then cast to a non-null interface, so a
        // null service makes construction throw.
        val applicationService: IECommerceHostService? = if (MonsterPluginConfig.isEnabled()) {
            HostServiceManager.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val created = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                created?.javaClass?.name, created != null)
            created
        } else {
            HostServiceManager.ensureInitialized()
            HostServiceManager.serviceLoader.get(IApplicationDependencyService::class.java)
        }
        // version_code stores versionName when it is non-empty and versionCode otherwise; for
        // example, an empty name with code 300 stores 300.
        val versionCode: Any? = if ((applicationService as IApplicationDependencyService).versionInfo.versionName.isNotEmpty()) {
            val nameService: IECommerceHostService? = if (MonsterPluginConfig.isEnabled()) {
                HostServiceManager.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val created = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceCreateMonitor.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                    created?.javaClass?.name, created != null)
                created
            } else {
                HostServiceManager.ensureInitialized()
                HostServiceManager.serviceLoader.get(IApplicationDependencyService::class.java)
            }
            (nameService as IApplicationDependencyService).versionInfo.versionName
        } else {
            val codeService: IECommerceHostService? = if (MonsterPluginConfig.isEnabled()) {
                HostServiceManager.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val created = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceCreateMonitor.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                    created?.javaClass?.name, created != null)
                created
            } else {
                HostServiceManager.ensureInitialized()
                HostServiceManager.serviceLoader.get(IApplicationDependencyService::class.java)
            }
            (codeService as IApplicationDependencyService).versionInfo.versionCode
        }
        location["version_code"] = versionCode
        location["theme"] = if (context.isDark()) "dark" else "light"
        val regionService: IECommerceHostService? = if (MonsterPluginConfig.isEnabled()) {
            HostServiceManager.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val created = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(elapsedRealtime, 1, ILocationDependencyService::class.java.name,
                created?.javaClass?.name, created != null)
            created
        } else {
            HostServiceManager.ensureInitialized()
            HostServiceManager.serviceLoader.get(ILocationDependencyService::class.java)
        }
        // region and op_region are both read from currentRegionCode, each through its own lookup.
        location["region"] = (regionService as ILocationDependencyService).currentRegionCode
        val opRegionService: IECommerceHostService? = if (MonsterPluginConfig.isEnabled()) {
            HostServiceManager.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val created = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(elapsedRealtime, 1, ILocationDependencyService::class.java.name,
                created?.javaClass?.name, created != null)
            created
        } else {
            HostServiceManager.ensureInitialized()
            HostServiceManager.serviceLoader.get(ILocationDependencyService::class.java)
        }
        location["op_region"] = (opRegionService as ILocationDependencyService).currentRegionCode
        val carrierService: IECommerceHostService? = if (MonsterPluginConfig.isEnabled()) {
            HostServiceManager.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val created = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(elapsedRealtime, 1, ILocationDependencyService::class.java.name,
                created?.javaClass?.name, created != null)
            created
        } else {
            HostServiceManager.ensureInitialized()
            HostServiceManager.serviceLoader.get(ILocationDependencyService::class.java)
        }
        // carrier_region comes from the SIM country rather than from the region code.
        location["carrier_region"] = (carrierService as ILocationDependencyService).simCountry
        val legacyService: IECommerceHostService? = if (MonsterPluginConfig.isEnabled()) {
            HostServiceManager.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val created = LegacyDependencyService.createILegacyDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(elapsedRealtime, 1, ILegacyDependencyService::class.java.name,
                created?.javaClass?.name, created != null)
            created
        } else {
            HostServiceManager.ensureInitialized()
            HostServiceManager.serviceLoader.get(ILegacyDependencyService::class.java)
        }
        val userResidence = (legacyService as ILegacyDependencyService).userResidence
        // A null residence is stored as an empty string, so this key always holds a String.
        location["residence"] = userResidence ?: ""
        hostInfo = location

        // When pre-creation is on, MixMallOptions is registered under the channel name, keyed by
        // key(). This put replaces any map registered earlier, and assertMainThread requires this
        // constructor to run on the main thread.
        if (renderConfig.enablePrecreateCustomView) {
            val defaultOptions = listOf<MynaComponentFactory>(MixMallOptions())

            val pool = ComponentRegistry.components
            MynaAssert.assertMainThread()
            val poolMap = ComponentRegistry.componentsByChannel
            val map = defaultOptions.associateByTo(HashMap()) { it.key() }
            poolMap["MixMall"] = map
        }
        val disableIdle = MixMallSettings.configLazy.value.enableViewPool
        // Only the exact value 1 enables idle mode; null or any other value leaves idleEnabled as
        // the container already had it.
        if (disableIdle != null && disableIdle == 1) {
            renderConfig.idleEnabled = true
        }
        // The resource loader is reassigned on every construction, including when the container is
        // reused.
        renderConfig.resourceLoader = TemplateLoadProxy(channel)

        actionChainExecutor = ActionChainExecutor(templateService, this)
        val executor = actionChainExecutor

        // Events passed to the repository's fallback go to the card-method presenter; if
        // getCardMethod is not a MallCardMethodPresenter, the event is dropped.
        executor.repository.fallbackHandler = { state, jsonString ->
            (this.controller.getCardMethod() as? MallCardMethodPresenter)?.onReceiveStateEvent(state, jsonString)
        }

        // Handlers that expect a String ignore other payload types through as?.
        // ecMallTriggerCardRefresh casts the presenter directly instead, so it throws if the card
        // method is not a MallCardMethodPresenter.
        executor.registerHandler("ecMallUpdateCardData", MallHandlers.updateCardData)
        executor.registerHandler("ecMallTriggerCardRefresh") { param ->
            (this.controller.getCardMethod() as MallCardMethodPresenter).onTriggerRefresh(param)
        }
        executor.registerHandler("ecMallOpenSchema") { (it as? String)?.let { it1 -> this.controller.openSchema(it1) } }
        executor.registerHandler("ecMallAddBtmBcmConfig") { (it as? String)?.let { it1 -> this.controller.addBtmBcmConfig(it1) } }
        executor.registerHandler("ecMallSchemaMerge") { (it as? String)?.let { it1 -> this.controller.mergeSchema(it1) } }
        executor.registerHandler("ecMallPublishBridgeEvent") { data ->
            (data as? String)?.let { raw ->
                this.controller.publishBridgeEvent(raw)
            }
        }
        executor.registerHandler("ecMallAddBridgeEventObserver") { (it as? String)?.let { it1 -> this.controller.addBridgeEventObserver(it1) } }
        executor.registerHandler("ecMallRemoveBridgeEventObserver") { (it as? String)?.let { it1 -> this.controller.removeBridgeEventObserver(it1) } }
        executor.registerHandler("ecMallSetGlobalContext") { (it as? String)?.let { it1 -> this.controller.setGlobalContext(it1) } }
        // This handler and ecMallLogin ignore their payload; this one returns the controller's
        // global context as its result.
        executor.registerHandler("ecMallGetGlobalContext") { this.controller.getGlobalContext() }
        executor.registerHandler("ecMallSetStorageItem") { (it as? String)?.let { it1 -> MallStorage.setItem(it1) } }
        executor.registerHandler("ecMallLogin") { this.controller.login() }

        // By the time this observer is registered, every field except lifecycleLazy has been
        // assigned.
        this.controller.lifecycleHolder.lifecycleData.observeLifecycle(`ECMMKGecCardManager$initLifecycle$1`(this))

        lifecycleLazy = lazySource { }
        val offlineService: IECommerceHostService? = if (MonsterPluginConfig.isEnabled()) {
            HostServiceManager.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val created = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                created?.javaClass?.name, created != null)
            created
        } else {
            HostServiceManager.ensureInitialized()
            HostServiceManager.serviceLoader.get(IApplicationDependencyService::class.java)
        }
        (offlineService as IApplicationDependencyService).isOffline()
    }

    /**
     * Empty override, so calling it has no effect.
     */
    override fun ensureNotReachHere() {}
}
