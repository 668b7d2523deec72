package app.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.effect.BeautySwitchStatusChange
import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautyDownloadOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautySwitchSetting
import com.bytedance.android.livesdk.model.EnhanceChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 特效列表页的 RecyclerView 包装类
 */
class LiveBeautyItemListView(
    parent: ViewGroup,
    val dataChannel: DataChannel?,
    val viewModel: LiveSmallItemBeautyViewModel,
    val sourceTag: String,
    val tabName: String,
) : BeautyPage(
    if (LiveBeautySwitchSetting.inExperiment() && tabName.contains("beauty")) R.layout.h4u else R.layout.ge_,
    parent
) {
    // 特效列表适配器
    val adapter = EffectAdapter(dataChannel, tabName)

    /**
     * Resource keys awaiting a list. The collector applies an emission only if its key is in this
     * set and then removes the key, so each added key is used once.
     */
    val pendingKeys = mutableSetOf<String>()
    /**
     * Created once so that the same listener can be detached in onUnbind and reattached in onBind.
     */
    val switchListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, _ ->
            toggleBeauty()
        }
    }
    /**
     * The switch value seen at init or onBind. onUnbind compares it with the current value to
     * detect a switch-off during this binding.
     */
    var beautyEnabled = false
    var v1Layout: ConstraintLayout? = null
    var switchIcon: LiveIconView? = null
    var switchImage: ImageView? = null
    var switchContainer: View? = null
    var switchButton: CheckableView? = null
    var titleView: ScalableTextView2? = null
    var scopeJob: Job? = null
    /**
     * Starts false and becomes true only in onDownloadFinished, which then enables the switch;
     * onUnbind resets it to false.
     */
    var isDownloading = false
    /**
     * Drives recyclerView.alpha. Tracking starts in onBind and onResume and stops in onUnbind.
     */
    val autoHideTask: ViewImpressionTracker2?

    init {
        // 初始化开关 view
        if (LiveBeautySwitchSetting.inExperiment() &&
            tabName.contains("beauty")
        ) {
            // Switch views are set up only in the experiment's beauty tab; other tabs keep every
            // switch field null.
            val beautySwitch = BeautyPreferences.beautySwitch
            beautyEnabled = beautySwitch.value
            root.findViewById<View>(R.id.bl5).setVisible()
            // V1 uses a tappable row with an icon and an image. Other variants use a CheckableView
            // whose checked listener calls toggleBeauty.
            if (LiveBeautySwitchSetting.isV1()) {
                v1Layout = root.findViewById(R.id.bl7)
                v1Layout.setVisible()
                switchIcon =
                    root.findViewById(R.id.p22)
                switchImage =
                    root.findViewById(R.id.w81)
                if (isDownloading.isFalse() && !LiveBeautyDownloadOptSetting.inExperiment()
                ) {
                    switchImage.setVisible()
                }
            } else {
                switchButton =
                    root.findViewById(R.id.bl8)
                switchButton?.let { ViewUtils5.setCheckListener(it, switchListener) }
                switchButton.setVisible()

                // isDownloading is always false during construction, so the switch starts out
                // loading and disabled until onDownloadFinished.
                if (isDownloading.isFalse()) {
                    switchButton?.setLoading(true)
                    switchButton?.isEnabled = false
                }
            }
            switchContainer = root.findViewById(R.id.bk7)
            titleView = root.findViewById(R.id.bl9)
            // Syncs the views from the stored value without notifying the data channel, unlike
            // setBeautyEnabled.
            updateSwitchView(beautySwitch.value)
            switchContainer.setVisible()
            titleView.setVisible()
            titleView?.run {
                ellipsize = TextUtils.TruncateAt.MARQUEE
            }
            if (LiveBeautySwitchSetting.isV1()) {
                val layout = v1Layout
                if (layout != null) {
                    // In V1, a tap anywhere on the row toggles the switch, routed through
                    // setThrottledClick with 500 ms.
                    setThrottledClick(500L, layout) {
                        toggleBeauty()
                    }
                }
            }
        }
        adapter.panelListener = EffectPanelListener(this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        RecyclerViewBindAdapter.attachAdapter(recyclerView)
        // Runs in the view model's scope, which outlives this page, so onUnbind cancels it and
        // onBind launches a new one.
        scopeJob = viewModel.viewModelScope.launch {
            viewModel.effects.collect { pair ->
                val (key, effects) = pair
                if (key in pendingKeys) {
                    pendingKeys.remove(key)
                    adapter.updateEffects(effects)
                }
            }
        }
        autoHideTask = ViewImpressionTracker2(0, 0.0, recyclerView) { alpha: Float ->
            recyclerView.alpha = alpha
        }
    }

    /**
     * Logs a close event when the switch was on at bind, is off now and the adapter has a
     * selection. The event's id fields are the literal "null", and beautyCloseLogged is set.
     * putValue takes the value first, then the key.
     */
    override fun onUnbind() {
        // 美颜已关闭且列表有选中项时上报关闭事件
        if (LiveBeautySwitchSetting.inExperiment() &&
            tabName.contains("beauty")
        ) {
            if (beautyEnabled) {
                val beautySwitch = BeautyPreferences.beautySwitch
                if (beautySwitch.value.isFalse()) {
                    if (adapter.selectedCount > 0) {
                        EffectCameraAction.beautyCloseLogged = true
                        val builder = LiveEventFactory.createEvent("livesdk_live_take_beauty_close")
                        builder.setDataChannelLogs(dataChannel)
                        builder.putValue("null", "effect_id")
                        builder.putValue("null", "beauty_type_name")
                        builder.putValue("null", "tab_name")
                        builder.putValue("null", "resource_id")
                        builder.putValue(EffectCameraAction.currentBeautyStatus(), "beauty_status")
                        builder.putValue("1", "is_switch_to_off")
                        builder.send()
                    }
                }
            }
        }
        switchButton?.let { ViewUtils5.setCheckListener(it, null) }
        isDownloading = false
        val job = scopeJob
        if (job?.isActive == true) {
            scopeJob?.cancel("dialog close")
        }
        // Cleared here and restored in onBind, so the adapter holds no list view while unbound.
        adapter.recyclerView = null
        autoHideTask?.stopTracking()
    }

    /**
     * Re-reads the switch, restarts the collector cancelled in onUnbind, rebinds the list and
     * brings the switch view back in line with the stored value.
     */
    override fun onBind() {
        beautyEnabled = BeautyPreferences.beautySwitch.value
        scopeJob = viewModel.viewModelScope.launch {
            viewModel.effects.collect { pair ->
                val (key, effects) = pair
                if (key in pendingKeys) {
                    pendingKeys.remove(key)
                    adapter.updateEffects(effects)
                }
            }
        }

        adapter.notifyDataSetChanged()
        adapter.recyclerView = recyclerView
        val bid = switchIcon
        if (LiveBeautySwitchSetting.isV1()) {
            // V1 reads the state from the icon, where visible means on. Example: a stored true
            // with an INVISIBLE icon triggers a resync; a GONE icon matches neither branch.
            if (beautyEnabled && bid != null && bid.getVisibility() == View.INVISIBLE
            ) {
                setBeautyEnabled(beautyEnabled)
            } else if (!beautyEnabled &&
                switchIcon?.getVisibility() == View.VISIBLE
            ) {
                setBeautyEnabled(beautyEnabled)
            }
        } else {
            switchButton?.let { ViewUtils5.setCheckListener(it, switchListener) }
            // A null switchButton never equals beautyEnabled, so setBeautyEnabled still runs and
            // posts the value to the data channel.
            if (beautyEnabled != switchButton?.isChecked) {
                setBeautyEnabled(beautyEnabled)
            }
        }
        autoHideTask?.setTracking(true)
        // 记录各特效的开关状态
        if (!dataChannel.isAnchorWithFlag()) {
            // Unless isAnchorWithFlag() holds, each listed effect's enabled state is stored by
            // resourceId, overwriting earlier entries.
            for (effect in adapter.effects) {
                EffectCameraAction.effectStates[effect.resourceId] =
                    EffectStatusUtils.isEffectEnabled(effect, dataChannel)
            }
        }
    }

    override fun onResume() {
        // Reattaches the bind adapter and resumes alpha tracking when the page returns.
        RecyclerViewBindAdapter.attachAdapter(recyclerView)
        autoHideTask?.setTracking(true)
        // 记录各特效的开关状态
        if (!dataChannel.isAnchorWithFlag()) {
            for (effect in adapter.effects) {
                EffectCameraAction.effectStates[effect.resourceId] =
                    EffectStatusUtils.isEffectEnabled(effect, dataChannel)
            }
        }
    }


    /**
     * 切换美颜开关
     */
    fun toggleBeauty() {
        // The preference is flipped first, so the views, the adapter selection, the event and the
        // background refresh all read the new value.
        val beautySwitch = BeautyPreferences.beautySwitch
        beautySwitch.value =
            !beautySwitch.value
        BeautyPreferences.userToggled.value = true
        setBeautyEnabled(beautySwitch.value)
        adapter.refreshSelection(beautySwitch.value)
        reportSwitch(beautySwitch.value)
        // Only turning beauty on refreshes the EnhanceChannel background state; a null dataChannel
        // skips this.
        if (beautySwitch.value) {
            val enhance =
                dataChannel?.getComponent(EnhanceChannel::class.java)
            enhance?.getBgState()?.refresh()
        }
    }

    fun onDownloadFinished() {
        // Acts once per binding, and only in the experiment's beauty tab. V1 hides the image;
        // other variants stop the loading state and enable the switch.
        if (LiveBeautySwitchSetting.inExperiment() &&
            tabName.contains("beauty") && isDownloading
                .isFalse()
        ) {
            isDownloading = true
            if (LiveBeautySwitchSetting.isV1()) {
                switchImage.setGone()
            } else {
                switchButton?.setLoading(false)
                switchButton?.isEnabled = true
            }
        }
    }

    /**
     * 上报切换埋点
     */
    fun reportSwitch(selected: Boolean) {
        val builder = LiveEventFactory.createEvent("livesdk_live_take_beauty_on_and_off")
        builder.setDataChannelLogs(dataChannel)
        // Sends "on" or "off" under switch_to, with tab_name always set to "beauty".
        builder.putValue(
            if (selected) "on" else "off",
            "switch_to"
        )
        builder.putValue(
            "beauty",
            "tab_name"
        )
        builder.send()
    }

    /**
     * @param selected 选中状态
     */
    fun updateSwitchView(selected: Boolean) {
        // V1 uses INVISIBLE rather than GONE, which onBind relies on when it checks the icon
        // state.
        if (LiveBeautySwitchSetting.isV1()) {
            val icon = switchIcon
            if (icon != null) {
                ViewUtils5.setVisibilityCompat(
                    icon,
                    if (selected) View.VISIBLE else View.INVISIBLE
                )
            }
        } else {
            switchButton?.isChecked = selected
        }
        // The title switches between two string resources. titleView is null outside the beauty
        // switch setup, in which case this step is skipped.
        titleView?.text = if (selected) {
            DisplayUtils3.getStringResource(R.string.v8e)
        } else {
            DisplayUtils3.getStringResource(R.string.v8b)
        }
    }

    /**
     * @param enabled 美颜开关状态
     */
    fun setBeautyEnabled(enabled: Boolean) {
        updateSwitchView(enabled)
        // After the views are updated, passes the new state to the data channel under
        // BeautySwitchStatusChange; nothing is sent when dataChannel is null.
        dataChannel?.Py0(
            BeautySwitchStatusChange::class.java,
            enabled
        )
    }
}
