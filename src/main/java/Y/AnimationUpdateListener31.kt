/*
 * Routes each ValueAnimator frame to one of eighteen update behaviours, picked by animationIndex,
 * so one listener class serves many different animators. target is an untyped reference that each
 * branch casts to the type it expects, so a mismatched index and target throws ClassCastException
 * on the first frame. Most branches read animatedValue as an Int or a Float and return early on
 * null. They then write it into a geometry, colour or alpha property and ask a parent to refresh.
 * Branches 0, 1 and 17 instead map animator progress onto composition frames, and 1 and 17 emit
 * "update" events at configured key frames.
 */
package Y

import X.CommonUtils
import X.CompositionHost
import X.LottieAnimationHolder
import X.LottieSampling
import X.LottieViewHolder
import X.RoundingUtils
import X.SDUIHostView
import X.SDUIRenderable
import X.WeakShadowHolder
import X.WeakUiHolder
import android.animation.ValueAnimator
import com.bytedance.ies.xelement.bytedlottie.LynxBytedLottieView
import com.bytedance.sdui.render.tasm.behavior.ui.SDUIBaseUI
import com.zenlafen.base.log.LynxLog
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.zenlafen.tasm.behavior.ui.UIShadowProxy
import java.util.ArrayList
import java.util.Random

/**
 * target is a var, so an instance can be pointed at a new object between frames, while
 * animationIndex stays fixed for the instance's lifetime.
 */
open class AnimationUpdateListener31(
    var target: Any?,
    val animationIndex: Int,
) : ValueAnimator.AnimatorUpdateListener {

    final override fun onAnimationUpdate(animation: ValueAnimator) {
        when (animationIndex) {
            0 -> {
                val view = (target as LottieAnimationHolder)
                if (view.lottieView != null) {
                    // 1% sampling; the sampled branch does nothing further
                    if (LottieSampling.enabled) {
                        // The shared Random is created lazily on the first sampled check and then
                        // reused.
                        if (LottieSampling.random == null) {
                            LottieSampling.random = Random()
                        }
                        if (LottieSampling.random!!.nextFloat() < 0.01) {
                        }
                    }
                    // The frame comes from frameProvider rather than from the animator, so
                    // animatedValue is not read in this branch.
                    view.lottieView!!.setFrame(view.frameProvider.currentFrame())
                }
            }

            1 -> {
                val lo = target as LottieViewHolder
                // Nothing happens until a composition is available; frameCreator must be a
                // CompositionHost or the cast throws.
                val c = (lo.frameCreator as CompositionHost).getComposition() ?: return
                if (animation.animatedValue != null) {
                    if (lo.isActive) {
                        try {
                            val startFrame = c.startFrame
                            val endFrame = c.endFrame
                            val dValue = (animation.animatedValue as Float)
                            // Maps animator progress linearly onto the composition's frame range:
                            // with startFrame 10, endFrame 110 and value 0.25, progressValue is
                            // roundToInt(35) = 35.
                            lo.progressValue =
                                RoundingUtils.roundToInt(startFrame + (endFrame - startFrame) * dValue)
                            lo.totalFrames = (c.endFrame - c.startFrame).toInt()
                            // The size of doneList serves as the index of the next key to report,
                            // so keys fire strictly in keyList order and at most one is reported
                            // per animator frame, even when progress has passed several.
                            if (lo.doneList.size < lo.keyList.size && lo.keyList[lo.doneList.size] <= lo.progressValue) {
                                lo.doneList.add(lo.keyList[lo.doneList.size])
                                lo.dispatch(
                                    "update",
                                    LottieViewHolder.buildPayload(
                                        lo.progressValue,
                                        lo.totalFrames,
                                        lo.offset,
                                        lo.scale
                                    )
                                )
                            }
                        } catch (ex: java.lang.Exception) {
                            // Any exception from the frame math or the dispatch is logged and
                            // swallowed, so later frames still run.
                            CommonUtils.logException(ex)
                            ex.toString()
                        }
                    }
                }
            }

            2 -> {
                (target as WeakShadowHolder).uiRef.get()?.let {
                    // The UI is held weakly, so a collected UI skips the frame; LJJIJLIJ is called
                    // only when the parent is a UIShadowProxy.
                    val parent = it.mParent
                    if (parent is UIShadowProxy) {
                        parent.LJJIJLIJ()
                    }
                }
            }

            // Branches 3 to 6 follow one pattern: set a single property (top, width, height or
            // left) from an Int value, then call LJJIJLIJ on a UIShadowProxy parent. A null value
            // skips the frame.
            3 -> {
                val topMap = (animation.animatedValue as Int?) ?: return
                (target as LynxBaseUI).setTop(topMap)
                val parent = (target as LynxBaseUI).mParent
                if (parent is UIShadowProxy) {
                    parent.LJJIJLIJ()
                }
            }

            4 -> {
                val widthMap = (animation.animatedValue as Int?) ?: return
                (target as LynxBaseUI).setWidth(widthMap)
                val parent = (target as LynxBaseUI).mParent
                if (parent is UIShadowProxy) {
                    parent.LJJIJLIJ()
                }
            }

            5 -> {
                val heightMap = (animation.animatedValue as Int?) ?: return
                (target as LynxBaseUI).setHeight(heightMap)
                val parent = (target as LynxBaseUI).mParent
                if (parent is UIShadowProxy) {
                    parent.LJJIJLIJ()
                }
            }

            6 -> {
                val leftMap = (animation.animatedValue as Int?) ?: return
                (target as LynxBaseUI).setLeft(leftMap)
                val parent = (target as LynxBaseUI).mParent
                if (parent is UIShadowProxy) {
                    parent.LJJIJLIJ()
                }
            }

            7 -> {
                // The Int value goes to LJIIL on the background, and invalidate follows so the
                // change is drawn.
                val int = (animation.animatedValue as Int?) ?: return
                (target as LynxBaseUI).mLynxBackground.LJIIL(int)
                (target as LynxBaseUI).invalidate()
            }

            8 -> {
                // This value is read as a Float, unlike the Int branches around it, so an
                // Int-valued animator makes the cast throw.
                val value = (animation.animatedValue as Float?) ?: return
                CommonUtils.setAlpha((target as LynxUI<*>).mView, value)
                val parent = (target as LynxUI<*>).mParent
                if (parent is UIShadowProxy) {
                    parent.LJJIJLIJ()
                }
            }

            9 -> {
                // The UI is held weakly here as well; a redraw is requested only when the parent
                // is an SDUIRenderable, and that parent is then cast to SDUIBaseUI.
                val ui = (target as WeakUiHolder).uiRef.get() ?: return
                val parentUi = ui.parentUi
                if (parentUi is SDUIRenderable) {
                    (parentUi as SDUIBaseUI).requestRedraw()
                }
            }

            10 -> {
                val alphaValue = (animation.animatedValue as Int?) ?: return
                (target as SDUIBaseUI).setAlphaValue(alphaValue)
            }

            11 -> {
                // Branches 11 and 12 store the offset in animatedTop or animatedLeft, then call
                // refreshLayout so the new position is applied.
                val top = (animation.animatedValue as Int?) ?: return
                (target as SDUIBaseUI).animatedTop = top
                (target as SDUIBaseUI).refreshLayout()
            }

            12 -> {
                val left = (animation.animatedValue as Int?) ?: return
                (target as SDUIBaseUI).animatedLeft = left
                (target as SDUIBaseUI).refreshLayout()
            }

            13 -> {
                val value = (animation.animatedValue as Int?) ?: return
                (target as SDUIBaseUI).setTranslationValue(value)
            }

            14 -> {
                // Writes the colour into the background state, then requests a redraw.
                val colorValue = (animation.animatedValue as Int?) ?: return
                (target as SDUIBaseUI).backgroundState.setColor(colorValue)
                (target as SDUIBaseUI).requestRedraw()
            }

            15 -> {
                // Branches 15 and 16 both set the host view's alpha from a Float; only 15 also
                // asks an SDUIRenderable parent node to redraw.
                val colorValue = (animation.animatedValue as Float?) ?: return
                CommonUtils.setAlpha((target as SDUIHostView).hostView, colorValue)
                val parentNode = (target as SDUIHostView).parentNode
                if (parentNode is SDUIRenderable) {
                    (parentNode as SDUIBaseUI).requestRedraw()
                }
            }

            16 -> {
                val colorValue = (animation.animatedValue as Float?) ?: return
                CommonUtils.setAlpha((target as SDUIHostView).hostView, colorValue)
            }

            17 -> {
                val bView = target as LynxBytedLottieView
                // Uses the same frame mapping as branch 1, but it is gated by progressEventEnabled
                // and reads the view's own fields.
                val c = (bView.mView as CompositionHost).getComposition() ?: return
                if (animation.animatedValue != null) {
                    if (bView.progressEventEnabled) {
                        try {
                            bView.progressFrame = RoundingUtils.roundToInt(c.startFrame + (c.endFrame - c.startFrame) * (animation.animatedValue as Float))
                            bView.frameCount = (c.endFrame - c.startFrame).toInt()
                            // Every configured frame is checked on each tick. Each frame that has
                            // been reached, lies within rangeStart..rangeEnd and has not been sent
                            // yet is dispatched, so several can fire in one tick. With
                            // progressFrame 40, range 0..100 and updateFrames [10, 30, 50], frames
                            // 10 and 30 fire once each and 50 waits.
                            for (frame in bView.updateFrames as ArrayList<Int>) {
                                if (frame <= bView.progressFrame && frame >= bView.rangeStart && frame <= bView.rangeEnd && !bView.dispatchedFrames.contains(
                                        frame
                                    )
                                ) {
                                    bView.dispatchedFrames.add(frame)
                                    bView.sendEvent(
                                        "update",
                                        bView.buildUpdateParams(
                                            frame,
                                            bView.frameCount,
                                            bView.offset,
                                            bView.scale
                                        )
                                    )
                                }
                            }
                        } catch (ex: java.lang.Exception) {
                            CommonUtils.logException(ex)
                            // Besides the common exception logger, the error text is also written
                            // to the log.
                            LynxLog.e("byted-lottie", ex.toString())
                        }
                    }
                }
            }
        }
    }
}
