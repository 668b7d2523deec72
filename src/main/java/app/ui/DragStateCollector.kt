/*
 * Reacts to each panel drag-state emission. It publishes a clamped progress to the shared view
 * model and records the drag height. When the background must transform, it adjusts overlay zoom,
 * the circle-search guide, and the fading and clipping on hide, according to the from and to panel
 * states. ratioRef and skipFlagRef come from the creator and carry state between emissions:
 * skipFlagRef is cleared on a two-to-five drag under adaptive sizing, set when a drag to
 * two-separated reaches its target, and it blocks guide resizing while dragging from
 * nine-separated. Every exit closes the MethodTrace section it opened, and every non-null state
 * ends in fragment.onDragStateChanged.
 */
package app.ui

import app.lambda.AnimatorListenerAdapter9
import app.lambda.AnimatorUpdateListener3

import android.animation.ValueAnimator

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.ICircleSearchGuideViewAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2

import kotlin.jvm.internal.Ref

/**
 * 状态流收集：处理面板拖拽状态变化对背景、引导视图与面板状态的影响。
 */
class DragStateCollector(
    private val fragment: VisualSearchBackgroundFragmentV2,
    private val ratioRef: Ref.ObjectRef<Float>,
    private val skipFlagRef: Ref.BooleanRef,
    private val offset: Int
) {
    fun collect(result: ResultHolder<*>?) {
        MethodTrace.begin("VisualSearchBackgroundFragmentV2@d825.initViewModel\$10\$1")
        // The cast accepts null, but a non-null t of another type throws.
        val dragState = result?.t as PanelDragState?
        if (dragState == null) {
            MethodTrace.end("VisualSearchBackgroundFragmentV2@d825.initViewModel\$10\$1")
            return
        }
        // Progress is 1 - leftHeight / fiveOffset clamped to [0, 1]. For example, fiveOffset 800
        // with leftHeight 200 gives 0.75, and leftHeight 1000 gives -0.25, clamped to 0.
        val progress = Math.max(0.0f, Math.min(1.0f, 1 - dragState.leftHeight / fragment.getFiveSeparatedOffset()))
        fragment.getSharedVM()?.setState(PanelStateUpdate(progress))

        // Both height records are written before the early return below, so they follow every
        // emission, not only transforming ones.
        fragment.stateHolder?.dragProgress = dragState.leftHeight
        ratioRef.element = dragState.leftHeight

        if (!dragState.needTransformBackground) {
            fragment.onDragStateChanged(dragState)
            MethodTrace.end("VisualSearchBackgroundFragmentV2@d825.initViewModel\$10\$1")
            return
        }

        val rootFragment = fragment.rootFragment
        // guideAbility is null without a root fragment, and every guide call below uses ?., so it
        // becomes a no-op.
        val guideAbility = rootFragment?.let {
            AbilityManager.get(AbilityScopes.scopeOf(it, null), ICircleSearchGuideViewAbility::class.java, null)
        }
        if (AdaptiveSizeUtils.isFeatureEnabled() && !fragment.isFeatureEnabled() && dragState.fromState == PanelState.STATE_TWO_SEPARATED_SCREEN && dragState.toState == PanelState.STATE_FIVE_SEPARATED_SCREEN) {
            skipFlagRef.element = false
        }

        if (dragState.toState == PanelState.STATE_FIVE_SEPARATED_SCREEN) {
            fragment.overlayView?.updateTargetPan(dragState.leftHeight, fragment.getWindowHeight(), fragment.getFiveSeparatedOffset())
            if (AdaptiveSizeUtils.isFeatureEnabled()) {
                val behaviorAbility = fragment.getSheetBehaviorAbility()
                // The behavior ability's sheet offset is preferred over the fragment ratio, and
                // guide handling happens only when the fraction is above 0.2 and at most 0.6.
                val tempFraction = behaviorAbility?.getSheetOffset() ?: fragment.getSheetRatio()
                if (tempFraction <= 0.6f && tempFraction > 0.2f && !fragment.isFeatureEnabled()) {
                    if (guideAbility?.isGuideShowing() == true) {
                        // This maps leftHeight between fiveOffset and halfHeight onto [0, 1], and
                        // the equality guard avoids dividing by zero. For example, five 400 and
                        // half 800 give 0.5 at leftHeight 600 and are clamped to 0 at 300.
                        val fraction = if (fragment.getFiveSeparatedOffset() == fragment.getHalfHeight()) {
                            1.0f
                        } else {
                            Math.max(0.0f, Math.min((dragState.leftHeight - fragment.getFiveSeparatedOffset()) / (fragment.getHalfHeight() - fragment.getFiveSeparatedOffset()), 1.0f))
                        }
                        // The guide height never drops below the five-separated line. For example,
                        // leftHeight 300, five 400 and offset 50 give 350.
                        guideAbility?.updateGuideSize(AdaptiveSizeUtils.mapToScale(fraction), Math.max(dragState.leftHeight.toInt(), fragment.getFiveSeparatedOffset().toInt()) - offset)
                    } else {
                        // A hidden guide is shown only once the drag has settled on its target
                        // height.
                        if (dragState.leftHeight == dragState.targetLeftHeight) {
                            val tempTargetHeight = dragState.targetLeftHeight
                            if (tempTargetHeight != null) {
                                val showHeight = tempTargetHeight.toInt() - offset
                                // The scale snaps to 0 below half height and to 1 at or above it,
                                // instead of interpolating.
                                val typeAsInt = if (tempTargetHeight.toInt() < fragment.getHalfHeight()) 0.0f else 1.0f
                                guideAbility?.showGuide(showHeight, GuideScene.VISUAL_RESULT_PAGE)
                                guideAbility?.updateGuideSize(AdaptiveSizeUtils.mapToScale(typeAsInt), tempTargetHeight.toInt() - offset)
                            }
                        }
                    }
                }
            } else if (fragment.getSheetRatio() < 0.6f && !fragment.isFeatureEnabled()) {
                // Without adaptive sizing, the guide is shown at the raw target height, without
                // subtracting offset.
                val tempTargetHeight = dragState.targetLeftHeight
                if (tempTargetHeight != null) {
                    guideAbility?.showGuide(tempTargetHeight.toInt(), GuideScene.VISUAL_RESULT_PAGE)
                }
            }
        }

        if (dragState.toState == PanelState.STATE_HIDDEN) {
            // Hiding zooms the overlay, disables it, optionally fades the mask, drops background
            // clipping and resets the linked shader.
            fragment.overlayView?.updateZoomByFocus(dragState.leftHeight, fragment.getWindowHeight(), fragment.getFiveSeparatedOffset())
            fragment.overlayView?.setEnabled(false)
            val overlay = fragment.overlayView
            if (overlay != null && OverlayFadeSetting.lazyValue.value == 1) {
                val mask = overlay.transformMask
                if (mask != null) {
                    // 隐藏时淡出遮罩
                    val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
                    // The mask fades from 1 to 0 over 50 ms, and the animator is recorded in
                    // overlay.runningAnimators.
                    animator.duration = 50L
                    animator.addUpdateListener(AnimatorUpdateListener3(mask, 55))
                    animator.addListener(AnimatorListenerAdapter9(mask, overlay, animator, 1))
                    animator.start()
                    overlay.runningAnimators.add(animator)
                }
            }
            val clipOverlay = fragment.overlayView
            if (clipOverlay != null && BackgroundClipSetting.lazyValue.value == 1) {
                val backgroundView = clipOverlay.backgroundView
                if (backgroundView != null) {
                    backgroundView.setClipToOutline(false)
                    backgroundView.setOutlineProvider(null)
                }
            }
            val linkedKey = fragment.shaderHolder?.linkedKey
            if (linkedKey != null) {
                ShaderHelper.reset(linkedKey)
            }
        }
        // A drag out of five-separated that stays between the five and two offsets zooms against
        // the two offset rather than the window height.
        if (dragState.toState != PanelState.STATE_HIDDEN && dragState.fromState == PanelState.STATE_FIVE_SEPARATED_SCREEN && dragState.leftHeight >= fragment.getFiveSeparatedOffset() && dragState.leftHeight < fragment.getTwoSeparatedOffset()) {
            fragment.overlayView?.updateZoomByFocus(dragState.leftHeight, fragment.getTwoSeparatedOffset(), fragment.getFiveSeparatedOffset())
        }

        if (dragState.fromState == PanelState.STATE_FIVE_SEPARATED_SCREEN && dragState.toState == PanelState.STATE_TWO_SEPARATED_SCREEN && dragState.leftHeight >= fragment.getFiveSeparatedOffset()) {
            if (AdaptiveSizeUtils.isFeatureEnabled()) {
                if (dragState.dragType == DragType.AUTO_DRAG && fragment.getSheetRatio() > 0.6f && guideAbility?.isGuideShowing() != true && !fragment.isFeatureEnabled()) {
                    // The guide is hidden at the target height, or at the two offset when there is
                    // no target, minus offset; this applies only to auto drags with the sheet
                    // above 0.6 and no guide showing.
                    guideAbility?.hideGuide((dragState.targetLeftHeight?.toInt() ?: fragment.getTwoSeparatedOffset().toInt()) - offset, GuideScene.VISUAL_RESULT_PAGE)
                }
            } else if (!(fragment.getSheetRatio() < 0.6f) && !fragment.isFeatureEnabled()) {
                val tempTargetHeight = dragState.targetLeftHeight
                if (tempTargetHeight != null) {
                    guideAbility?.showGuide(tempTargetHeight.toInt(), GuideScene.VISUAL_RESULT_PAGE)
                }
            }
        }

        if (AdaptiveSizeUtils.isFeatureEnabled() && !fragment.isFeatureEnabled() && dragState.fromState == PanelState.STATE_FIVE_SEPARATED_SCREEN && dragState.toState != PanelState.STATE_HIDDEN) {
            // This repeats the fraction mapping for any non-hidden drag from five-separated, so a
            // five-to-five emission can resize the guide twice.
            val fraction = if (fragment.getFiveSeparatedOffset() == fragment.getHalfHeight()) 1.0f else Math.max(0.0f, Math.min((dragState.leftHeight - fragment.getFiveSeparatedOffset()) / (fragment.getHalfHeight() - fragment.getFiveSeparatedOffset()), 1.0f))
            guideAbility?.updateGuideSize(AdaptiveSizeUtils.mapToScale(fraction), Math.max(dragState.leftHeight.toInt(), fragment.getFiveSeparatedOffset().toInt()) - offset)
        }

        if (dragState.toState != PanelState.STATE_HIDDEN && dragState.fromState == PanelState.STATE_TWO_SEPARATED_SCREEN && dragState.leftHeight >= fragment.getTwoSeparatedOffset()) {
            // Past the two offset, a drag from two-separated zooms against the full window height.
            fragment.overlayView?.updateZoomByFocus(dragState.leftHeight, fragment.getWindowHeight(), fragment.getTwoSeparatedOffset())
        }

        if (dragState.toState != PanelState.STATE_HIDDEN && dragState.fromState == PanelState.STATE_NINE_SEPARATED_SCREEN) {
            if (dragState.leftHeight >= fragment.getFiveSeparatedOffset()) {
                fragment.overlayView?.updateZoomByFocus(dragState.leftHeight, fragment.getTwoSeparatedOffset(), fragment.getFiveSeparatedOffset())
            }
            if (AdaptiveSizeUtils.isFeatureEnabled() && dragState.leftHeight > fragment.getTopOffset() && !fragment.isFeatureEnabled()) {
                if (guideAbility?.isGuideShowing() == true) {
                    // After a drag settles on two-separated, skipFlagRef stays true and suppresses
                    // this resizing until a two-to-five drag clears it.
                    if (!skipFlagRef.element) {
                        val behaviorAbility2 = fragment.getSheetBehaviorAbility()
                        val tempFraction2 = behaviorAbility2?.getSheetOffset() ?: fragment.getSheetRatio()
                        if (tempFraction2 <= 0.6f && tempFraction2 > 0.2f) {
                            val fraction2 = if (fragment.getFiveSeparatedOffset() == fragment.getHalfHeight()) {
                                1.0f
                            } else {
                                Math.max(0.0f, Math.min((dragState.leftHeight - fragment.getFiveSeparatedOffset()) / (fragment.getHalfHeight() - fragment.getFiveSeparatedOffset()), 1.0f))
                            }
                            guideAbility?.updateGuideSize(AdaptiveSizeUtils.mapToScale(fraction2), Math.max(dragState.leftHeight.toInt(), fragment.getFiveSeparatedOffset().toInt()) - offset)
                        }
                    }
                } else if (dragState.dragType == DragType.AUTO_DRAG) {
                    // With no guide showing, an auto drag from nine-separated hides the guide at
                    // the target height, or at the two offset when there is no target, minus
                    // offset.
                    guideAbility?.hideGuide((dragState.targetLeftHeight?.toInt() ?: fragment.getTwoSeparatedOffset().toInt()) - offset, GuideScene.VISUAL_RESULT_PAGE)
                }
            }
        }

        if (AdaptiveSizeUtils.isFeatureEnabled() && !fragment.isFeatureEnabled() && dragState.toState == PanelState.STATE_TWO_SEPARATED_SCREEN && dragState.leftHeight == dragState.targetLeftHeight) {
            // This is set only when the drag lands exactly on its target height.
            skipFlagRef.element = true
        }

        // Only DRAG_END stores the destination state and refreshes the overlay layout;
        // intermediate emissions leave lastPanelState unchanged.
        if (dragState.dragStatus == DragPhase.DRAG_END) {
            val tempTargetState = dragState.toState
            if (tempTargetState != null) {
                fragment.lastPanelState = tempTargetState
            }
            fragment.overlayView?.refreshLayout()
        }

        fragment.onDragStateChanged(dragState)
        MethodTrace.end("VisualSearchBackgroundFragmentV2@d825.initViewModel\$10\$1")
    }
}
