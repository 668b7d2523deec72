/*
 * Routes each value change to one of several screen components, with tag choosing both the branch
 * and the type that target is cast to. Most branches forward the value, or something derived from
 * it, to a setter or refresh call on the target. A few do their own work, such as fading the music
 * scene's view, resetting the play position or adjusting a panel's bottom margin. A tag with no
 * branch does nothing.
 */
package Y

import X.AnimationCallbacks
import X.AudioRecordPanel
import X.BooleanHolderAlt
import X.ChooseMusicScene
import X.DimenUtils3
import X.DpConverter
import X.EditorProBottomComponent
import X.EffectGuideEvent
import X.FreeLayerPanelComponent
import X.LyricsStyleHost
import X.RecommendEffectGuidePresenter
import X.ScreenMetrics5
import X.SegmentViewState
import X.TrackPaints
import X.TrackPanelPresenter
import X.TrackViewModel
import X.ValueObserver
import X.ViewUtils2
import X.ViewUtils5
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.bytedance.als.LiveEvent
import com.ss.ugc.android.editor.track.PlayPositionState
import kotlin.jvm.internal.AwS567S0100000_5

class EditorObserver constructor(var target: Any?, val tag: Int) : ValueObserver {

    override fun onChanged(p1: Any?) {
        when (tag) {
            0 -> {
                // The pair is read as a position and a total: (30, 120) gives a progress of 0.25,
                // while a total of 0 makes the float division yield infinity, or NaN when both are
                // 0.
                val invoke = p1 as Pair<*, *>
                (target as AudioRecordPanel).setState(AwS567S0100000_5(invoke, 273))
                (target as AudioRecordPanel).updateProgress(
                    (invoke.first as Number).toInt().toFloat() / (invoke.second as Number).toInt(), true
                )
            }
            1 -> {
                val pair = p1 as Pair<*, *>?
                if (pair != null) {
                    val show = pair.first as Boolean
                    // drop any running fade before starting the new one
                    (target as ChooseMusicScene).mView?.animation?.setAnimationListener(null)
                    (target as ChooseMusicScene).mView?.animation?.cancel()
                    (target as ChooseMusicScene).mView?.clearAnimation()
                    // A show flag fades from 0 to 1 and a hide flag from 1 to 0; fillAfter keeps
                    // the final alpha once the 250 ms linear fade ends, and a null pair starts no
                    // animation at all.
                    var toAlpha = 0.0f
                    val fromAlpha: Float
                    if (show) {
                        fromAlpha = 0.0f
                        toAlpha = 1.0f
                    } else {
                        fromAlpha = 1.0f
                    }
                    val animation: Animation = AlphaAnimation(fromAlpha, toAlpha)
                    val scene = target as ChooseMusicScene
                    animation.interpolator = LinearInterpolator()
                    animation.duration = 250L
                    animation.fillAfter = true
                    animation.setAnimationListener(AnimationCallbacks(pair, scene, 1))
                    (target as ChooseMusicScene).mView?.startAnimation(animation)
                }
            }
            2 -> {
                val  booleanHolderAlt = BooleanHolderAlt(Unit)
                (target as LyricsStyleHost).refreshEvent.post(booleanHolderAlt)
            }
            3 -> (target as RecommendEffectGuidePresenter).guideState = (p1 as EffectGuideEvent).state
            4 -> {
                // A missing loader, session, value or config counts as false for each mode, so
                // both setters run even when no session is loaded.
                val isMultiTemplateMode = (target as EditorProBottomComponent).loaderApi()?.sessionInfo()?.value?.config?.effectMultiTrackMode  ?: false
                (target as EditorProBottomComponent).setEffectMultiTrackMode(isMultiTemplateMode)
                val isRetouchMultiTemplateMode = (target as EditorProBottomComponent).loaderApi()?.sessionInfo()?.value?.config?.retouchMultiTrackMode  ?: false
                (target as EditorProBottomComponent).setRetouchMultiTrackMode(isRetouchMultiTemplateMode)
            }
            5 -> (target as FreeLayerPanelComponent).setState(AwS567S0100000_5(p1 as SegmentViewState?, 384))
            6 -> (target as FreeLayerPanelComponent).refreshLayers()
            7 -> (target as FreeLayerPanelComponent).refreshSelection()
            8 -> {
                val value = (target as TrackViewModel).loaderApi()?.sessionInfo()?.value
                if (value != null) {
                    (target as TrackViewModel).applySessionInfo(value)
                    // The position is reset to 0 only when the session neither asks to keep its
                    // position nor slides in; a null session info changes nothing.
                    if (!value.keepPosition && !value.config.isSlideInto) {
                        (target as TrackViewModel)
                            .seekTo(PlayPositionState(0L, false, false), false)
                    }
                }
            }
            9 -> (target as TrackViewModel).onTracksChanged()
            10 -> (target as TrackViewModel).onTracksReset()
            11 -> {
                val paints = p1 as TrackPaints?
                if (paints != null) {
                    (target as TrackPanelPresenter).trackPanel?.setTrackPaints(paints)
                }
            }
            12 -> {
                // The bottom margin is the bottom inset plus 48 dp in pixels: an inset of 100 px
                // with 48 dp converting to 144 px gives 244 px. The container's layout params must
                // be MarginLayoutParams, and they are changed in place before being applied back.
                val bottomPanelFragmentMaxHeight: Int = ScreenMetrics5.bottomInset()
                val defaultBottomAction: Int = DimenUtils3.toIntPx(
                    DpConverter.fromDp(48)
                )
                val frameLayoutMarginParams:
                        ViewGroup.MarginLayoutParams = (((target as ViewUtils5).panelContainer.value as View)
                        .layoutParams as ViewGroup.MarginLayoutParams).apply {
                            bottomMargin = bottomPanelFragmentMaxHeight + defaultBottomAction
                }
                ViewUtils2.applyLayoutParams(
                    frameLayoutMarginParams, (target as ViewUtils5).panelContainer.value as ViewGroup
                )
            }
            13 -> {
                // Both flags must be true: (true, true) emits true, while (true, false) or any
                // other pair emits nothing.
                val it = p1 as Pair<Boolean, Boolean>
                val (first, second) = it
                if (first && second) (target as LiveEvent).emit(true)
            }
        }
    }

}
