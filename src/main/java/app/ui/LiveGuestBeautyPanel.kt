/*
 * Guest-beauty panel built on BeautyEffectPanel2, with panelNameEnum fixed to "liveguestbeauty".
 * Construction starts BeautyGuestDataObserver in the parent fragment's lifecycle scope.
 * findSelectedEffect picks from the current panel's effects with findMatchingEffect. showPanel
 * builds a LiveBeautySubItemMultiGuestFragment carrying the effect's panel name, key, name,
 * resource id and panel enum, then places it in containerId through the parent's child fragment
 * manager.
 */
package app.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.effect.OnLiveEffectSelectedEvent
import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.live.effect.beauty.multiguest.LiveBeautySubItemMultiGuestFragment
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel

class LiveGuestBeautyPanel(
    val viewModel: LiveSmallItemBeautyViewModel,
    dataChannel: DataChannel?,
    val parentFragment: Fragment?,
    seekBar: LevelAdjustBar,
    val imageView: ImageView,
    textView: TextView,
    val containerId: Int,
    val repository2: BeautyEffectManager,
    val initialValue: Int?
) :
    BeautyEffectPanel2(dataChannel, seekBar, textView, "liveguestbeauty", repository2) {
    var currentFragment: LiveBeautySubItemMultiGuestFragment? = null

    init {
        // 监听 effect 选中事件
        if (dataChannel != null) {
            dataChannel.observeEvent(parentFragment, OnLiveEffectSelectedEvent::class.java) { }
        }

        parentFragment?.lifecycleScope?.let {
            // Launched only when parentFragment is present; tying it to lifecycleScope cancels the
            // observer when that fragment's lifecycle is destroyed.
            CoroutineLauncher6.launch(it, null, null, BeautyGuestDataObserver(this, null), 3)
        }
    }

    override fun findSelectedEffect(): LiveEffect? {
        // Null when no group matches currentPanelName. Otherwise, the result of findMatchingEffect
        // on sceneName is passed to getItemAt together with the same list.
        val effects = effectsForPanel ?: return null
        return ListUtils17.getItemAt(
            EffectUtils2.findMatchingEffect(this.sceneName, effects, true),
            effects
        ) as LiveEffect?
    }

    override fun showPanel(effect: LiveEffect) {
        val fragment = LiveBeautySubItemMultiGuestFragment()
        val bundle = Bundle()
        BundleUtils.putString("live_effect_panel_name", effect.panelName ?: "", bundle)
        BundleUtils.putString("live_effect_panel_key", effect.panelKey ?: "", bundle)
        BundleUtils.putString("parent_effect_name", effect.name, bundle)
        BundleUtils.putString("live_effect_panel_info", effect.resourceId, bundle)
        BundleUtils.putString("live_effect_panel_name_enum", panelNameEnum, bundle)
        fragment.arguments = bundle
        // The sub-fragment uses the same effect manager as this panel, so values it changes are
        // visible to refreshEffects and getEffectValue.
        fragment.effectManager = repository2

        fragment.onSelectListener = {
        }

        fragment.onValueChangedListener = {
        }

        // edgePadding is set only when initialValue was given.
        initialValue?.let { fragment.levelBar.edgePadding = it }
        currentFragment = fragment

        // The image view is hidden while the sub-panel is shown.
        imageView.gone()

        // Show fragment
        currentFragment?.let { frag ->
            val arguments = Bundle()
            BundleUtils.putString("live_effect_panel_name", effect.panelName ?: "", arguments)
            BundleUtils.putString("live_effect_panel_key", effect.panelKey ?: "", arguments)
            BundleUtils.putString("parent_effect_name", effect.name, arguments)
            BundleUtils.putString("live_effect_panel_info", effect.resourceId, arguments)
            BundleUtils.putString("live_effect_panel_name_enum", panelNameEnum, arguments)
            frag.arguments = arguments
            // The fragment is placed only when parentFragment exists, into the container named by
            // containerId.
            parentFragment?.childFragmentManager?.LJIIJ()?.let { transaction ->
                transaction.LJIJ(containerId, frag, null)
                transaction.LJIIJJI()
            }
        }
    }
}
