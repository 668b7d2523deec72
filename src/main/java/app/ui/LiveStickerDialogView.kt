/*
 * Builds and runs the sticker-effect panel shown inside a dialog. The constructor inflates the
 * layout and wires a toaster view, a tab layout and a ViewPager fed by EffectPanelAdapter, then
 * registers data-channel observers. onShow and onDismiss bracket each showing: onShow records the
 * selected and initial effects and the open time, schedules delayed tab scrolls and registers
 * listeners, and onDismiss reports how long the panel was open, undoes those registrations and
 * clears tracking state. switchEffect, also reached through the companion's applyEffectChange,
 * swaps the effect on the background view and composer, then refreshes the toaster and notifies
 * the panel callback.
 */
package app.ui

import Y.ACListenerS104S0200000_3
import Y.ACListenerS123S0100000_3
import Y.ARunnableS13S0101000_3
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.bytedance.android.live.base.model.UrlModel
import com.bytedance.android.live.effect.api.StickerPanelHideEvent
import com.bytedance.android.live.effect.api.StickerPanelShowEvent
import com.bytedance.android.live.effect.model.LiveEffectAdaptiveChannel
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.live.uikit.reddot.LJFF
import com.bytedance.android.livesdk.dataChannel.GreenScreenCreatorBlockChannel
import com.bytedance.android.livesdk.dataChannel.LiveDialogStatusChannel
import com.bytedance.android.livesdk.dataChannel.StickerCancelChannel
import com.bytedance.android.livesdk.dataChannel.StickerHintShowChannel
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectStructureOptSetting
import com.bytedance.android.livesdk.model.SharedEffect
import com.bytedance.android.livesdk.model.StickerEffectChannel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import clickwrap.ClickListenerWrapper
import app.ui.click3.TrackingClickListener
import kotlin.jvm.internal.AwS530S0100000_3
import kotlin.jvm.internal.AwS565S0100000_3
import kotlin.jvm.internal.AwS600S0100000_3
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Acts as the host dialog's DialogView and as a layout listener on its own root view; that
 * listener is attached only between onShow and onDismiss.
 */
class LiveStickerDialogView(context: Context, val dataChannel: DataChannel) : DialogView, View.OnLayoutChangeListener {
    val rootView: View
    val toaster: EffectToaster
    val tabLayout: BaseTabLayout
    val pager: ViewPager
    val contentView: View
    val headerView: View
    val viewModel: StickerEffectViewModel
    val pagerAdapter: EffectPanelAdapter
    val stubContainer: ViewGroup
    val tabSelector: TabSelector
    /**
     * Filled only by reloadTabs. onShow searches it by name to pick pendingTabIndex, and
     * applyEffectChange indexes it with config?.tabIndex.
     */
    val tabItems = ArrayList<StickerCategory2>()
    val recentItems = ArrayList<StickerCategory2>()
    /**
     * -1 means there is no tab to scroll to. onShow sets it from indexOfFirst, which gives -1 when
     * no name matches, and onDismiss overwrites it with the tab selected at close.
     */
    var pendingTabIndex = -1
    var selectedEffect: LiveEffect? = null
    var backgroundView: BackgroundEffectView? = null
    val pageListener: PageChangeListener3
    /**
     * Last offset sent on LiveDialogStatusChannel. onLayoutChange sends only when the value
     * differs, and onDismiss resets it to 0 so the next showing sends again even at the same
     * height.
     */
    var panelOffset: Int = 0
    /**
     * elapsedRealtime taken in onShow. onDismiss subtracts it for the report, so opening at 10000
     * and closing at 13500 reports 3500 ms.
     */
    var openTimeMillis: Long = 0L
    /**
     * Effect found in InsertStickerManager's "" slot at onShow. onDismiss compares it with that
     * slot's effect at close.
     */
    var initialEffect: LiveEffect? = null
    var hintView: EffectStickerView? = null
    var favoriteListener: FavoriteListener? = null
    var config: EffectConfig2? = null
    /**
     * One-shot flag read by onShow. It is copied to StickerPanelState.autoScroll, gates the
     * delayed tab scroll, and is then reset to false.
     */
    var pendingScroll: Boolean = false
    var extraParams: Map<String, String>? = null

    init {
        // Inflated without a parent. Every findViewById below runs on this root, so those ids must
        // exist in this layout.
        rootView = ViewUtils5.inflate(R.layout.gdk, ViewUtils5.layoutInflater(context), null)
        toaster = rootView.findViewById(R.id.hak)
        tabLayout = rootView.findViewById(R.id.wbb)
        pager = rootView.findViewById(R.id.vja)
        contentView = rootView.findViewById(R.id.vkw)
        headerView = rootView.findViewById(R.id.vh6)
        viewModel = createStickerViewModel()
        // 读取自适应通道的等级
        (dataChannel.cd0(LiveEffectAdaptiveChannel::class.java) as AdaptiveChannelParams?)?.let {
            // The shared level is overwritten only when cd0 returns non-null params; otherwise the
            // previous level stays.
            AdaptiveEffectMonitor.adaptiveLevel = it.level
        }
        pagerAdapter = EffectPanelAdapter(dataChannel, StickerPanelKeys.PANEL_KEY, EffectRepository.getInstance(), viewModel)
        stubContainer = rootView.findViewById(R.id.view_stub)
        tabSelector = TabSelector(tabLayout, pager, -1)
        pageListener = PageChangeListener3(this)

        LinearLayout.inflate(toaster.context, R.layout.gdg, toaster)

        if (DarkModeUtils3.isDarkMode()) {
            toaster.mIconIV.setImageResource(R.drawable.efs)
        }

        // ClickListenerWrapper is added only when FeatureFlags134.clickTracking is on, and
        // TrackingClickListener is always the outermost wrapper.
        val clickListener = ACListenerS104S0200000_3(toaster, dataChannel, 13).let {
            (if (FeatureFlags134.clickTracking) ClickListenerWrapper(it) else it).let {
                TrackingClickListener(it)
            }
        }

        // 离线时注入视图监听
        if (OfflineChecker.instance.isOffline()) {
            ViewInjector.instance.injectViewListener(toaster)
        }

        toaster.setOnClickListener(clickListener)

        toaster.mIconIV.setOnStateChangeListener(IconStateListener(toaster))

        // Both observers are registered with dataChannel.LLILLJJLI as owner and built on the
        // toaster, so they act on the toaster for that owner's lifetime.
        dataChannel.XF2(
            dataChannel.LLILLJJLI,
            StickerCancelChannel::class.java,
            AwS565S0100000_3(toaster, 384)
        )
        dataChannel.aG2(
            dataChannel.LLILLJJLI,
            GreenScreenCreatorBlockChannel::class.java,
            AwS565S0100000_3(toaster, 385)
        )

        ToasterInitHelper.setInitCallback(toaster, AwS600S0100000_3(toaster, 86))

        toaster.setShowEnable(true)

        // The toaster starts gone. onShow makes it visible only when the panel key has an effect.
        setGone(toaster)

        toaster.setFavoriteStatusListener(FavoriteStatusListener(this))

        // Runs in viewModelScope, so this observer lives as long as the view model, not as long as
        // a single showing.
        CoroutineHelper.launch(viewModel.viewModelScope, null, null, LiveStickerObserveViewModelCoroutine(this, null), 3)

        rootView.findViewById<View>(R.id.vh6).background.alpha = 255
        ViewUtils5.setClickListener(ACListenerS123S0100000_3(this, 19), rootView.findViewById<View>(R.id.c_b))

        setGone(headerView)
        setVisible(contentView)

        contentView.setBackgroundResource(R.drawable.ef9)
        pager.setBackgroundResource(R.drawable.ef7)
        toaster.updateStyle()
        hintView?.panelView?.setBackgroundResource(R.drawable.ef8)
        // The holders get only weak references. The pageListener field of this view keeps the
        // listener alive, so the holders lose it once this view is collected.
        pagerAdapter.pageChangeListener = pageListener
        EffectListenerHolder.listenerRef = WeakReference(pageListener)
        WeakReference(pageListener)
        PanelReferenceHolder.listenerRef = WeakReference(pageListener)
        pager.adapter = pagerAdapter
        // Keeps one page on each side of the current page built.
        pager.offscreenPageLimit = 1
        tabLayout.setupWithPager(pager, false, false)
        val tabListener = PanelTabListener(this)
        tabLayout.addTabListener(tabListener)

        // The pages are the view model's categories plus one trailing entry built from string nrh.
        // tabCount gets only the view model's count, so 5 categories give 6 pages and a tabCount
        // of 5.
        val resultItems = ArrayList<StickerCategory2>()
        resultItems.addAll(viewModel.hG2())
        resultItems.add(StickerCategory2(ResourceUtils4.getStringResource(R.string.nrh), "", true))
        pagerAdapter.setData(resultItems)
        tabSelector.tabCount = viewModel.hG2().size
        tabSelector.setTabs(resultItems)

        BeautyPreferences.stickerPanelShown.setValue(true)

        // Fixes the pager height at 262 dp converted to pixels.
        setSize(0, ResourceUtils4.dp2px(262.0f).toInt(), pager)

        EffectReport.extraParams = extraParams
    }

    override fun onDismiss() {
        // Keeps the tab shown at close for the next opening.
        pendingTabIndex = tabLayout.selectedTabPosition
        // Reports the open duration, whether the adapter had any pages, and "close" as the reason.
        EffectReport.logPanelClose(
            SystemClock.elapsedRealtime() - openTimeMillis,
            dataChannel,
            pagerAdapter.count > 0,
            false,
            false,
            "close"
        )
        // Removes the listener that onShow added to the global EffectCheckHelper list. It is null
        // if onShow never ran.
        favoriteListener?.let { EffectCheckHelper.eventListeners.remove(it) }

        pagerAdapter.checkAll()

        val defaultIcon: UrlModel? = LiveEffect.LIZLLL
        // Resets the room id only when areEqual matches the effect recorded in onShow with the one
        // now in the "" slot.
        if (ReflectionUtils.areEqual(
                initialEffect,
                InsertStickerManager.findSlot("")?.effect
            )
        ) InsertStickerManager.setRoomId("")
        val currentEffect = CurrentEffectHolder.currentEffect
        // The current effect is cleared only when its resourceId is among
        // BeautyPreferences.appliedResourceIds.
        if (currentEffect != null &&
            BeautyPreferences.appliedResourceIds.getValue().contains(currentEffect.resourceId)
        ) CurrentEffectHolder.clear()

        EffectTrackingHolder.trackedEffect = null
        // The tracker is unregistered from the repository before the field is nulled, so the
        // repository no longer refers to it.
        EffectTrackingHolder.tracker?.let {
            EffectRepository.getInstance().removeTracker(it)
        }
        EffectTrackingHolder.tracker = null

        backgroundView?.clearEffect(StickerPanelKeys.PANEL_KEY)
        // Mirrors onShow: preview pages go through PreviewWidgetVisibilityManager, and other pages
        // post StickerPanelHideEvent with the background view.
        if (isPreviewPage()) {
            PreviewWidgetVisibilityManager.enableChannel(StickerHintShowChannel::class)
        } else {
            dataChannel.Py0(StickerPanelHideEvent::class.java, backgroundView)
        }
        Logger20.info(
            "LiveStickerDialogView",
            "shouldClearCache: ${LiveEffectStructureOptSetting.INSTANCE.shouldClearCache()}"
        )
        // The cache is cleared only when the setting says so; the log above records the setting's
        // value on each dismiss.
        if (LiveEffectStructureOptSetting.INSTANCE.shouldClearCache()) {
            viewModel.LLILLJJLI.clearCache()
        }
        // Resets the icon type to the value onShow uses when no initial effect exists.
        EffectReport.iconType = "normal_icon"
        panelOffset = 0
        // Detaches the listener added in onShow, so no offsets are sent while the panel is hidden.
        rootView.removeOnLayoutChangeListener(this)
        // Sends a closed status with offset 0, keyed by hashCode() like the open statuses sent
        // from onLayoutChange.
        dataChannel.nU(
            LiveDialogStatusChannel::class.java,
            animDurationParams(
                false,
                0,
                hashCode(),
                BizType.DIALOG_BIZ_SECONDARY_EFFECT_PANEL,
                PanelType2.STICKER_EFFECT_PANEL
            )
        )
        val showInfo = dataChannel.cd0(StickerEffectChannel::class.java) as ShowInfo2?
        showInfo?.panelCallback()?.onPanelHidden(1)
    }

    override fun shouldInterceptBack(): Boolean {
        return false
    }

    override fun onShow(fragment: DialogFragment) {
        // This observer is bound to the fragment passed in, so it is registered again on each
        // showing.
        dataChannel.aG2(
            fragment,
            LiveEffectAdaptiveChannel::class.java,
            AwS565S0100000_3(this, 94)
        )
        // 记录当前使用贴纸
        selectedEffect =
            EffectRepository.getInstance().getSelectedEffects(StickerPanelKeys.PANEL_KEY).firstOrNullOf()
        // 记录应该跳转的 Tab 索引
        pendingTabIndex = tabItems.indexOfFirst {
            // When nothing is selected, each tab name is compared with an empty string.
            it.name == (selectedEffect?.LJLLI() ?: "")
        }
        // 在 toaster 上展示当前贴纸
        toaster.showEffect(
            selectedEffect,
            getRelatedItems(
                viewModel.LLILLJJLI.LJJIJIIJIL().LIZIZ,
                selectedEffect
            )
        )
        StickerPanelState.autoScroll = pendingScroll
        // Posts the scroll 200 ms later, and only when a scroll was requested and a tab matched.
        if (pendingScroll && pendingTabIndex >= 0) {
            MainThreadHandler.post(
                ARunnableS13S0101000_3(
                    pendingTabIndex,
                    this,
                    14
                ), 200L
            )
        }
        // On a playbook page with nothing selected, a second delayed post targets the first
        // non-custom tab.
        val showInfo = dataChannel.cd0(StickerEffectChannel::class.java) as ShowInfo2?
        if (showInfo?.scene.isPlaybookPage() && selectedEffect == null) {
            val index = tabItems.indexOfFirst { !it.isCustomTab }
            // 200 毫秒后跳转到第一个非自定义 tab
            if (index >= 0)
                MainThreadHandler.post(
                    ARunnableS13S0101000_3(
                        index,
                        this,
                        14
                    ), 200L
                )
        }
        pendingScroll = false
        // 记录初始贴纸
        initialEffect = InsertStickerManager.findSlot("")?.effect
        val currentEffect = initialEffect
        // Reports use "special_icon" only when the "" slot held an effect at opening.
        EffectReport.iconType =
            when {
                currentEffect != null -> "special_icon"
                else -> "normal_icon"
            }
        EffectReport.specialEffectFlag = currentEffect?.LLIIZ() ?: false
        openTimeMillis = SystemClock.elapsedRealtime()
        rootView.addOnLayoutChangeListener(this)
        backgroundView?.selectEffectById(StickerPanelKeys.PANEL_KEY)
        if (isPreviewPage()) {
            PreviewWidgetVisibilityManager.showWidget(StickerHintShowChannel::class)
        } else {
            dataChannel.bG2(StickerPanelShowEvent::class.java)
        }
        // Pages are rebuilt only when an initial effect exists.
        if (initialEffect != null) {
            pagerAdapter.notifyDataSetChanged()
        }
        backgroundView?.attachTo(stubContainer)
        pagerAdapter.panels.forEach {
            it.onPanelShow()
        }
        CoroutineHelper.launch(viewModel.viewModelScope, null, null, LiveStickerDialogOpenCoroutine(this, null), 3)
        // 没有选中 effect 时隐藏 toaster
        if (EffectRepository.getInstance().getEffects(StickerPanelKeys.PANEL_KEY).firstOrNullOf() == null) {
            ViewUtils5.setVisibility(toaster, View.GONE)
        } else {
            ViewUtils5.setVisibility(toaster, View.VISIBLE)
        }
        // hintView is first resolved here, so before the first onShow every hintView?. call does
        // nothing.
        hintView = rootView.findViewById<EffectStickerView>(R.id.gh5)
        // Each showing registers a new FavoriteListener, and onDismiss removes that same instance.
        favoriteListener = FavoriteListener(this)
        favoriteListener?.let {
            EffectCheckHelper.eventListeners.add(it)
        }
        hintView?.setClickListener(AwS530S0100000_3(this, 236))
        pagerAdapter.resumeAll()
        hintView?.bindEffect(selectedEffect)
        val info = dataChannel.cd0(StickerEffectChannel::class.java) as ShowInfo2?
        info?.panelCallback()?.onPanelShown(0)
        // 选择对应的key tab页
        val params = extraParams
        if (params != null) {
            val tabKey = params["tab_key"]
            // The lowercased tab name is compared with the raw tab_key, so the key must already be
            // lowercase: a tab named "Trending" matches "trending" but not "Trending". The return
            // ends onShow at the first match; selection is its last step, so nothing after it is
            // skipped.
            if (tabKey != null && tabKey.hasText() && tabItems.isNotEmpty()) {
                for (it in tabItems) {
                    if (it.name.lowercase(Locale.ENGLISH) == extraParams?.get("tab_key")) {
                        tabSelector.selectTab(
                            extraParams?.get("tab_key") ?: "trending"
                        )
                        return
                    }
                }
            }
        }
    }

    /**
     * A null effect yields null from the inner if, so isTrue() is false and null is shown.
     */
    fun refreshEffect(effect: LiveEffect?) {
        val defaultEffect = let {
            // Shows the global DefaultLiveEffectChannel effect instead of the given one when the
            // effect needs a default and its LLILIL() equals that effect's resourceId; otherwise
            // the given effect is shown.
            if ((if (effect != null) EffectTypeChecker.needsDefaultEffect(effect) else null).isTrue()) {
                val channel = DataChannelGlobal.LLILLJJLI.cd0(DefaultLiveEffectChannel::class.java) as LiveEffect?

                if (effect != null && channel != null && effect.LLILIL() == channel.resourceId) {
                    channel
                } else effect
            } else effect
        }
        toaster.showEffect(
            defaultEffect,
            getRelatedItems(
                viewModel.LLILLJJLI.LJJIJIIJIL().LIZIZ,
                defaultEffect
            )
        )
    }

    /**
     * expectEffect is the effect being replaced and hintText the new one. Without a background
     * view, only the adapter resume, toaster refresh, red dot and callback run.
     */
    fun switchEffect(
        expectEffect: LiveEffect?,
        hintText: LiveEffect?
    ) {
        if (backgroundView != null) {
            if (hintText != null) {
                // autoApplied is set to false on hintText's log params and on the formatted effect
                // before the apply report.
                hintText.logParams?.autoApplied = false
                val formattedEffect = EffectFormatter.format(hintText).apply { logParams.autoApplied = false }
                EffectReport.logEffectApply(
                    dataChannel,
                    false,
                    formattedEffect,
                    StickerPanelKeys.PANEL_KEY
                )
                // A standalone old effect has its composer removed before the new effect is shown.
                // A non-standalone new effect then replaces the old one in the composer, and
                // applyEffect runs last.
                if (EffectTypeChecker.isStandaloneEffect(expectEffect)) {
                    Logger20.info("EffectMonitor#ComposerRemove","")
                    EffectRepository.getInstance().removeComposer(StickerPanelKeys.PANEL_KEY)
                }
                backgroundView?.showEffect(formattedEffect)
                if (!EffectTypeChecker.isStandaloneEffect(hintText)) {
                    Logger20.info("EffectMonitor#ComposerReplace","")
                    EffectRepository.getInstance()
                        .replaceComposer(StickerPanelKeys.PANEL_KEY, expectEffect, formattedEffect)
                }
                backgroundView?.applyEffect(formattedEffect)
            } else if (expectEffect != null) {
                EffectRepository.getInstance().removeComposer(StickerPanelKeys.PANEL_KEY)
                backgroundView?.removeEffect(expectEffect)
            }
            hintView?.bindEffect(hintText)
        }
        pagerAdapter.resumeAll()
        refreshEffect(hintText)
        // 不是 Recents 时给最近使用 tab 添加红点
        if (hintText != null && hintText.LJLLI() != "Recents") {
            val channel = LiveRoomContext.getDataChannel(LiveRoomContext.instance)
            if (channel != null) {
                val owner: LifecycleOwner? = channel.LLILLJJLI
                if (owner != null) {
                    LJFF(
                        null,
                        owner,
                        null,
                        RedDotType.LIVE_EFFECT_RECENT_TAB,
                        AwS565S0100000_3(tabSelector, 383)
                    )
                }
            }
        }
        // The callback receives the new effect's resourceId, or an empty id when the new effect is
        // null.
        val showInfo = dataChannel.cd0(StickerEffectChannel::class.java) as ShowInfo2?
        showInfo?.panelCallback()?.onEffectChanged(SharedEffect(hintText?.resourceId ?: "", "", hintText))
    }

    /**
     * Replaces the contents: the view model's categories come first, then the recent items.
     */
    fun reloadTabs() {
        tabItems.clear()
        tabItems.addAll(viewModel.hG2())
        tabItems.addAll(recentItems)
    }

    override fun getView() = rootView

    /**
     * Pauses every page while the dialog is in the background; onDialogForeground resumes them.
     */
    override fun onDialogBackground() {
        pagerAdapter.pauseAll()
    }

    override fun onDialogForeground() {
        pagerAdapter.onForeground()
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // With a root height of 900 px and fl9 at 600 px, the offset is 300. It is sent only when
        // it changes.
        val offset = rootView.height - rootView.findViewById<View>(R.id.fl9).height
        if (panelOffset != offset) {
            panelOffset = offset
            dataChannel.nU(
                LiveDialogStatusChannel::class.java,
                animDurationParams(
                    true,
                    offset,
                    hashCode(),
                    BizType.DIALOG_BIZ_SECONDARY_EFFECT_PANEL,
                    PanelType2.STICKER_EFFECT_PANEL
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun applyEffectChange(
            view: LiveStickerDialogView,
            originEffect: LiveEffect? = null,
            insertEffectBind: LiveEffect? = null
        ) {
            // The effect is switched first; the list edits below only update the recent page and
            // the tabs.
            view.switchEffect(originEffect, insertEffectBind)
            // 从最近使用页中移除原贴纸并刷新列表
            if (originEffect != null) {
                // Runs only when the recent page exists and contains originEffect by equals. A
                // copy without that item is passed to updateItems and diffed against
                // page.adapter.items, then the item is removed from page.adapter.items and the
                // updates are dispatched to the adapter.
                val page = view.pagerAdapter.recentPage
                if (page != null) {
                    val index = page.adapter.items.indexOfFirst { it == originEffect }
                    if (index >= 0) {
                        val newItems = ArrayList<LiveEffect>()
                        newItems.addAll(page.adapter.items)
                        ListProtector.remove(newItems, index)
                        // The current effect is cleared only when the origin effect was found on
                        // the recent page.
                        CurrentEffectHolder.clear()
                        page.adapter.updateItems(newItems)
                        val diffResult = ListDiffer.calculateDiff(EffectDiffCallback(page.adapter.items, newItems), true)
                        ListProtector.remove(page.adapter.items, index)
                        diffResult.dispatchUpdatesTo(page.adapter)
                    }
                }
            }
            if (insertEffectBind != null) {
                // The tab name comes from config?.tabIndex, or index 0 when config is null, and
                // the refresh coroutine receives that key.
                val tabKey = ListProtector.get(view.tabItems, view.config?.tabIndex ?: 0).name
                CoroutineHelper.launch(
                    view.viewModel.viewModelScope,
                    null,
                    null,
                    LiveStickerTabRefreshCoroutine(view, tabKey, null),
                    3
                )
            }
        }
    }
}
