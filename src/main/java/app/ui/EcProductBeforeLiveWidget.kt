/*
 * Shows and manages the e-commerce shop icon in the pre-broadcast toolbar slot. prepareToShow runs
 * first: it reads icon data and JSON parameters from the host's map and reports whether the icon
 * should appear. bindViewModel then fills the slot view model's images, titles and red dot, and
 * subscribes to the event bus and to three named JS events. Exposure callbacks send report events
 * and may show a bubble, and JS events update the product badge, open a moderator dialog or show a
 * delayed bubble. paramStore collects report parameters from all of these paths, and onDestroy
 * undoes the subscriptions, the listeners and the shared state.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.bytedance.android.live.broadcast.model.BubbleMetadata
import com.bytedance.android.live.broadcast.model.GoLiveECIconInfo
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRouter
import com.google.gson.Gson
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.beforelive.slot.preview.model.ECBeforeBroadcastSourceParams
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.beforelive.slot.preview.model.ECParams
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.framework.network.BaseResponse
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.framework.settings.ECBroadcastShoppingIconSetting
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

open class EcProductBeforeLiveWidget(private val context: Context) : BaseTimedSlotWidget(), FlagQuerier, EventObserver {

    /**
     * Set only in bindViewModel and null before it, so the red-dot and badge updates that go
     * through it do nothing before binding.
     */
    var iconViewModel: IIconSlot.SlotViewModel? = null

    /**
     * Set by onAggregateExposure, after which onExposure no longer tries to show the bubble.
     */
    var exposed: Boolean = false

    /**
     * Comes from prepareToShow and becomes null when the map value is not an Int; bindViewModel
     * uses the settings guide icon only when this is exactly 0.
     */
    var liveRevision: Int? = 0

    var shopIconUrl: String? = ""

    /**
     * Sent as previous_page and replaced when one of the KYC or affiliate broadcast events
     * arrives.
     */
    var previousPage: String? = "homepage"

    /**
     * Comes from prepareToShow; null means the icon is not displayed, the red dot is off and the
     * permission is reported as "0".
     */
    var iconInfo: GoLiveECIconInfo? = null

    /**
     * Read here only in onDestroy, where a present title dialog also clears the billboard cache
     * and sync.
     */
    var voiceTitleUpdater: VoiceTitleUpdater? = null

    /**
     * Parsed from a JSON string in prepareToShow; its autoSchema is opened on bind and its bubble
     * text is shown on broadcast events.
     */
    var ecParams: ECParams? = null

    var bindCallback: SlotContext2? = null

    override fun getWidgetKey(): String {
        return "ec_shop"
    }

    open fun getWidgetTag(): String {
        return "ECProductBeforeLiveWidget"
    }

    open fun getContext(): Context {
        return context
    }

    /**
     * Created on the first getState call with this widget as host, and shared by prefetch, the
     * product count refresh and destroy.
     */
    private val stateHolder = LazyFactory2.create { EcShopState(this) }

    fun getState(): EcShopState {
        return stateHolder.value
    }

    /**
     * Main-thread scope for the bubble and permission tasks, cancelled in onDestroy; tasks started
     * in new IO scopes are not tied to it.
     */
    private val scope = CoroutineScopeFactory.create(DispatcherHolder2.main)

    private val dataSource = ItemDataSource(this)

    val itemProvider: ItemProvider4 = ItemProvider4(dataSource)

    open fun getSlotType(): SlotType2 {
        return SlotType2.SLOT_BROADCAST_PREVIEW_TOOLBAR
    }

    private val paramStore = ParamStore()

    /**
     * Rebuilds the report parameters: anchor id, fans count (0 when there is no current user), red
     * dot, permission and fixed before-live values. Runs from prepareToShow and again at the end
     * of bindViewModel.
     */
    fun reportIconParams() {
        paramStore.put("anchor_id", getCurrentUserId(), false)
        val currentUser: User? = ServiceManager.get().getService(IUserService::class.java)?.getCurrentUser()
        paramStore.putInt(currentUser?.fansCount ?: 0, "fans_cnt")
        val model = iconViewModel
        // Prefers the view model's live red-dot value; before binding it falls back to icon info.
        // Example: unbound, isOldRedDotLogic true and the stored flag never written gives the
        // default true, so "1".
        val isRedDot = if (model?.showRedDot != null) {
            model.showRedDot?.value == true
        } else {
            val ecIconInfo = iconInfo
            when {
                ecIconInfo == null -> false
                ecIconInfo.isOldRedDotLogic -> KevaStore8.keva.getBoolean("need_show_ec_red_dot_IN_PREVIEW_LIVEING_ROOM", true)
                else -> ecIconInfo.displayRedDot
            }
        }
        paramStore.put("is_red_dot", if (isRedDot) "1" else "0", false)
        val info = iconInfo
        paramStore.put("has_ec_permission", if (info == null || !info.hasEcLivePermission) "0" else "1", false)
        paramStore.put("EVENT_ORIGIN_FEATURE", "TEMAI", false)
        paramStore.put("room_id", "0", false)
        paramStore.put("live_status", "before_live", false)
        paramStore.put("previous_page", previousPage, false)
        val bubbleMetadata: BubbleMetadata? = iconInfo?.bubbleMetadata
        // The task keys are written only when the bubble's liveTaskId passes the validity check.
        // For example, status 2 reports "ongoing" and status 5 reports "unknown".
        if (bubbleMetadata != null && IdChecker.isValid(bubbleMetadata.liveTaskId)) {
            paramStore.put("live_task_id", bubbleMetadata.liveTaskId, false)
            // Map the live task status code to its report label
            val taskStatus = when (bubbleMetadata.liveTaskStatus) {
                1 -> "not_accepted"
                2 -> "ongoing"
                3 -> "completed"
                else -> "unknown"
            }
            paramStore.put("live_task_status", taskStatus, false)
        }
    }

    /**
     * Also decides whether onDestroy tears down the shared state and whether prepareToShow may
     * prefetch.
     */
    open fun shouldDisplayEcIcon(): Boolean {
        return iconInfo != null && iconInfo!!.displayEcIcon && !iconInfo!!.independentDisplayEcIcon
    }

    /**
     * Needs non-empty bubble text; the tooltip runs on the widget scope with a listener that holds
     * this widget.
     */
    fun showBubble() {
        val bubbleText = iconInfo?.bubbleText ?: return
        if (bubbleText.isEmpty()) {
            return
        }
        val listener = BubbleEventListener(this)
        CoroutineLauncher4.launch(scope, null, null, TooltipState(this, bubbleText, listener, null), 3)
    }

    final override fun getSupportedTypes(): List<RoomSlotType> {
        return ArrayList<RoomSlotType>().apply { add(RoomSlotType.LIVE_PREVIEW_BC_TOGGLE_INFO) }
    }

    final override fun getProvider(): Any {
        return itemProvider
    }

    /**
     * The model must be an IIconSlot.SlotViewModel, or the cast throws ClassCastException. It is
     * stored both in the base fields and in this class before any view model value is set.
     */
    final override fun bindViewModel(model: ViewModel, w: SlotContext2) {
        val vm = model as IIconSlot.SlotViewModel
        viewModel = vm
        widgetSlot = w
        vm.bizType = IconSlotScene.ECOMMERCE
        this.iconViewModel = vm
        this.bindCallback = w
        LiveECommerceHelper.initSlot(vm, true)
        val revision = liveRevision
        // Example: revision 0 loads the guide icon from settings, while null or 1 loads
        // shopIconUrl.
        val iconUrl = if (revision != null && revision == 0) {
            ECBroadcastShoppingIconSetting.getConfig().guideIconImage
        } else {
            shopIconUrl
        }
        LiveIconHelper.loadIcon(getContext(), vm.iconImage, iconUrl, R.drawable.bms, "0", getCurrentUserId())
        vm.title.value = LiveIconHelper.resolveTitle(getContext(), R.string.aa6, ECBroadcastShoppingIconSetting.getConfig().iconTitle)
        LiveIconHelper.loadIcon(getContext(), vm.innerIconImage, ECBroadcastShoppingIconSetting.getConfig().innerIconImage, R.drawable.bme, "0", getCurrentUserId())
        vm.innerTitle.value = LiveIconHelper.resolveTitle(getContext(), R.string.a_y, ECBroadcastShoppingIconSetting.getConfig().iconInnerTitle)
        val info = iconInfo
        // With the old logic the red dot shows on the first bind only, because the stored flag is
        // then written as false. Later binds show no dot and start RedDotUpdateTask on IO with the
        // current time.
        if (info != null && info.isOldRedDotLogic) {
            val store: Keva = KevaStore8.keva
            if (store.getBoolean("need_show_ec_red_dot_IN_PREVIEW_LIVEING_ROOM", true)) {
                vm.showRedDot.value = true
                paramStore.put("is_red_dot", "1", false)
                store.storeBoolean("need_show_ec_red_dot_IN_PREVIEW_LIVEING_ROOM", false)
            } else {
                vm.showRedDot.value = false
                paramStore.put("is_red_dot", "0", false)
                val currentTimeMillis = System.currentTimeMillis()
                CoroutineLauncher4.launch(CoroutineScopeFactory.create(DispatcherHolder2.io), null, null, RedDotUpdateTask(currentTimeMillis, this, null), 3)
            }
        } else {
            val display = info != null && info.displayRedDot
            iconViewModel?.showRedDot?.value = display
            paramStore.put("is_red_dot", if (display) "1" else "0", false)
            val currentTimeMillis = System.currentTimeMillis()
            CoroutineLauncher4.launch(CoroutineScopeFactory.create(DispatcherHolder2.io), null, null, RedDotUpdateTask(currentTimeMillis, this, null), 3)
        }
        // Must follow the red-dot step: with the view model now bound, is_red_dot is taken from
        // showRedDot and not from the stored flag that was just cleared.
        reportIconParams()
        // onDestroy undoes this registration and all three subscriptions.
        EventBusHelper.register(this)
        EventBus17.subscribe("talent_live_product_list_num", this, getWidgetTag())
        EventBus17.subscribe("open_admin_list_dialog", this, getWidgetTag())
        EventBus17.subscribe("creator_go_live_bubble", this, getWidgetTag())
        // The auto schema route opens on every bind when ecParams carries one.
        val params = ecParams
        if (params != null) {
            val schema = params.autoSchema
            if (schema != null) {
                SmartRouter.buildRoute(getContext(), schema).open()
            }
        }
    }

    override fun getSlotId(): Enum<*> {
        return getSlotType()
    }

    /**
     * Dispatches on the event name; any other name is ignored.
     */
    final override fun onJsEvent(wi: DataEvent) {
        when (wi.name) {
            "talent_live_product_list_num" -> {
                val data = wi.params
                // A missing productNum counts as 0 and leaves the badge empty; 12 shows "12". The
                // product count refresh runs only when the state has a cacheKey.
                val value = if (data != null) JsonUtils6.optInt(data, "productNum", 0) else 0
                ProductNumHolder.count = value
                val service = pluggableSpi(ILiveOuterService::class.java)
                if (service != null) {
                    val settingService = service.getProductCountReceiver()
                    settingService?.onProductCountChanged(value)
                }
                iconViewModel?.badgeText?.value = if (value > 0) value.toString() else ""
                val state = getState()
                val key = state.cacheKey ?: return
                CoroutineLauncher4.launch(CoroutineScopeFactory.create(DispatcherHolder2.io), null, null, ProductCountRefreshTask(key, state, null), 3)
            }
            "open_admin_list_dialog" -> {
                // Needs a resolvable activity and fragment manager, and page must equal
                // "before_live"; otherwise nothing is shown.
                val c = ActivityResolver2.findActivity(getContext()) ?: return
                val fm: FragmentManager = c.supportFragmentManager ?: return
                var page = ""
                val data = wi.params
                if (data != null) {
                    val candidate = JsonUtils6.optString(data, "page", "")
                    if (candidate != null) {
                        page = candidate
                    }
                }
                if ("before_live" == page) {
                    val dialog: DialogFragment? = ServiceManager.get().getService(ILiveOuterService::class.java)
                        .createPreviewDialog(DialogType.MODERATOR_LIST)
                    dialog?.show(fm, "BasePreviewSettingDialog")
                }
            }
            "creator_go_live_bubble" -> {
                var text = ""
                val data = wi.params
                if (data != null) {
                    val candidate = JsonUtils6.optString(data, "bubble_text", "")
                    if (candidate != null) {
                        text = candidate
                    }
                }
                // delay is read in milliseconds and defaults to 0, and event_params becomes a map
                // passed with the bubble. Empty text skips the task.
                val delayMs: Long = if (data != null) JsonUtils6.optInt(data, "delay", 0).toLong() else 0L
                val paramsJson = if (data != null) JsonUtils6.optObject(data, "event_params") else null
                val params = paramsJson?.toMap()
                if (text.length > 0) {
                    CoroutineLauncher4.launch(scope, null, null, DelayedBubbleTask(delayMs, this, text, params, null), 3)
                }
            }
        }
    }

    /**
     * Requests the product list on IO and waits for it. On success it clears the badge with
     * postValue, which works off the main thread, refreshes the count when a cacheKey exists and
     * returns true.
     */
    final override suspend fun isFlagEnabled(s: String): Boolean {
        val ww = ProductListApiHolder()
        val requestor = CoroutineLauncher4.async(CoroutineScopeFactory.create(DispatcherHolder2.io), null, null, ProductListRequest(true, "", "", ww, null), 3)
        val result: ProductListResult = requestor.await()
        val response: BaseResponse<String>? = result.response
        val success = response != null && response.isSuccess()
        if (success) {
            iconViewModel?.badgeText?.postValue("")
            val state = getState()
            val key = state.cacheKey
            if (key != null) {
                CoroutineLauncher4.launch(CoroutineScopeFactory.create(DispatcherHolder2.io), null, null, ProductCountRefreshTask(key, state, null), 3)
            }
            return true
        }
        return false
    }

    /**
     * Marks exposure before showing the bubble, so later onExposure calls skip it.
     */
    final override fun onAggregateExposure(s: String) {
        super.onAggregateExposure(s)
        exposed = true
        showBubble()
    }

    final override fun onDestroy() {
        // Resets the exposure timing so the next exposure is again treated as the first.
        val timing = widgetTiming
        timing.enterTime = 0L
        timing.isFirstExposure = true
        EventBusHelper.unregister(this)
        EventBus17.unsubscribe("talent_live_product_list_num", this)
        EventBus17.unsubscribe("open_admin_list_dialog", this)
        EventBus17.unsubscribe("creator_go_live_bubble", this)
        CoroutineScopeFactory.cancel(scope, null)
        // State is torn down only when the icon was displayable. The shared preloader is destroyed
        // only after the last host hash leaves activeHosts.
        if (shouldDisplayEcIcon()) {
            val state = getState()
            val hostHash = hashCode()
            state.callback = null
            state.destroyed = true
            state.status = 3
            val hosts = EcShopState.activeHosts
            hosts.remove(hostHash)
            if (hosts.isEmpty()) {
                ProductPreloaderHolder.getPreloader()?.destroy()
            }
            state.cacheKey = null
            state.job = null
        }
        val updater = voiceTitleUpdater
        if (updater != null) {
            if (updater.titleDialog != null) {
                BillboardCache.items.clear()
                ByteSyncApiProxy.instance.removeSync(BillboardEventType.EC_LIVE_BILLBOARD_DISPLAY)
            }
            val billboardScope = BillboardEffectHelper3.scope
            if (billboardScope != null) {
                CoroutineScopeFactory.cancelWithMessage(billboardScope, "")
            }
            BillboardEffectHelper3.scope = null
        }
        // liveManagerListener is lazy, so this removes the same instance that onResume added.
        ServiceManager.get().getService(ILiveOuterService::class.java).startLiveManager().removeListener(liveManagerListener.value)
        val isLiveStarted = ServiceManager.get().getService(ILiveOuterService::class.java).isLiveStarted()
        // The shop bag business is unregistered only while live has not started, and only once,
        // because of the registered flag.
        if (!isLiveStarted) {
            if (AnchorShopBagManager.registered) {
                BizRegistry.unregister("ec_anchor_shop_bag_biz")
                AnchorShopBagManager.registered = false
            }
        }
        // The cleanup task runs only if onResume happened at least once.
        if (resumed.value.get()) {
            CoroutineLauncher4.launch(CoroutineScopeFactory.create(DispatcherHolder2.io), null, null, DestroyCleanupTask(null), 3)
        }
    }

    /**
     * For the four KYC and affiliate events, previous_page is recomputed from the event and the
     * ecParams bubble text, if any, is shown.
     */
    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onECJsBroadCastEvent(kr: JsBroadcastEvent) {
        val eventName = kr.eventName
        if (eventName == null) {
            return
        }
        when (eventName) {
            "notify_kyc_status_refresh", "affiliate_tos_page_close", "affiliate_self_apply_page_close", "notify_kyc_id_verification_popup" -> {
                val p = kr.params
                val page = LiveIconHelper.resolvePreviousPage(eventName, p)
                previousPage = page
                paramStore.put("previous_page", page, false)
                val p2 = ecParams
                if (p2 != null) {
                    val text = p2.ecIconBubbleText
                    if (text != null) {
                        CoroutineLauncher4.launch(scope, null, null, BroadcastBubbleTask(this, text, null), 3)
                    }
                }
            }
        }
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onECOpenProductListEvent(cc: ECOpenProductListEvent) {
        val state = getState()
        // The schema comes from the shared state, so it reflects whatever prefetch and refresh
        // stored there.
        val schema = state.getProductListSchema()
        SmartRouter.buildRoute(getContext(), schema).open()
    }

    final override fun onExposure(s: String) {
        // Every exposure logs the icon show and reports the current parameters with the show
        // position.
        ShoppingBagEventLogger.logEvent(ShoppingBagEventLogger.instance, "ec_icon_show", null, null, null, null, null, 62)
        paramStore.put("ec_icon_show_position", LiveIconHelper.getShowPosition(null, iconInfo), false)
        val reporter = CartReporter
        reporter.report("livesdk_tiktokec_product_icon_show", SlotPoster.wrap(paramStore).params)
        val anchorId = getCurrentUserId()
        val timing = widgetTiming
        // Only the first exposure after a reset reports its time cost; for example, enterTime 1000
        // and now 1450 give first_show_cost 450.
        if (timing.isFirstExposure) {
            timing.isFirstExposure = false
            val delta = System.currentTimeMillis() - timing.enterTime
            try {
                val json = JSONObject()
                json.put("anchor_id", anchorId)
                json.put("room_id", "0")
                json.put("first_show_cost", delta)
                reporter.reportJson("rd_tiktokec_before_live_icon_show", json)
            } catch (e: Exception) {
                // Reporting is best effort
            }
        }
        if (!exposed) {
            showBubble()
        }
    }

    final override fun onResume() {
        // The flag flips once from false to true; the listener is added on every resume.
        resumed.value.compareAndSet(false, true)
        ServiceManager.get().getService(ILiveOuterService::class.java).startLiveManager().addListener(liveManagerListener.value)
    }

    final override fun prepareToShow(map: Map<String, Any?>, ay: ShowCallback3) {
        // Each value is cast with as?, so a wrong type becomes null instead of throwing.
        val rawInfo = map["param_create_info_ec_icon_info"]
        iconInfo = rawInfo as? GoLiveECIconInfo
        val rev = map["param_live_revision_lib"]
        liveRevision = rev as? Int
        val shop = map["param_live_revision_shop_icon_url"]
        shopIconUrl = shop as? String
        val hidden = map["param_is_hidden_ec_widget"]
        val hiddenFlag = hidden as? Boolean
        var params: ECParams?
        try {
            val gson: Gson = GsonHolder2.get().gson
            // A missing string or malformed JSON leaves ecParams null.
            val json = gson.fromJson(map["param_before_live_ec_params"] as? String, ECBeforeBroadcastSourceParams::class.java)
            params = json?.ecParams
        } catch (ex: Exception) {
            params = null
        }
        ecParams = params
        reportIconParams()
        // The hidden flag hides the icon only when it is exactly true. Example: displayable with
        // hidden null gives true, and with hidden true gives false.
        ay.onResult(shouldDisplayEcIcon() && hiddenFlag != true)
        val ecAvailable = iconInfo?.hasEcLivePermission == true
        // Prefetching needs a displayable icon, live permission and an available BC toggle. The
        // permission task needs permission only.
        if (shouldDisplayEcIcon() && ecAvailable) {
            val bcService = ServiceManager.get().getService(IECommerceService::class.java)
            val available = bcService.isLiveCreatorBCToggleAvailable()
            if (available) {
                val anchor = getCurrentUserId()
                getState().prefetch(anchor)
            }
        }
        if (ecAvailable) {
            CoroutineLauncher4.launch(scope, null, null, EcPermissionTask(this, null), 3)
        }
    }

    private val resumed = LazyFactory2.create { AtomicBoolean(false) }

    private val liveManagerListener = LazyFactory2.create {
        object : LiveStartListener {}
    }

    companion object {
        @JvmStatic
        fun getCurrentUserId(): String {
            val userService = ServiceManager.get().getService(IUserService::class.java) ?: return ""
            return userService.getCurrentUserID() ?: ""
        }
    }
}
