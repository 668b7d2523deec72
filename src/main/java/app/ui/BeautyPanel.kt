/*
 * Builds and drives a beauty and filter panel hosted in a dialog. The constructor inflates the
 * layout, wires the pager, slider, confirm button, tip area and AI icon, and picks backgrounds and
 * colors from settings. onDialogShow resets the beauty view model's task state, starts every pager
 * page and both controllers, registers channel observers tied to the dialog fragment, shows a
 * loading state and launches coroutines on the fragment's lifecycle scope. onDialogDismiss undoes
 * this: it sends an exit log event built from the view model's AI result, clears the task trace,
 * stops the tip timer, hides pages, detaches tab listeners and stops height reporting. Several
 * helpers receive this panel as an argument, so its public mutable fields act as state shared with
 * them.
 */
package app.ui

import Y.ACListenerS123S0100000_3
import Y.ARunnableS88S0100000_3
import Y.ATListenerS426S0100000_3
import Y.AfS156S0100000_3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.effect.BeautyPanelFetchSuccess
import com.bytedance.android.live.effect.BeautySwitchStatusChange
import com.bytedance.android.live.effect.OnLiveEffectSelectedEvent
import com.bytedance.android.live.effect.TabChangeEvent
import com.bytedance.android.live.effect.api.OnFilterSelectedEvent
import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.live.effect.filter.data.ComposerFilterViewModel
import com.bytedance.android.livesdk.dataChannel.LiveDialogStatusChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautySetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautyReverseExperiment
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautySwitchSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveShowEffectDebugViewSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveBeautyPanelAlphaOptSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AwS82S1000000_3
import kotlin.jvm.internal.AwS565S0100000_3
import kotlin.text.u

import org.json.JSONArray

/**
 * Implements the dialog callbacks a host calls on show, background and dismiss, and listens to
 * layout changes of its own root view so it can report height changes on the channel.
 */
class BeautyPanel(
    val context: Context,
    val channel: DataChannel,
) : DialogView, View.OnLayoutChangeListener {
    /**
     * Inflated once per panel with a null parent. Every child view below is looked up from this
     * root during construction and reused across each show and dismiss.
     */
    val rootView: View = ViewUtils2.inflate(R.layout.g7b, ViewUtils2.layoutInflater(ContextUtils.inflaterContext(context)), null)
    val levelSlider: LevelAdjustBar = rootView.findViewById(R.id.uyx)
    val stateLayout: StateLayout = rootView.findViewById(R.id.giy)
    /**
     * selectedTag and selectedType are written by setSelectedTab and read by updateEffectEnabled
     * to decide the confirm button state.
     */
    var selectedTag: String? = null
    var selectedType: String? = null
    /**
     * Holds a non-empty tag taken from the channel in onDialogShow.
     */
    var pendingTag: String? = null
    val dividerView: View = rootView.findViewById(R.id.gr4)
    val viewPager: NonSwipeViewPager = rootView.findViewById(R.id.gis)
    val confirmButton: ImageView = rootView.findViewById(R.id.snr)
    val titleView: TitleTextView = rootView.findViewById(R.id.f62)
    val containerLayout: ViewGroup = rootView.findViewById(R.id.uz0)
    var lastEventTime: Long = 0
    var lastExitTime: Long = 0
    /**
     * Returned by canDismiss(). Both onDialogShow and onDialogDismiss reset it to false.
     */
    var canDismiss = false
    /**
     * Both view models are handed to the adapter and controllers below, so those objects work on
     * the same model instances as this panel.
     */
    val filterModel: ComposerFilterViewModel =
        LiveViewModelProviders.of(FilterViewModelFactory()).get(ComposerFilterViewModel::class.java)
    val beautyModel: LiveSmallItemBeautyViewModel =
        LiveViewModelProviders.of(BeautyViewModelFactory()).get(LiveSmallItemBeautyViewModel::class.java)
    /**
     * Property initializers run in declaration order, so the adapter must follow both models.
     * beautyPresenter must follow the adapter and the views it receives, or it would get null
     * references.
     */
    val pagerAdapter: BeautyPagerAdapter = BeautyPagerAdapter(channel, beautyModel, filterModel)
    val filterPresenter: ComposerFilterController = ComposerFilterController(filterModel, channel, levelSlider)
    val tabController: BeautyTabManager = BeautyTabManager(rootView.findViewById(R.id.gr3), viewPager, channel)
    val beautyPresenter: BeautyItemAnchorHandler = BeautyItemAnchorHandler(beautyModel, channel, pagerAdapter, containerLayout, stateLayout, levelSlider, titleView)
    /**
     * False while the panel is shown, true after onDialogDismiss.
     */
    var hasQuit = false
    /**
     * Last height posted on the channel. Dismiss resets it to 0, so the first non-zero layout
     * after the next show always posts. For example, heights 640 then 640 post once; a later 700
     * posts again.
     */
    var lastLayoutHeight = 0
    val aiIcon: LiveIconView = rootView.findViewById(R.id.bl2)

    /**
     * tipIndex points into tipList and is clamped back to 0 by startTipsRolling. A non-null
     * tipTimer marks that rolling is running and blocks a second subscription.
     */
    var tipIndex = 0
    var tipTimer: Disposable11? = null
    val tipList = ArrayList<String>()
    var tipLayout: ConstraintLayout? = null
    var aiTipText: TitleTextView? = null

    init {
        // Picks one of three backgrounds. The alternate panel style gets one drawable. The inV2
        // branch keeps the layout's own background. Every other case gets another drawable with
        // alpha forced to 255, which is fully opaque.
        val isIsLocalTest = ViewUtils.isAltPanelStyle(channel)
        when {
            isIsLocalTest -> {
                stateLayout.setBackgroundResource(R.drawable.dtm)
            }
            LiveBeautyPanelAlphaOptSetting.INSTANCE.inV2() -> {

            }
            else -> {
                stateLayout.setBackgroundResource(R.drawable.dne)
                val bg = stateLayout.background
                bg?.alpha = 255
            }
        }

        // The click handler is bound only when the view is found; otherwise tipLayout stays null.
        tipLayout = rootView.findViewById<ConstraintLayout>(R.id.ai6)?.also {
            ViewUtils2.bindClick(it, ACListenerS123S0100000_3(this, 4))
        }
        val setting = LiveAIBeautySetting.INSTANCE
        // Only with AI beauty enabled do the tip text and its icon take the theme attribute color.
        // Otherwise aiTipText stays null, so text writes in startTipsRolling do nothing.
        val enableAiBeauty = setting.enableAIBeauty()
        if (enableAiBeauty) {
            aiTipText = rootView.findViewById<TitleTextView>(R.id.x9q)?.apply {
                this.setTextColor(ResourceUtils4.getAttrColor(R.attr.em9, ContextUtils.themedContext(this.context)))
            }
        }
        if (enableAiBeauty) {
            rootView.findViewById<LiveIconView>(R.id.x9l)?.apply {
                this.setIconTint(ResourceUtils4.getAttrColor(R.attr.em9, ContextUtils.themedContext(this.context)))
            }
        }

        // The adapter is attached before the page change listener, which receives this panel.
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(BeautyPageChangeListener(this))
        ViewUtils2.setOnClick(confirmButton, ACListenerS123S0100000_3(this, 5))

        // The icon's visibility is decided here and decided again on each onDialogShow. The touch
        // listener is bound only here, when the icon is shown at construction.
        if (ViewUtils.shouldShowAiIcon()) {
            ViewUtils.show(aiIcon)
            aiIcon.setOnTouchListener(ATListenerS426S0100000_3(this, 1))
        } else {
            ViewUtils.hide(aiIcon)
        }

        // Setting scaleX to -1 flips the slider horizontally around its pivot, so its fill grows
        // from the right.
        if (ResourceUtils4.isRtl()) {
            // mirror the slider for right-to-left layouts
            val view: View = levelSlider
            ViewHelper.prepare(view)
            view.scaleX = -1.0f
        }

        // Both branches take the thumb color from the same attribute. Only the progress and track
        // colors differ between the updated dialog style and the older one.
        if (setting.enableDialogUpdate()) {
            val progressColor = AttrUtils.getColor(R.attr.eqe, context)
            val trackColor = AttrUtils.getColor(R.attr.eqg, context)
            val thumbColor = AttrUtils.getColor(R.attr.eqe, context)
            levelSlider.progressColor = progressColor
            levelSlider.trackColor = trackColor
            levelSlider.thumbColor = thumbColor
            levelSlider.setUpUiColor(false)
        } else {
            val progressColor = AttrUtils.getColor(R.attr.emw, context)
            val trackColor = AttrUtils.getColor(R.attr.c79, context)
            val thumbColor = AttrUtils.getColor(R.attr.eqe, context)
            levelSlider.progressColor = progressColor
            levelSlider.trackColor = trackColor
            levelSlider.thumbColor = thumbColor
            levelSlider.setUpUiColor(false)
        }
        levelSlider.setOnLevelChangeListener(BeautySeekBarListener(this))
    }

    /**
     * The runnable is posted to the root view's message queue, so it runs after the current
     * callback returns rather than inside it.
     */
    override fun onDialogBackground() {
        HandlerHook.viewPost(rootView, ARunnableS88S0100000_3(this, 12))
    }

    override fun onDialogForeground() {
    }

    /**
     * The exit event is sent before the trace is cleared and before controls are torn down, so it
     * still sees this session's model state.
     */
    override fun onDialogDismiss() {
        EffectStateCache.INSTANCE.log("quit beautify", "")
        val model = beautyModel
        val applied = model.isApplied()
        val colorSetting = AiBeautySettings.colorCorrectionSetting(model.aiResult)
        val beautySetting = AiBeautySettings.beautySetting(model.aiResult)
        // 0 when the AI result was not applied, 3 when applied and not adjusted, 4 when applied
        // and then adjusted. For example, applied=true and adjusted=false gives 3.
        val defaultValue = if (applied) {
            if (model.adjusted) 4 else 3
        } else {
            0
        }
        val taskId = model.taskId
        val taskRound = model.taskRound()
        val event = LiveLog.event("livesdk_live_take_ai_optimize_exit")
        event.withChannel(channel)
        event.put(UserService.getInstance().user().getCurrentUserId(), "anchor_id")
        event.put(taskId, "task_id")
        event.put(taskRound, "task_round")
        val taskTrace = EffectStateCache.taskTrace
        // The trace is serialized into the event and then replaced with a new empty JSONArray
        // after sending, so the next session starts with an empty trace.
        event.put(taskTrace.events.toString(), "task_trace")
        event.put(if (ViewUtils.isTrue(applied)) 1 else 0, "is_ai_color_apply")
        event.put(defaultValue, "is_default_value")
        event.putChecked(colorSetting, "ai_color_correction_setting", AwS82S1000000_3(colorSetting, 14))
        event.putChecked(beautySetting, "ai_beauty_setting", AwS82S1000000_3(beautySetting, 15))
        event.send()
        taskTrace.events = JSONArray()
        hasQuit = true
        canDismiss = false
        // Disposing stops the interval. Nulling the field lets startTipsRolling subscribe again on
        // a later show.
        tipTimer?.let { ViewUtils.dispose(it) }
        tipTimer = null
        // Passing false takes the unlocking branch. It clears ClickGuard, re-enables the slider,
        // the current list and the tabs, and re-adds the tab listeners. Those listeners are
        // removed again below, leaving them detached until the next show.
        setPanelEnabled(false)

        // Every page is told to hide: the main page, each entry in pageMap and the extra page.
        // Clearing lifecycleOwner drops the adapter's reference to the dismissed fragment's view
        // lifecycle.
        val adapter = pagerAdapter
        adapter.mainPage?.onPanelHide()
        for (entry in adapter.pageMap.entries) {
            entry.value.onPanelHide()
        }
        adapter.extraPage?.onPanelHide()
        adapter.lifecycleOwner = null

        // The current filter index and the close time are stored in the settings holders.
        val filterManager = FilterManagerHolder.get()
        AbSettingsHolder2.lastFilterIndex.set(filterManager.selectedIndex)
        AbSettingsHolder2.panelCloseTime.set(System.currentTimeMillis())

        // Returns the switch controller to its default view, cancels a still-active load job,
        // clears the adapter listener and stops the tracker. This mirrors what onDialogShow
        // attaches.
        beautyPresenter.switchController?.let { controller ->
            ViewUtils.show(controller.defaultView)
            ViewUtils.hide(controller.switchListView)
            val job = controller.loadJob
            if (job != null && job.isActive) {
                controller.loadJob?.cancel(null)
            }
            controller.switchAdapter.listener = null
            controller.tracker?.stop()
        }

        ViewUtils.hide(tabController.tabLayout.findViewById<View>(R.id.wb3))
        tabController.tabLayout.removeOnTabSelectedListener(tabController.tabSelectedListener)
        tabController.viewPager.removeOnPageChangeListener(tabController.pageChangeListener)
        // The layout listener is only added in onDialogShow under this same setting. Here it is
        // removed, and a final request with false and height 0 is posted, identified by this
        // panel's hashCode.
        if (LiveBeautyPanelAlphaOptSetting.INSTANCE.enable()) {
            rootView.removeOnLayoutChangeListener(this)
            lastLayoutHeight = 0
            channel.post(LiveDialogStatusChannel::class.java,
                DialogRequest(false, 0, this.hashCode(), BizType.DIALOG_BIZ_SECONDARY_EFFECT_PANEL, PanelType.BEAUTY_PANEL))
        }
    }

    override fun canDismiss(): Boolean {
        return canDismiss
    }

    /**
     * Each show starts a new task: a fresh task id, round 0, and snapshots of the current effect
     * and camera params. cameraParams is null when the service returns no params listener.
     */
    override fun onDialogShow(dialogFragment: DialogFragment) {
        val model = beautyModel
        val effectParams = EffectRepository.get().exportParams()
        val cameraParams = ServiceLocator12.getService(IBroadcastService::class.java).getLiveParamsListener(channel)?.cameraParams
        model.taskId = TaskIds.create()
        model.roundIndex = 0
        model.effectParams = effectParams
        model.cameraParams = cameraParams
        hasQuit = false
        ClickGuard.locked = false
        canDismiss = false

        val adapter = pagerAdapter
        // The fragment's view lifecycle owner is set on the adapter before the pages are told to
        // show. The extra page also gets the owner directly.
        adapter.lifecycleOwner = dialogFragment.viewLifecycleOwner
        adapter.mainPage?.onPanelShow()
        for (entry in adapter.pageMap.entries) {
            entry.value.onPanelShow()
        }
        adapter.extraPage?.lifecycleOwner = dialogFragment.viewLifecycleOwner
        adapter.extraPage?.onPanelShow()

        val filterController = filterPresenter
        // The filter init job runs in the view model's scope, so it is tied to the view model
        // rather than to the dialog fragment, unlike the beauty and panel jobs below.
        CoroutineLauncher.launch(filterController.viewModel.viewModelScope, null, null, FilterInitJob(filterController, null), 3)
        filterController.dataChannel?.observe(dialogFragment, OnFilterSelectedEvent::class.java, AwS565S0100000_3(filterController, 445))
        // The filter list is refreshed only when its size differs from the manager's. A list of
        // equal size with different contents is kept. getOrNull yields a null selection when the
        // stored index is out of range.
        if (filterController.filters.size != FilterManagerHolder.get().filters.size) {
            filterController.filters.clear()
            filterController.filters.addAll(FilterManagerHolder.get().filters)
            filterController.selectedFilter = ListUtils.getOrNull(AbSettingsHolder2.selectedFilterIndex.get(), filterController.filters)
        }

        val handler = beautyPresenter
        val panelShown = AbSettingsHolder2.beautyPanelShown
        // Records once that the beauty panel has been shown.
        if (ViewUtils.isFalse(panelShown.get())) {
            panelShown.set(true)
        }
        handler.dataChannel?.let {
            it.observe(dialogFragment, OnLiveEffectSelectedEvent::class.java, AwS565S0100000_3(handler, 269))
            it.observe(dialogFragment, BeautySwitchStatusChange::class.java, AwS565S0100000_3(handler, 270))
        }
        CoroutineLauncher.launch(dialogFragment.lifecycleScope, null, null, BeautyInitJob(handler, null), 3)
        // The switch list is shown, and its listener registered globally, only when showSwitchList
        // is set. The adapter listener and the tracker are attached in every case.
        handler.switchController?.let { controller ->
            if (controller.showSwitchList) {
                ViewUtils.hide(controller.defaultView)
                ViewUtils.show(controller.switchListView)
                ListenerRegistry.INSTANCE.register(controller.selectionListener)
            }
            controller.switchAdapter.listener = controller.selectionListener
            controller.tracker?.start(true)
        }
        // re-apply the effect selected in the visible item list
        run {
            // Skips the block when the switch experiment is on and the stored switch value is
            // explicitly false. A null stored value counts as on. Outside the experiment the block
            // always runs.
            if (!LiveBeautySwitchSetting.INSTANCE.inExperiment() || AbSettingsHolder2.beautySwitchOn.get() != false) {
                val switchController = handler.switchController
                val effect: LiveEffect?
                if (switchController != null && ViewUtils.isVisible(switchController.switchListView)) {
                    val current = handler.switchController ?: return@run
                    val switchAdapter = current.switchAdapter
                    effect = ListUtils.getOrNull(switchAdapter.selectedIndex, switchAdapter.effects)
                } else {
                    val page = handler.pagerAdapter?.currentPage
                    if (page !is LiveBeautyItemListView) {
                        return@run
                    }
                    val itemAdapter = page.itemAdapter
                    effect = ListUtils.getOrNull(itemAdapter.selectedIndex, itemAdapter.effects)
                }
                if (effect != null) {
                    handler.applyEffect(effect, false)
                }
            }
        }

        // Re-attaches the tab listeners, balancing their removal in onDialogDismiss.
        tabController.tabLayout.addOnTabSelectedListener(tabController.tabSelectedListener)
        tabController.viewPager.addOnPageChangeListener(tabController.pageChangeListener)
        if (LiveBeautyPanelAlphaOptSetting.INSTANCE.inV2()) {
            stateLayout.setLoadingViewSrc(R.layout.ger)
        }
        // Loading is shown before the state and data jobs launch; those jobs receive this panel.
        stateLayout.showLoading()
        CoroutineLauncher.launch(dialogFragment.lifecycleScope, null, null, PanelStateJob(this, null), 3)
        channel.observe(dialogFragment, OnLiveEffectSelectedEvent::class.java, AwS565S0100000_3(this, 26))
        channel.observe(dialogFragment, BeautySwitchStatusChange::class.java, AwS565S0100000_3(this, 27))
        channel.observe(dialogFragment, BeautyPanelFetchSuccess::class.java, AwS565S0100000_3(this, 28))
        channel.observe(dialogFragment, TabChangeEvent::class.java, AwS565S0100000_3(this, 29))
        // A non-empty tag is read once into pendingTag. The channel value is then overwritten with
        // an empty string, which fails the length check, so later shows do not pick it up again.
        val tag = channel.get(NullStringKey::class.java) as String?
        if (tag != null && tag.length > 0) {
            pendingTag = tag
            channel.put(NullStringKey::class.java, "")
        }
        // The debug title is visible only in a local test build with the debug-view setting
        // enabled.
        if (ServiceLocator12.getService(IHostAppContext::class.java).isLocalTest() &&
            LiveShowEffectDebugViewSetting.INSTANCE.enable()) {
            ViewUtils.show(titleView)
        } else {
            ViewUtils.hide(titleView)
        }
        CoroutineLauncher.launch(dialogFragment.lifecycleScope, null, null, PanelDataJob(this, null), 3)
        stateLayout.setErrorClickListener(ErrorClickListener(dialogFragment, this))
        if (ViewUtils.shouldShowAiIcon()) {
            ViewUtils.show(aiIcon)
        } else {
            ViewUtils.hide(aiIcon)
        }
        // Paired with the removal in onDialogDismiss under the same setting.
        if (LiveBeautyPanelAlphaOptSetting.INSTANCE.enable()) {
            rootView.addOnLayoutChangeListener(this)
        }
    }

    /**
     * Has three outcomes. In the reverse experiment the button is hidden. In the switch
     * experiment, with the beauty type selected and indexOfSelected returning -1, it is enabled
     * but dimmed to 0.4 alpha. Otherwise it is fully opaque and enabled by the check below.
     */
    fun updateEffectEnabled() {
        if (LiveBeautyReverseExperiment.INSTANCE.isInExperiment()) {
            ViewUtils.hide(confirmButton)
            return
        }
        if (LiveBeautySwitchSetting.INSTANCE.inExperiment() && selectedType?.let { u.LJJIII(it, "beauty", false) } == true && ComposerConfigUtils.indexOfSelected(null) == -1) {
            confirmButton.isEnabled = true
            ViewUtils2.setViewAlpha(confirmButton, 0.4f)
            return
        }
        ViewUtils2.setViewAlpha(confirmButton, 1.0f)
        // Enabled when any panel effect whose group key equals selectedTag is not disabled and is
        // on; effects with a switch must also have it on. For example, one disabled effect plus
        // one switchless effect that is on gives true. With no matching effects, any() returns
        // false.
        confirmButton.isEnabled = EffectRepository.get().effectsOf(PanelConstants.PANEL_KEY).filter {
            it.groupKey() == selectedTag
        }.any { effect ->
            !effect.isDisabled() && (if (effect.hasSwitch()) effect.isSwitchOn() && EffectRepository.get().isEffectOn(effect) else EffectRepository.get().isEffectOn(effect))
        }
    }

    /**
     * Passing true blocks input: ClickGuard, the slider, the current page's list, the tab views
     * and the tab listeners. False restores them all. Only the current page's list is touched.
     */
    fun setPanelEnabled(enabled: Boolean) {
        if (enabled) {
            ClickGuard.locked = true
            levelSlider.touchEnabled = false
            val page = beautyPresenter.pagerAdapter?.currentPage
            if (page is LiveBeautyItemListView) {
                page.itemList?.isEnabled = false
            }
            val tabCount = tabController.tabLayout.tabCount
            for (index in 0 until tabCount) {
                tabController.tabLayout.getTabAt(index)?.view?.isClickable = false
            }
            tabController.tabLayout.removeOnTabSelectedListener(tabController.tabSelectedListener)
            tabController.viewPager.removeOnPageChangeListener(tabController.pageChangeListener)
            // The confirm button's clickability changes only while it is visible. On restore,
            // updateEffectEnabled then recomputes its enabled state.
            if (ViewUtils.isVisible(confirmButton)) {
                confirmButton.isClickable = false
            }
        } else {
            ClickGuard.locked = false
            levelSlider.touchEnabled = true
            val page = beautyPresenter.pagerAdapter?.currentPage
            if (page is LiveBeautyItemListView) {
                page.itemList?.isEnabled = true
            }
            val tabCount = tabController.tabLayout.tabCount
            for (index in 0 until tabCount) {
                tabController.tabLayout.getTabAt(index)?.view?.isClickable = true
            }
            tabController.tabLayout.addOnTabSelectedListener(tabController.tabSelectedListener)
            tabController.viewPager.addOnPageChangeListener(tabController.pageChangeListener)
            if (ViewUtils.isVisible(confirmButton)) {
                confirmButton.isClickable = true
                updateEffectEnabled()
            }
        }
    }

    /**
     * Acts only when the visibility actually changes, so repeated calls neither report the show
     * event again nor dispose twice.
     */
    fun setTipsVisible(show: Boolean) {
        if (ViewUtils.isVisible(tipLayout) != show) {
            ViewUtils.setVisible(tipLayout, show)
            if (!show) {
                tipTimer?.let { ViewUtils.dispose(it) }
                tipTimer = null
            } else {
                // report show tip event
                val tip = aiTipText?.text.toString()
                EffectStateCache.reportTipEvent(beautyModel.taskRound(), channel, "show", tip, beautyModel.taskId)
            }
        }
    }

    /**
     * Starts only when there are tips, no timer is running and the model's result is applied. An
     * out-of-range index is reset to 0, so tipIndex 3 with two tips shows the first tip. That tip
     * appears at once; the interval then fires every 5000 ms on the main thread.
     */
    fun startTipsRolling() {
        Logger20.info("AIBeauty", "startTipsRolling:${tipList.size}, $tipTimer")
        if (tipList.isNotEmpty() && tipTimer == null && beautyModel.isApplied()) {
            if (tipIndex < 0 || tipIndex >= tipList.size) {
                tipIndex = 0
            }
            ListUtils.getOrNull(tipIndex, tipList)?.let {
                aiTipText?.text = it
            }
            setTipsVisible(true)
            tipTimer = TaskPriority4.interval(5000, TimeUnit.MILLISECONDS)
                .observeOn(MainScheduler2.mainThread())
                .subscribe(AfS156S0100000_3(this, 15))
        }
    }

    /**
     * The index one past the last beauty tab is the filter tab. With three tabItems, index 3 gives
     * "livefilter" and index 1 gives tabTypes[1]. In the reverse experiment, an empty tag falls
     * back to the default tag with the filter type.
     */
    fun setSelectedTab(index: Int) {
        selectedTag = pagerAdapter.getTabKey(index).toString()
        selectedType = if (index == pagerAdapter.tabItems.size) {
            "livefilter"
        } else {
            ListProtector.get(pagerAdapter.tabTypes, index)
        }
        if (selectedTag.isNullOrEmpty() && LiveBeautyReverseExperiment.INSTANCE.isInExperiment()) {
            selectedTag = PanelConstants.DEFAULT_TAG
            selectedType = "livefilter"
        }
    }

    /**
     * Returns the same root view on every call.
     */
    override fun getView(): View {
        return rootView
    }

    /**
     * Uses the root view's current height rather than the passed coordinates, and posts only when
     * it differs from the last posted value.
     */
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val nowVisibleHeight = rootView.height
        if (lastLayoutHeight != nowVisibleHeight) {
            lastLayoutHeight = nowVisibleHeight
            channel.post(LiveDialogStatusChannel::class.java,
                DialogRequest(true, nowVisibleHeight, this.hashCode(), BizType.DIALOG_BIZ_SECONDARY_EFFECT_PANEL, PanelType.BEAUTY_PANEL)
            )
        }
    }
}
