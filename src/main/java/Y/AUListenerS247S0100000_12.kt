/*
 * Applies each frame of a ValueAnimator to one UI object, choosing what to change by an integer
 * code fixed when the listener is built. The target is stored untyped, and each branch of
 * onAnimationUpdate casts it to the one type that branch expects before reading the animated value
 * and writing a height, margin, scroll offset, alpha, visibility or progress. The caller must pair
 * a code with a target of the matching type and an animator whose values have the matching type.
 * Several branches work in pairs, one fading a panel in and the other fading it out.
 */
package Y

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.AnimatedLayout
import app.ui.DimensionUtils2
import app.ui.DpConverter2
import app.ui.EffectHintOverlay
import app.ui.ExpandableView2
import app.ui.FlagHolder70
import app.ui.FriendsEmptyPageView
import app.ui.NavbarHost
import app.ui.PairedStickerGate
import app.ui.PanelExpandAnimator
import app.ui.PanelHolder4
import app.ui.SlidingPanelHost
import app.ui.TabIndicatorHost
import app.ui.ViewAttachTracker
import app.ui.ViewUtils5
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.feed.assem.ffpbutton.FollowButtonFFPAssem
import com.ss.android.ugc.feed.platform.panel.adaption.IScreenComponentAbility
import com.ss.android.ugc.profile.business.profile.navbar.ProfileScrollNavbarAnimation
import com.ss.android.ugc.profile.business.ur.follow.ProfileNavbarFollowProtocol
import com.ss.android.ugc.profile.business.ur.platform.HeaderRecommendUserCardUserComponent
import kotlin.math.abs

/**
 * The target is held as Any, and listenerType picks both its expected type and the property
 * driven. A code outside 0 to 28 matches no branch, so updates do nothing. A mismatched target
 * makes the branch's `as` cast throw ClassCastException on the first frame.
 */
class AUListenerS247S0100000_12(var target: Any,
                                val listenerType: Int) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Most branches use `as Int` or `as Float` on animatedValue, so the animator must be built
     * with that value type. Branches 22, 23 and 18 test the type with `is` and skip frames that
     * don't match.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (listenerType) {
            28 -> {
                // The value is taken as a pixel height. The params are written back through
                // ViewUtils5 rather than only mutated, so the change is pushed to the button.
                val getAnimatedValue = animator.animatedValue as Int
                val execute = (target as FollowButtonFFPAssem).followButton
                val layoutParams = execute.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = getAnimatedValue
                ViewUtils5.setLayoutParams(execute, layoutParams)
                
            }
            27 -> {
                val getAnimatedValue = animator.animatedValue as Float
                val view = (target as FollowButtonFFPAssem).followButton
                // The view is passed to ViewAttachTracker before its alpha is changed. Branch 25
                // and branch 2 do the same.
                ViewAttachTracker.track(view)
                view.alpha = getAnimatedValue
                
            }
            26 -> {
                // The target here is any one-argument function, and the cast is unchecked. A
                // lambda that expects another argument type fails only when it is invoked.
                val getAnimatedValue = animator.animatedValue as Float
                (target as Function1<Float, *>).invoke(getAnimatedValue)
                
            }
            25 -> {
                val view = (target as FriendsEmptyPageView).getEmptyPagePowerListFromXml()
                // This uses animatedFraction, not animatedValue, so the alpha runs from 0 to 1
                // whatever values the animator was given.
                val getAnimatedValue = animator.animatedFraction
                ViewAttachTracker.track(view)
                view.alpha = getAnimatedValue
                
            }
            24 -> {
                val getAnimatedValue = animator.animatedValue as Float
                ViewUtils5.setLinearLayoutAlpha(target as LinearLayout, getAnimatedValue)
                
            }
            23 -> {
                val getAnimatedValue = animator.animatedValue
                // A non-Int value is skipped rather than cast, so an animator of another type
                // leaves the offset untouched instead of throwing.
                if (getAnimatedValue is Int) {
                    (target as PanelHolder4).controller.updateOffset(getAnimatedValue)
                }
                
            }
            22 -> {
                val getAnimatedValue = animator.animatedValue
                if (getAnimatedValue is Float) {
                    (target as PanelHolder4).controller.updateProgress(getAnimatedValue)
                }
                
            }
            21 -> {
                // The same value moves all three tabs. Each tab gets its own pair of index
                // arguments, (0,2), (1,0) and (2,1), so each index appears once in each position.
                val getAnimatedValue = animator.animatedValue as Float
                (target as TabIndicatorHost).animateTab(getAnimatedValue, 0, 2, (target as TabIndicatorHost).firstTab.value as View)
                (target as TabIndicatorHost).animateTab(getAnimatedValue, 1, 0, (target as TabIndicatorHost).secondTab.value as View)
                (target as TabIndicatorHost).animateTab(getAnimatedValue, 2, 1, (target as TabIndicatorHost).thirdTab.value as View)
                
            }
            20 -> {
                val execute = (target as View)
                val getAnimatedValue = animator.animatedValue as Int
                val layoutParams = execute.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = getAnimatedValue
                ViewUtils5.setLayoutParams(execute, layoutParams)
                
            }
            19 -> {
                val getAnimatedValue = animator.animatedValue as Int
                // The cast to MarginLayoutParams throws if the view's params are not a margin
                // type, for example when its parent's params carry no margins.
                val layoutParams = (target as View).layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = getAnimatedValue
                ViewUtils5.setLayoutParams(target as View, layoutParams)
                
            }
            18 -> {
                when (val getAnimatedValue = animator.animatedValue) {
                    is Float -> {
                        val component = target as HeaderRecommendUserCardUserComponent
                        val view = component.cardView()
                        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                        // The card height is the converted size of 238 (gate on) or 298 (gate off)
                        // scaled by the value. With the gate off and a value of 0.5, the height is
                        // half the converted 298.
                        layoutParams.height = (DpConverter2.convert(DimensionUtils2.valueOf(if (PairedStickerGate.isEnabled()) 238 else 298)) * getAnimatedValue).toInt()
                        ViewUtils5.setLayoutParams(view, layoutParams)
                        // The offsets are only shrunk when the flag is inactive. Otherwise the
                        // card grows while its offsets and collapse progress keep their current
                        // values.
                        if (!FlagHolder70.isActive()) {
                            // Shrink the offsets and progress as the card grows
                            val remaining = 1 - getAnimatedValue
                            // The offsets scale against the initial values, not the current ones,
                            // so a frame replayed or skipped still lands on the right size. A
                            // value of 0.25 gives 75% of each initial offset and a collapse
                            // progress of 0.75.
                            component.applyTopOffset((component.initialTopOffset * remaining).toInt())
                            component.applyBottomOffset((component.initialBottomOffset * remaining).toInt())
                            component.applyCollapseProgress(remaining)
                        }
                    }
                    else -> {}
                }
                
            }
            17 -> {
                // If secondaryPanel is null, neither line does anything. If only its layoutParams
                // are null, the height is not set but requestLayout still runs.
                val getAnimatedValue = animator.animatedValue as Int
                (target as SlidingPanelHost).secondaryPanel?.layoutParams?.height = getAnimatedValue
                (target as SlidingPanelHost).secondaryPanel?.requestLayout()
                
            }
            16 -> {
                val getAnimatedValue = animator.animatedValue as Int
                (target as SlidingPanelHost).secondaryPanel?.setScrollX(getAnimatedValue)
                
            }
            15 -> {
                val getAnimatedValue = animator.animatedValue as Int
                // primaryPanel is read afresh from the host at each use rather than kept, so each
                // null check applies to the read that follows it.
                val setScrollX = (target as SlidingPanelHost).primaryPanel
                if (setScrollX != null) {
                    // The scroll is set on every frame, including the final one, before the panel
                    // is hidden.
                    setScrollX.setScrollX(getAnimatedValue)
                }
                val animatedValue = (target as SlidingPanelHost).primaryPanel
                // Once the animation reaches its last frame, the panel is set to 8 (View.GONE).
                if (animatedValue != null && animator.animatedFraction >= 1f) {
                    val group = (target as SlidingPanelHost).primaryPanel
                    if (group != null) {
                        ViewUtils5.setVisibility(8, group)
                    }
                }
                
            }
            14 -> {
                val getAnimatedValue = animator.animatedValue as Float
                val group = (target as SlidingPanelHost).secondaryPanel
                if (group != null) {
                    // This pairs with branch 13 in a cross-fade: this branch fades the secondary
                    // panel in, and branch 13 fades the primary panel out.
                    ViewUtils5.setGroupAlpha(group, getAnimatedValue)
                }
                // Visibility is set to 0 on any positive value. The panel is therefore shown from
                // the first visible frame, and a value that stays at 0 leaves its visibility
                // unchanged.
                if (getAnimatedValue > 0f) {
                    val group1 = (target as SlidingPanelHost).secondaryPanel
                    if (group1 != null) {
                        ViewUtils5.setVisibility(0, group1)
                    }
                }
                
            }
            13 -> {
                val getAnimatedValue = animator.animatedValue as Float
                val setAlpha = (target as SlidingPanelHost).primaryPanel
                if (setAlpha != null) {
                    ViewUtils5.setGroupAlpha(setAlpha, getAnimatedValue)
                }
                // The primary panel is hidden with 4 once its alpha reaches 0 or below, whereas
                // branch 15 hides the same panel with 8.
                if (getAnimatedValue <= 0f) {
                    val group = (target as SlidingPanelHost).primaryPanel
                    if (group != null) {
                        ViewUtils5.setVisibility(4, group)
                    }
                }
                
            }
            12 -> {
                // This mirrors branch 17, but for a PanelExpandAnimator target.
                val getAnimatedValue = animator.animatedValue as Int
                (target as PanelExpandAnimator).secondaryPanel?.layoutParams?.height = getAnimatedValue
                (target as PanelExpandAnimator).secondaryPanel?.requestLayout()
                
            }
            11 -> {
                val getAnimatedValue = animator.animatedValue as Int
                (target as PanelExpandAnimator).secondaryPanel?.setScrollX(getAnimatedValue)
                
            }
            10 -> {
                val getAnimatedValue = animator.animatedValue as Int
                (target as PanelExpandAnimator).primaryPanel?.setScrollX(getAnimatedValue)
                
            }
            // Branches 8 and 9 form the cross-fade for PanelExpandAnimator. Here the secondary
            // panel fades out and is hidden with 8 at or below 0, not with the 4 used by branch
            // 13.
            9 -> {
                val getAnimatedValue = animator.animatedValue as Float
                val group = (target as PanelExpandAnimator).secondaryPanel
                if (group != null) {
                    ViewUtils5.setGroupAlpha(group, getAnimatedValue)
                }
                if (getAnimatedValue <= 0f) {
                    val group1 = (target as PanelExpandAnimator).secondaryPanel
                    if (group1 != null) {
                        ViewUtils5.setVisibility(8, group1)
                    }
                }
                
            }
            8 -> {
                val getAnimatedValue = animator.animatedValue as Float
                val group = (target as PanelExpandAnimator).primaryPanel
                if (group != null) {
                    ViewUtils5.setGroupAlpha(group, getAnimatedValue)
                }
                if (getAnimatedValue > 0f) {
                    val group1 = (target as PanelExpandAnimator).primaryPanel
                    if (group1 != null) {
                        ViewUtils5.setVisibility(0, group1)
                    }
                }
                
            }
            7 -> {
                val setConfiguredHeight = (target as AnimatedLayout)
                val getAnimatedValue = animator.animatedValue as Float
                // The progress is stored first and requestLayout follows, so the next layout pass
                // measures with the new progress.
                setConfiguredHeight.animationProgress = getAnimatedValue
                (target as AnimatedLayout).requestLayout()
                
            }
            6 -> {
                val view = (target as ProfileNavbarFollowProtocol).navbarView
                if (view != null) {
                    // A null navbarView skips the frame. A non-Float value still throws at the
                    // cast, because the cast is inside the null check.
                    ViewUtils5.setViewAlpha(view, animator.animatedValue as Float)
                }
                
            }
            5 -> {
                val navbarHost = target as NavbarHost
                // One signed value drives two views. For example, -0.4 sets the leading view's
                // alpha to 0.4, while 0.3 clears the leading view to 0 and sets the trailing view
                // to 0.3.
                val getAnimatedValue = animator.animatedValue as Float
                val setAlpha = navbarHost.leadingView
                if (setAlpha != null) {
                    if (getAnimatedValue <= 0f) {
                        ViewUtils5.setViewAlpha(setAlpha, abs(getAnimatedValue))
                    } else {
                        // The leading view is cleared only if it still shows. Once it reads 0,
                        // later positive frames skip the write.
                        if (setAlpha.alpha > 0f) {
                            // This is reached only when leadingView was non-null at the check
                            // above.
                            ViewUtils5.setViewAlpha(navbarHost.leadingView, 0f)
                        }
                        val animatedValue = navbarHost.trailingView
                        if (animatedValue != null) {
                            ViewUtils5.setViewAlpha(animatedValue, getAnimatedValue)
                            
                        }
                    }
                }
                
            }
            4 -> {
                val view = (target as ProfileScrollNavbarAnimation).navbarView
                if (view != null) {
                    ViewUtils5.setViewAlpha(view, animator.animatedValue as Float)
                }
                
            }
            3 -> {
                val view = (target as ProfileScrollNavbarAnimation).navbarView
                if (view != null) {
                    ViewUtils5.setViewAlpha(view, animator.animatedValue as Float)
                }
                
            }
            2 -> {
                // Unlike the other height branches, this reads the params without a cast and
                // applies them with the view's own setLayoutParams.
                val view = target as ExpandableView2
                val layoutParams = view.layoutParams
                layoutParams.height = animator.animatedValue as Int
                ViewAttachTracker.track(view)
                view.setLayoutParams(layoutParams)
                
            }
            1 -> {
                val ability: IScreenComponentAbility? = (target as DetailFragmentPanel).screenComponentAbility
                if (ability != null) {
                    // The nav bar height is the raw Int value. When the panel has no
                    // screenComponentAbility, the frame is dropped.
                    ability.setNavBarHeight(animator.animatedValue as Int)
                }
                
            }
            0 -> {
                try {
                    // The value is converted to text and parsed, so any value type works whose
                    // text is an integer. Any exception from parsing, casting, dismiss or setting
                    // the alpha is caught, and that frame changes nothing further.
                    val res = animator.animatedValue.toString()
                    val num = CastIntegerProtector.parseInt(res)
                    // num2 is the position within each 1000-unit cycle. For example, 1650 gives
                    // 650.
                    val num2 = (num % 1000).toFloat()
                    // Past 5000 the hint fades out and is dismissed at 5500; before that it pulses
                    val getAlpha = if (num > 5000) {
                        // In the fade, alpha falls as 1 minus num2/500. For example, 5250 gives
                        // 0.5 and 5500 gives 0.
                        val res1 = (1 - num2 / 500).toDouble()
                        // dismiss is called on the exact value 5500 only, and the alpha is still
                        // written after it.
                        if (num == 5500) {
                            (target as EffectHintOverlay).dismiss()
                        }
                        res1
                    } else {
                        if (num2 < 300f) {
                            // Over the first 300 units of a cycle, alpha rises from 0.3 to 1.0.
                            // For example, 150 gives 0.65. A value of exactly 5000 stays here and
                            // gives 0.3.
                            num2 / 300 * 0.7 + 0.3
                        } else {
                            // For the rest of the cycle, alpha falls back toward 0.3. For example,
                            // 1650 gives 1 - 350/700 × 0.7, which is 0.65.
                            val tune = 1 - (num2 - 300) / 700 * 0.7
                            tune
                        }
                    }
                    // The result is a Double in every branch and is narrowed to Float only here.
                    ViewUtils5.setViewAlpha((target as EffectHintOverlay).hintView, getAlpha.toFloat())
                } catch (e: Exception) {
                    e.message
                }
                
            }
        }
    }
}
