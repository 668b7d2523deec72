/*
 * Routes each value reaching emit to one of nine branches chosen by the constructor's tag, and
 * casts downstream and arg to the types that branch expects. Most branches treat downstream as the
 * next FlowCollector and emit a derived or filtered value into it. Branch 1 drives a ViewPager and
 * branch 3 runs a restore routine on an AigcOfflineEffectHandler, and neither of them forwards
 * anything. Between calls, state is kept only in objects held by arg, such as the item cache in
 * branch 7, and a wrong runtime type fails at the first cast in a branch.
 */
package Y

import X.AigcLog
import X.AigcOfflineEffectHandler
import X.AigcStateReset
import X.BackPressedFunction
import X.BasicToolbarState
import X.BottomTabApi
import X.CloseButtonFunction
import X.EffectAction
import X.EffectEvent
import X.EffectFilterDataManager
import X.EffectLoadingComponent
import X.EffectUtils
import X.FlowCollector
import X.LaunchCallback
import X.PageSelectedEvent
import X.PagerComponent
import X.RecordEditView
import X.RecordEndRequest
import X.TabConfiguration
import X.TabRepository
import X.ToolbarActionHandler
import X.ToolbarAlignment
import X.ToolbarComponent
import X.ToolbarPanelComponent
import X.TopBarComponent
import X.TopBarState
import X.ValueTriple
import X.VibrationHelper

import androidx.viewpager.widget.ViewPager

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * 泛化 FlowCollector：通过 tag 区分 9 处原始逻辑，[downstream] 与 [arg] 为不同类型的捕获参数。
 */
class OfflineAigcCollector(
    var downstream: Any?,
    var arg: Any?,
    val tag: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A tag outside 0–8 reaches the empty else, so emit silently does nothing.
        when (tag) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val downFc = downstream as FlowCollector<Any?>
                // Only the third element of the triple is read, and it supplies the bar title,
                // while the first two elements are ignored.
                val third = (value as ValueTriple<*, *, *>).third as TabConfiguration
                val topBar = arg as TopBarComponent
                // The back and close functions both wrap the same topBar controller.
                val downState = TopBarState(
                    third.title,
                    BackPressedFunction(topBar.controller),
                    CloseButtonFunction(topBar.controller),
                    true
                )
                downFc.emit(downState)
            }
            1 -> {
                // Values that are not PageSelectedEvent are dropped, and a null ViewPager skips
                // the page change through the safe call.
                if (value is PageSelectedEvent) {
                    (downstream as ViewPager?)?.currentItem = value.position
                    if (value.withFeedback) {
                        // Vibration happens only for events that request feedback, after the
                        // current item has been set.
                        VibrationHelper((arg as PagerComponent).scene.requireSceneContext()).vibrate(50, 61)
                    }
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val downFc = downstream as FlowCollector<Any?>
                val event = value as EffectEvent
                // Only completed events for the effect now current pass; when no effect is current
                // the comparison is against null, so only an event whose effectId is also null
                // passes.
                if (event.isCompleted) {
                    val effect = (arg as EffectLoadingComponent).effectSource.currentEffect()
                    if (event.effectId == effect?.effectId) {
                        downFc.emit(value)
                    }
                }
            }
            3 -> {
                // The pair carries two flags: first decides whether recorded fragments are reset,
                // second whether the arg action is cancelled.
                val pair = value as Pair<*, *>
                val resetEffect = pair.first as Boolean
                if (pair.second as Boolean) {
                    (downstream as AigcOfflineEffectHandler).cancelAction(arg as EffectAction)
                }
                // With the setting absent the default false applies, so the cached effect is
                // cleared unless the killswitch is set on.
                if (!SettingsManager.getInstance().getBooleanValue("aigc_clear_ar_presenter_killswitch", false)) {
                    (downstream as AigcOfflineEffectHandler).uploadPicPresenter?.clearCachedEffect()
                }
                val hCollector = downstream as AigcOfflineEffectHandler
                hCollector.serviceHolder?.creativeModel?.aigcOfflineModel?.let {
                    it.isOfflineAIGCEffectGenerating = false
                }
                hCollector.recordControl?.let {
                    // release runs before the recording check, and recording is ended only if it
                    // is still running and not already stopping.
                    it.release()
                    if (it.isRecording().value as Boolean && !(it.isStopping().value as Boolean)) {
                        val request = RecordEndRequest("aigc_generation")
                        request.endType = 3
                        it.endRecord(request)
                    }
                    // The reset path needs both the flag and at least one recorded fragment;
                    // otherwise the fragment, speed model and first model copy are left untouched.
                    if (resetEffect && it.hasRecordedFragments().value == true) {
                        it.resetState(true, true, true)
                        it.deleteLastFragment(RecordEndRequest("delete last fragment"))
                        hCollector.serviceHolder?.let { context ->
                            val speedModels = context.cameraComponentModel.timeSpeedModels()
                            // An empty speed-model list yields null from lastOrNull, and that null
                            // is what gets restored.
                            context.restoreTimeSpeedModel(speedModels.lastOrNull() as TimeSpeedModelExtension?)
                        }
                        hCollector.serviceHolder?.creativeModel?.let { creativeModel ->
                            creativeModel.aigcOfflineModel?.let { model ->
                                // copy that keeps every field whose bit is set in the mask
                                creativeModel.aigcOfflineModel = AIGCOfflineModel.copyMasked(
                                    model, false, false, false, 0, 0, null, false, false, null, false, -1, 7679
                                )
                            }
                        }
                    }
                }
                // This copy applies on every path, so after a reset the model has gone through
                // both masked copies in turn.
                hCollector.serviceHolder?.creativeModel?.let { creativeModel ->
                    creativeModel.aigcOfflineModel?.let { model ->
                        creativeModel.aigcOfflineModel = AIGCOfflineModel.copyMasked(
                            model, false, false, false, 0, 0, null, false, false, null, false, -1, 6143
                        )
                    }
                }
                AigcStateReset.reset()
                // When recordComponents is null the UI steps are skipped, but the log below is
                // still written.
                hCollector.recordComponents?.let { components ->
                    val editBarView = components.shortVideoComponent().value as ShortVideoComponent?
                    editBarView?.setInteractionEnabled(true)
                    val trackLink = components.bottomTabApi().value as BottomTabApi?
                    trackLink?.setTabSwitchEnabled(true)
                    val panelController = hCollector.effectPanelView?.getController()
                    panelController?.setPanelVisible(false)
                    // bottomTabApi is read a second time here; the first read enabled tab
                    // switching and this one shows the bottom tab.
                    val editTabLayout = components.bottomTabApi().value as BottomTabApi?
                    editTabLayout?.showBottomTab(true)
                    val editView = components.recordEditView().value as RecordEditView?
                    editView?.setCountdownVisible(true)
                    // The handler's current effect is relaunched last, after the panel is hidden
                    // and the controls are re-enabled.
                    val launchCallback = components.launchCallback().value as LaunchCallback?
                    launchCallback?.launch(hCollector.currentEffect, false)
                }
                AigcLog.log("aigc_offline_effect_handler", "onRestoreUI")
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val downFc = downstream as FlowCollector<Any?>
                @Suppress("UNCHECKED_CAST")
                val transform = arg as (Any?) -> Any?
                val transformed = transform(value)
                // Acts as a map step: whatever the function returns, null included, is forwarded.
                downFc.emit(transformed)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val downFc = downstream as FlowCollector<Any?>
                val effect = value as Effect?
                arg as EffectFilterDataManager
                // Null effects and effects for which lookup returns null pass through; any effect
                // that lookup finds is dropped.
                if (effect == null || EffectUtils.lookup(effect) == null) {
                    downFc.emit(value)
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val downFc = downstream as FlowCollector<Any?>
                val index = (value as Number).toInt()
                // The tab list is read from repository state on every emission, so the index
                // applies to the current tabs.
                val list = (arg as TabRepository).source.state.data.tabs
                val result = ListProtector.get(list, index)
                downFc.emit(result)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val downFc = downstream as FlowCollector<Any?>
                val triple = value as ValueTriple<*, *, *>
                val firstKey = (triple.first as Number).toInt()
                val secondKey = (triple.second as Number).toInt()
                val tabConfig = triple.third as TabConfiguration
                // The cache lives on the panel, so it is shared by every emission that uses the
                // same panel.
                val panel = arg as ToolbarPanelComponent
                // items are built once per key pair and cached
                val result = panel.itemCache.getOrPut(Pair(firstKey, secondKey)) {
                    // On a cache hit the triple's TabConfiguration is ignored: emitting (1, 2,
                    // configA) and then (1, 2, configB) returns the list built from configA both
                    // times.
                    tabConfig.toolbarConfig.items.map {
                        // Each item becomes a triple of its id, a fresh state and an action built
                        // with the panel's context; the factories run only on a cache miss.
                        ValueTriple(it.id, it.stateFactory.invoke(), it.actionFactory.invoke(panel.context))
                    }
                }
                downFc.emit(result)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val downFc = downstream as FlowCollector<Any?>
                val items = value as List<*>
                // Each emitted item list is wrapped in a new top-aligned state whose action
                // handler is bound to the arg toolbar.
                val result = BasicToolbarState(
                    items,
                    ToolbarAlignment.TOP,
                    ToolbarActionHandler(arg as ToolbarComponent)
                )
                downFc.emit(result)
            }
            else -> {}
        }
    }
}
