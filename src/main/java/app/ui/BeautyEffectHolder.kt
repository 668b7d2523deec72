/*
 * Binds the beauty tab on top of BeautyEffectPanel2. refreshEffects and updateWhiteDot redraw the
 * current LiveBeautyItemListView page. showPanel opens one reusable BeautyEffectPanel, binds it to
 * a target effect and feeds it from the view model's effects flow. The companion decides beauty
 * membership by a "beauty" substring match.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautySetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautySwitchSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlinx.coroutines.launch

/**
 * The primary constructor is private, so callers use the seven-argument one. That constructor
 * supplies a manager from EffectRepository, which is shared with the superclass and with the panel
 * built in showPanel.
 */
class BeautyEffectHolder private constructor(
    val viewModel: LiveSmallItemBeautyViewModel?,
    val dataChannel: DataChannel,
    val hostHolder: BeautyPagerAdapter?,
    val containerView: ViewGroup?,
    val hostView: BeautyPanelLayout,
    val levelBar: BeautyLevelBar,
    titleView: ScalableTextView2,
    val effectManager: BeautyEffectManager,
    ) : BeautyEffectPanel2(
    dataChannel,
    levelBar,
    titleView,
    EffectConstants.DEFAULT_SOURCE,
    effectManager,
) {
    constructor(
        viewModel: LiveSmallItemBeautyViewModel?,
        dataChannel: DataChannel,
        hostHolder: BeautyPagerAdapter?,
        containerView: ViewGroup?,
        hostView: BeautyPanelLayout,
        levelBar: BeautyLevelBar,
        titleView: ScalableTextView2,
    ) : this(
        viewModel,
        dataChannel,
        hostHolder,
        containerView,
        hostView,
        levelBar,
        titleView,
        EffectRepository.createEffectManager(),
    )

    /**
     * Null until showPanel runs with a non-null containerView; after that the one instance is only
     * rebound, never rebuilt.
     */
    var panel: BeautyEffectPanel? = null
    val effectIndexMap: MutableMap<String, Int> = LinkedHashMap()

    /**
     * Redraws the whole current page, then selects the first effect on it whose LJJIIZ() is true.
     * With no match, or when the current page is not a LiveBeautyItemListView, the selection is
     * left untouched.
     */
    override fun refreshEffects() {
        super.refreshEffects()
        updateWhiteDot(true)
        val itemListView =
            (hostHolder?.currentPage as? LiveBeautyItemListView)
        itemListView?.let {
            val adapter = it.adapter
            val matched =
                adapter.effects
                    .firstOrNull { item ->
                        item.LJJIIZ()
                    }
            matched?.let { current ->
                val index = adapter.effects
                    .indexOf(current)
                adapter.selectEffect(index, current)
            }
        }
        panel?.let {
            val adapter2 = it.itemAdapter
            val targetRecyclerView = adapter2.recyclerView
            // If the list is scrolling or a layout pass is running, the scroll reset is posted to
            // the adapter handler. An idle list, or a missing RecyclerView, runs it at once.
            // Example: SCROLL_STATE_SETTLING takes the posted path.
            if (targetRecyclerView != null && !(targetRecyclerView
                    .scrollState == RecyclerView.SCROLL_STATE_IDLE && !targetRecyclerView.isComputingLayout)
            ) {
                ViewUtils5.postRunnable(adapter2.handler, Runnable {
                    adapter2.scrollToSelected(adapter2.pendingSelection)
                    adapter2.setScrollPosition(0)
                })
            } else {
                adapter2.scrollToSelected(adapter2.pendingSelection)
                adapter2.setScrollPosition(0)
            }
        }
    }

    /**
     * Returns without doing anything when containerView is null. Otherwise every call copies the
     * group, resource id, name and source key from target into the panel and resets firstBind.
     */
    override fun showPanel(target: LiveEffect) {
        val container = containerView
            ?: return
        val p = panel
        if (p == null) {
            val groupName = target.LLILLIZIL() ?: ""
            target.LJLLI()
            panel = BeautyEffectPanel(
                parent = container,
                root = hostView,
                dataChannel = dataChannel,
                groupName = groupName,
                resourceId = target.getResourceId(),
                displayName = target.name,
                sourceKey = sourceKey,
                effectManager = effectManager
            )
        }
        val dialog = panel
        if (dialog != null) {
            dialog.onDismiss = {
            }
            dialog.onEffectClick = { _ ->
            }
            dialog.groupName =
                target.LLILLIZIL() ?: ""
            target.LJLLI()
            dialog.resourceId = target.getResourceId()
            dialog.displayName = target.name
            dialog.sourceKey = sourceKey
            dialog.firstBind = true
            // Keeps only emissions whose key equals the panel's resourceId at that moment, so
            // lists meant for other resources are dropped.
            dialog.loadJob = dialog.viewModel.viewModelScope.launch {
                dialog.viewModel.effects.collect { pair ->
                    val (key, effects) = pair
                    if (key == dialog.resourceId) {
                        dialog.itemAdapter.updateEffects(effects)
                    }
                }
            }
            // root is hostView, so the host layout is hidden while the panel is shown.
            dialog.root.setGone()
            dialog.panelView.setVisible()
            RecyclerViewBindAdapter.attachAdapter(dialog.recyclerView)
        }
    }


    fun onSelectIntensity(intensity: Int) {
        showDebugInfo(intensity, selectedEffect)
        val current = selectedEffect
        if (current != null) {
            effectController.reportSelection(intensity, current, sourceKey)
        }
        val effect = selectedEffect ?: return
        val config = getComposerConfig(effect)
        // A missing stored config counts as a change. With LIZIZ 40, intensity 55 is a change and
        // 40 is not.
        val changed = config == null ||
                config.LIZIZ != intensity
        // LLJIJIL is set only for a changed value on an effect whose LIZ still needs a download; a
        // null viewModel skips it.
        if (changed && EffectRepository
                .createEffectManager()
                .shouldShowDownload(effect.LIZ)
        ) {
            viewModel?.LLJIJIL = true
        }
    }

    /**
     * Acts only when either beauty setting is on and sceneName contains "beauty". true rebinds the
     * whole page; false rebinds only the selected row, using the "item_update_white_dot" payload.
     */
    fun updateWhiteDot(update: Boolean) {
        if (LiveBeautySwitchSetting.inExperiment() || LiveAIBeautySetting
                .enableDialogUpdate()
        ) {
            if (isBeautyTab(sceneName)) {
                val itemListView =
                    (hostHolder?.currentPage as? LiveBeautyItemListView)
                if (update) {
                    itemListView?.adapter
                        ?.notifyDataSetChanged()
                } else if (itemListView != null) {
                    val selected = selectedEffect
                    if (selected != null) {
                        val adapter = itemListView.adapter
                        val scrolling = adapter.isScrolling()
                        if (scrolling) {
                            ViewUtils5.postRunnable(
                                adapter.getHandler(),
                                Runnable {
                                    // The index is looked up when the posted runnable runs, so a
                                    // row removed in the meantime gives -1 and is skipped.
                                    val index = adapter.effects.indexOf(selected)
                                    if (index >= 0) {
                                        adapter.notifyItemChanged(index, "item_update_white_dot")
                                    }
                                }
                            )
                        } else {
                            val index = itemListView
                                .adapter
                                .effects
                                .indexOf(selected)
                            if (index >= 0 && index < itemListView.adapter
                                    .effects
                                    .size
                            ) {
                                itemListView.adapter
                                    .notifyItemChanged(index, "item_update_white_dot")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getDefaultEffect(): LiveEffect? {
        val effects = getEffectsForPanel() ?: return null
        // Null when no effect list exists; otherwise the first match within the selectable subset
        // chosen for sceneName.
        val selected = pickSelectable(sceneName, effects, false)
        return findFirstMatch(selected, effects)
    }

    companion object {
        @JvmStatic
        fun isBeautyEffect(effect: LiveEffect): Boolean {
            // True only when the switch experiment is on, the stored beauty switch is off, and the
            // LJLLI() key contains "beauty".
            return LiveBeautySwitchSetting.inExperiment() &&
                    !BeautyPreferences.beautySwitch.value
                    && isBeautyTab(effect.LJLLI())

        }

        @JvmStatic
        fun isBeautyTab(key: String?): Boolean {
            // The match is case-sensitive: "beauty_face" matches and "Beauty" does not. A null key
            // yields null before isTrue() is applied.
            return (key?.contains("beauty")).isTrue()
        }
    }
}
