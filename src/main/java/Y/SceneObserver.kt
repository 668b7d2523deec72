/*
 * Reacts to observed values on recording and effect-panel screens; kind chooses the behaviour,
 * while owner, target and extra hold the objects it acts on. Kinds 0 and 1 act once: when true
 * arrives they drop the target holder from the owner's pending set, run the pending action or
 * callback from extra, and stop observing. Kinds 2 and 3 show or hide the owner's action bar on a
 * visibility change, and for the live scene they first switch the live or recording state. Kind 4
 * binds an effect's icon and text into panel views.
 */
package Y

import X.BaseRecordComponent
import X.EffectItemHolder
import X.LiveDataObserver
import X.ObservingComponent
import X.PanelFeatureFlags
import X.PendingAction
import X.SceneHost
import X.TabChange

import com.bytedance.als.StateHolder
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.bottom.BottomRecordComponent

import app.effect.panel.EffectPanelView

/**
 * The required types of owner, target and extra depend on kind; a mismatch fails with a
 * ClassCastException when a value arrives.
 */
open class SceneObserver(extra: Any?, owner: Any?, target: Any?, @JvmField val kind: Int) : LiveDataObserver {

    @JvmField
    var owner: Any? = owner

    @JvmField
    var target: Any? = target

    @JvmField
    var extra: Any? = extra

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // Only a true value triggers this branch; false or null is ignored, and the
                // observer stays attached for a later true.
                if (o == true) {
                    (owner as ObservingComponent).pendingHolders.remove(target as StateHolder)
                    (owner as ObservingComponent).applyPendingAction(extra as PendingAction)
                    (target as StateHolder).removeObserver(this)
                }
            }
            1 -> {
                // Follows the same one-shot sequence as kind 0, except that extra is invoked as a
                // callback instead of applied as a pending action.
                if (o == true) {
                    (owner as ObservingComponent).pendingHolders.remove(target as StateHolder)
                    (owner as ObservingComponent).applyPendingCallback(extra as (Any?) -> Unit)
                    (target as StateHolder).removeObserver(this)
                }
            }
            2 -> {
                // A null visibility value is ignored, as is a missing action bar.
                val visible = o as Boolean?
                if (visible != null) {
                    val actionBar = (owner as TabChange).actionBar
                    if (actionBar != null) {
                        if (!visible) {
                            // Only the bar tagged "RecordLiveScene" changes live state; hiding it
                            // passes (false, true) and showing it passes (true, false).
                            if (actionBar.tag == "RecordLiveScene") {
                                val componentizationConfig = (target as BottomRecordComponent).componentizationConfig
                                // With componentization enabled, the live API component is
                                // updated, and nothing happens if it is absent; otherwise the root
                                // scene is updated directly.
                                if (componentizationConfig != null && componentizationConfig.enabled) {
                                    val liveApiComponent = (target as BottomRecordComponent).liveApiComponent
                                    if (liveApiComponent != null) {
                                        liveApiComponent.setLive(false, true)
                                    }
                                } else {
                                    (target as BottomRecordComponent).rootScene.setRecordingState(false, true)
                                }
                            }
                            // When hiding, the bar is hidden before the host is told; when
                            // showing, the host is told first and the bar is shown after.
                            actionBar.hide()
                            (extra as SceneHost).hide(actionBar)
                            return
                        }
                        if (actionBar.tag == "RecordLiveScene") {
                            val componentizationConfig = (target as BottomRecordComponent).componentizationConfig
                            if (componentizationConfig != null && componentizationConfig.enabled) {
                                val liveApiComponent = (target as BottomRecordComponent).liveApiComponent
                                if (liveApiComponent != null) {
                                    liveApiComponent.setLive(true, false)
                                }
                            } else {
                                (target as BottomRecordComponent).rootScene.setRecordingState(true, false)
                            }
                        }
                        (extra as SceneHost).show(actionBar)
                        actionBar.show()
                    }
                }
            }
            3 -> {
                // Follows the same flow as kind 2 for a BaseRecordComponent target, except that a
                // null root scene is tolerated and skipped.
                val visible = o as Boolean?
                if (visible != null) {
                    val actionBar = (owner as TabChange).actionBar
                    if (actionBar != null) {
                        if (!visible) {
                            if (actionBar.tag == "RecordLiveScene") {
                                val componentizationConfig = (target as BaseRecordComponent).componentizationConfig
                                if (componentizationConfig != null && componentizationConfig.enabled) {
                                    val liveApiComponent = (target as BaseRecordComponent).liveApiComponent
                                    if (liveApiComponent != null) {
                                        liveApiComponent.setLive(false, true)
                                    }
                                } else {
                                    val rootScene = (target as BaseRecordComponent).rootScene
                                    if (rootScene != null) {
                                        rootScene.setRecordingState(false, true)
                                    }
                                }
                            }
                            actionBar.hide()
                            (extra as SceneHost).hide(actionBar)
                            return
                        }
                        if (actionBar.tag == "RecordLiveScene") {
                            val componentizationConfig = (target as BaseRecordComponent).componentizationConfig
                            if (componentizationConfig != null && componentizationConfig.enabled) {
                                val liveApiComponent = (target as BaseRecordComponent).liveApiComponent
                                if (liveApiComponent != null) {
                                    liveApiComponent.setLive(true, false)
                                }
                            } else {
                                val rootScene = (target as BaseRecordComponent).rootScene
                                if (rootScene != null) {
                                    rootScene.setRecordingState(true, false)
                                }
                            }
                        }
                        (extra as SceneHost).show(actionBar)
                        actionBar.show()
                    }
                }
            }
            4 -> {
                // A null effect binds nothing.
                val effect = o as Effect?
                if (effect != null) {
                    // With the panel flag on, binding happens only when the host, its effect
                    // context and its whitelist all exist and the whitelist allows the effect;
                    // otherwise nothing is bound.
                    if (PanelFeatureFlags.isEnabled()) {
                        val host = (owner as EffectPanelView).host
                        if (host != null) {
                            val effectContext = host.effectContext()
                            if (effectContext != null) {
                                val whitelist = effectContext.whitelist()
                                if (whitelist != null && whitelist.isAllowed(effect, null)) {
                                    (owner as EffectPanelView).bindIcon(target as EffectItemHolder, effect)
                                    (owner as EffectPanelView).bindText(extra as TuxIconView, effect)
                                    return
                                }
                            }
                        }
                    }
                    // With the flag off, the effect is bound without any whitelist check.
                    if (!PanelFeatureFlags.isEnabled()) {
                        (owner as EffectPanelView).bindIcon(target as EffectItemHolder, effect)
                        (owner as EffectPanelView).bindText(extra as TuxIconView, effect)
                        return
                    }
                }
            }
            else -> return
        }
    }
}
