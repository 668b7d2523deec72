/*
 * Four-argument callback that routes each invoke to one of seven behaviours chosen by
 * dispatchIndex. Every public constructor fixes the type of target, but nothing checks that the
 * index fits that type, so a mismatched pair fails with a cast error only when invoke runs. Most
 * branches return Unit, index 4 returns a Boolean, and an unknown index returns null without
 * touching target. Arguments arrive untyped and are cast per branch, so callers must pass the
 * exact types each index expects.
 */
package app.ui

import android.view.View
import callbacks.Callback2
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.bottom.panel.animation.VideoAnimFragment

/**
 * The private primary constructor takes any object; the typed secondary constructors are the only
 * way to build an instance from outside.
 */
open class LambdaDispatcher private constructor(
    bridge: Any?,
    @JvmField val dispatchIndex: Int
) : LambdaBase(4), FourArgCallback {
    @JvmField
    var target: Any? = bridge

    constructor(featureCode: FeatureCode, dispatchIndex: Int) : this(featureCode as Any, dispatchIndex)

    constructor(component: VideoMixEditingMaterialComponent, dispatchIndex: Int) : this(component as Any, dispatchIndex)

    constructor(component: MixEditingMaterialComponent2, dispatchIndex: Int) : this(component as Any, dispatchIndex)

    constructor(panel: AutoCutPanelFragment, dispatchIndex: Int) : this(panel as Any, dispatchIndex)

    constructor(component: MediaComponent, dispatchIndex: Int) : this(component as Any, dispatchIndex)

    constructor(fragment: VideoAnimFragment, dispatchIndex: Int) : this(fragment as Any, dispatchIndex)

    constructor(callback: Callback2, dispatchIndex: Int) : this(callback as Any, dispatchIndex)

    override operator fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? = when (dispatchIndex) {
        // Index 0 handles a theme click on the auto-cut panel. arg1 is ignored, arg2 is the
        // clicked position, arg3 the theme data, and arg4 is passed through to selectTheme
        // untouched.
        0 -> {
            val panel = target as AutoCutPanelFragment
            val position = (arg2 as Number).toInt()
            val themeData = arg3 as AutoCutThemeData
            val serverOrder = arg4
            // Branch order matters. The photo-none and slideshow cases require auto-pick
            // availability, and index -1 only counts as "none" when preview is enabled; everything
            // else falls through to normal theme selection.
            if (panel.isAutoPickAvailable() && themeData.indexFromSource == AutoCutSourceType.PHOTO_MODE_NONE.index) {
                (panel.clickHandler() as EditAutoCutActions).setImagePreviewComponentVisibility.invoke(true)
                panel.tipView?.let { ViewHelper.setVisibility(View.GONE, it) }
                (panel.clickHandler() as EditAutoCutActions).photoModeNone.invoke()
            } else if (panel.isAutoPickAvailable() && themeData.indexFromSource == AutoCutSourceType.SLIDE_SHOW.index) {
                // Selects adapter position 1 when slideshow is available for the publish model,
                // otherwise 0.
                panel.themeAdapter!!.setSelectedPosition(if (PhotoAutoCutChecker.isSlideShowAvailable(panel.publishModel())) 1 else 0)
                (panel.clickHandler() as EditAutoCutActions).setImagePreviewComponentVisibility.invoke(false)
                panel.tipView?.let { ViewHelper.setVisibility(View.VISIBLE, it) }
                (panel.clickHandler() as EditAutoCutActions).photoModeSlideShow.invoke()
            } else if (panel.isPreviewEnabled() && themeData.indexFromSource == -1) {
                panel.themeAdapter!!.setSelectedPosition(0)
                (panel.clickHandler() as EditAutoCutActions).newNone.invoke()
            } else {
                (panel.clickHandler() as EditAutoCutActions).setImagePreviewComponentVisibility.invoke(false)
                // The position is remapped through the selected category only when the tab is
                // visible and a category is selected; in every other case the raw adapter position
                // is used.
                val resolvedPosition = if (AutoCutTabUtils.isAutoCutTabVisible()) {
                    panel.selectedCategory?.let { category ->
                        panel.resolveCategoryIndex(category, position)
                    } ?: position
                } else {
                    position
                }
                if (panel.isAutoPickAvailable()) {
                    panel.tipView?.let { ViewHelper.setVisibility(View.VISIBLE, it) }
                    // Leading special items are not themes, so their count is subtracted. For
                    // example, resolved position 5 with 2 special items selects theme 3.
                    val specialCount = panel.countSpecialItems()
                    (panel.clickHandler() as EditAutoCutActions).selectTheme.invoke(
                        resolvedPosition - specialCount,
                        serverOrder
                    )
                } else {
                    // With preview enabled, one slot is subtracted, so position 4 selects theme 3;
                    // without it, the position is used as is.
                    val offset = if (panel.isPreviewEnabled()) -1 else 0
                    (panel.clickHandler() as EditAutoCutActions).selectTheme.invoke(resolvedPosition + offset, serverOrder)
                }
            }
            Unit
        }
        1 -> {
            // Indexes 1 and 2 do the same work on different components. A null API silently skips
            // the call, and the last argument is always false.
            val api = (target as VideoMixEditingMaterialComponent).getMixOperationApi2()
            api?.onMaterialApplied((arg1 as Number).toInt(), (arg2 as Number).toInt(), arg3 as MixEditingMaterialItem, arg4 as Boolean, false)
            Unit
        }
        2 -> {
            val api = (target as MixEditingMaterialComponent2).getMixOperationApi3()
            api?.onMaterialApplied((arg1 as Number).toInt(), (arg2 as Number).toInt(), arg3 as MixEditingMaterialItem, arg4 as Boolean, false)
            Unit
        }
        3 -> {
            (target as MediaComponent).onPlaybackRefresh()
            Unit
        }
        4 -> {
            val featureCode = target as FeatureCode
            val added = featureCode.addFeatureCode(
                arg1 as VideoPublishEditModel,
                arg2 as com.bytedance.ies.nle.editor_jni.NLEModel,
                arg3 as com.bytedance.ies.nle.editor_jni.NLETrack,
                arg4 as com.bytedance.ies.nle.editor_jni.NLETrackSlot
            )
            // Comparing with true makes both a false and a null result return false.
            added == true
        }
        5 -> {
            // start and duration are fractions of the slot's effective length, marking the
            // animation's start and end. For example, offset 200 and length 1200 give an effective
            // length of 1000, so fractions 0.1 and 0.5 set start 300 and end 700.
            val start = (arg1 as Number).toFloat()
            val duration = (arg2 as Number).toFloat()
            val hasNextAnim = arg3 as Boolean
            val fragment = target as VideoAnimFragment
            val session = fragment.editorSession
            val slot = session?.currentSlot()
            if (slot != null) {
                slot.setExtra("key_is_use_anim_new_ui", "true")
                val animations = slot.LJJIIJ()
                var videoAnimation: com.bytedance.ies.nle.editor_jni.NLEVideoAnimation? = null
                // Picks the first animation whose kind matches arg4: an in-animation for ENTER, a
                // combo for COMBO, and an out-animation for any other value. If none matches, the
                // slot is left unchanged apart from the extra set above.
                for (item in animations) {
                    val isCorrectType = when (arg4) {
                        AnimationType3.ENTER -> !TrackUtils.isInVideoAnimation(item)
                        AnimationType3.COMBO -> !TrackUtils.isComboAnimation(item)
                        else -> !TrackUtils.isOutVideoAnimation(item)
                    }
                    if (!isCorrectType) {
                        videoAnimation = item
                        break
                    }
                }
                if (videoAnimation != null) {
                    val slotStart = ModelRefresher.getTransitionInOffset(fragment.editorSession?.originTrack(), slot)
                    val slotDuration = ModelRefresher.getEffectiveDuration(slot)
                    val effectiveDuration = slotDuration - slotStart
                    
                    videoAnimation.setStartTime((slotStart + effectiveDuration * start).toLong())
                    videoAnimation.setEndTime((slotStart + effectiveDuration * duration).toLong())
                    
                    // On the last adjustment, the sequence is paused and the animation is
                    // previewed. While more adjustments follow, only the fragment's time range is
                    // updated and LIZJ is called on the editor.
                    if (!hasNextAnim) {
                        val eventParams = EventParams5(MoveActionType.ADJUST_VIDEO_ANIM.nameId)
                        val playAnimParam = PlayAnimParam(slot, TrackUtils.getAnimationType(videoAnimation) ?: "")
                        val nleEditor = fragment.editorSession?.trackEditor()?.editor()
                        if (nleEditor != null) {
                            val modelResult = TypeConverter4.convert(eventParams)
                            // The pause is skipped when no editor is available, but applyPlayAnim
                            // is still attempted through the safe-call chain.
                            SequenceApi.pauseSequence(nleEditor, true, modelResult, false, true)
                        }
                        fragment.editorSession?.trackEditor()?.applyPlayAnim(playAnimParam)
                    } else {
                        fragment.updateTimeRange(TrackUtils.getAnimationType(videoAnimation) ?: "")
                        fragment.editorSession?.trackEditor()?.editor()?.LIZJ()
                    }
                }
            }
            Unit
        }
        6 -> {
            (target as Callback2).notifyCallback(null)
            Unit
        }
        else -> null
    }
}
