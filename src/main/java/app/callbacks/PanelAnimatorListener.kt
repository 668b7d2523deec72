package app.callbacks

import app.ui.AbilityRegistry
import app.ui.AnimatedViewHolder2
import app.ui.BotItemView
import app.ui.BubbleView3
import app.ui.CellSlideAnimator
import app.ui.DrawableLoader3
import app.ui.HighLightFlowAnim
import app.ui.LottieSegmentController
import app.ui.RepostBarSwitcher
import app.ui.RepostState
import app.ui.ViewUtils
import app.ui.ViewUtils5
import android.animation.Animator
import android.animation.AnimatorSet
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelButtonAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelTitleAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelButtonAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS248S0000000_19
import unnamed.IButtonEntranceView

// Animator listener shared by several views; `kind` selects the target type and the reaction.
class PanelAnimatorListener(var target: Any, val kind: Int) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
        when (kind) {
            8 -> {
                (target as AnimatorSet).start()
            }
        }

    }

    override fun onAnimationEnd(animation: Animator?) {
        when (kind) {
            1 -> {
                val slider = (target as CellSlideAnimator).slider
                slider.isEnabled = true
                slider.isScrollable = true
            }
            3 -> {
                val view = target as BotItemView
                view.shadow?.setBackground(DrawableLoader3.load(view.getContext(), R.drawable.df_))
            }
            5, 7, 9 -> {
                (target as Function0<*>)()
            }
            12 -> {
                (target as UpvotePanelButtonAssem).refreshButton(true)
            }
            14 -> {
                val curView = (target as RepostBarSwitcher).getCurView()
                ViewUtils5.setVisibility(curView, 8)
            }
            17 -> {
                val curView = (target as RepostBarSwitcher).getCurView()
                ViewUtils5.setVisibility(curView, 8)
                (target as RepostBarSwitcher).currentFadeAnim?.stopAnimation()
                (target as RepostBarSwitcher).nextFadeAnim?.stopAnimation()
                (target as RepostBarSwitcher).nextAlphaAnim?.start()
            }
            18 -> {
                // swap the current and the next host
                val tempHostRef = (target as RepostBarSwitcher).curHostRef
                (target as RepostBarSwitcher).curHostRef = (target as RepostBarSwitcher).nextHostRef
                (target as RepostBarSwitcher).nextHostRef = tempHostRef
            }
            19 -> {
                val buttonContainer = (target as RepostPanelButtonAssem).buttonContainer
                if (buttonContainer != null) {
                    ViewUtils5.setAlpha(buttonContainer, 1.0f)
                }
            }
            21 -> {
                val buttonContainer = (target as RepostPanelButtonAssem).buttonContainer
                if (buttonContainer != null) {
                    ViewUtils.hide(buttonContainer)
                }
                AbilityRegistry.getAbility(
                    AbilityRegistry.getScope(target as RepostPanelButtonAssem),
                    IButtonEntranceView::class.java,
                    null
                )?.setShown(false)
            }
            23 -> {
                val buttonContainer = (target as RepostPanelButtonAssem).buttonContainer
                if (buttonContainer != null) {
                    ViewUtils5.setAlpha(buttonContainer, 1.0f)
                }
            }
            24 -> {
                val titleView = (target as RepostPanelTitleAssem).titleView
                if (titleView != null) {
                    ViewUtils5.setTextAlpha(titleView, 1.0f)
                }
            }
            26 -> {
                (target as UpvotePanelButtonAssem).refreshButton(true)
            }
            29 -> {
                (target as BubbleView3).setUI(AFwS248S0000000_19.`get$arr$`(832))
            }
            33 -> {
                val target = target as AnimatedViewHolder2
                ViewUtils5.postDelayed(
                    1500L,
                    target.handler,
                    AnimatedRunnable(target, 131)
                )
            }
            34 -> {
                (target as LottieSegmentController).animationView.removeAnimatorListener(this)
            }
            32 -> {
                (target as HighLightFlowAnim).flow.emitValue(Unit)
            }

        }

    }

    override fun onAnimationCancel(animation: Animator?) {
        when (kind) {
            0 -> {
                val slider = (target as CellSlideAnimator).slider
                slider.isEnabled = true
                slider.isScrollable = true
            }
            20-> {
                val buttonContainer = (target as RepostPanelButtonAssem).buttonContainer
                if (buttonContainer != null) {
                    ViewUtils.hide(buttonContainer)
                }
                AbilityRegistry.getAbility(AbilityRegistry.getScope(target as RepostPanelButtonAssem),
                    IButtonEntranceView::class.java,null)?.setShown(false)
            }
            22 -> {
                val buttonContainer = (target as RepostPanelButtonAssem).buttonContainer
                if (buttonContainer != null) {
                    ViewUtils5.setAlpha(buttonContainer, 1.0f)
                }
            }
            25 -> {
                (target as UpvotePanelButtonAssem).refreshButton(true)
            }
            11 -> {
                (target as UpvotePanelButtonAssem).refreshButton(true)
            }
            30 -> {
                val followView = (target as RepostState).followView
                if (followView != null) {
                    ViewUtils5.setVisibility(followView, 0)
                }
                val followView2 = (target as RepostState).followView
                if (followView2 != null) {
                    ViewUtils5.setScale(followView2, 1.0f)
                }
                val statusView = (target as RepostState).statusView
                if (statusView != null) {
                    ViewUtils5.reset(statusView)
                }
            }
            31 -> {
                (target as HighLightFlowAnim).flow.emitValue(Unit)
            }
        }

    }

    override fun onAnimationStart(animation: Animator?) {
        when (kind) {
            2 -> {
                val slider = (target as CellSlideAnimator).slider
                slider.isEnabled = false
                (target as CellSlideAnimator).scrollDisabled = false
            }
            4 -> {
                val slider = (target as CellSlideAnimator).slider
                slider.isScrollable = false
                (target as CellSlideAnimator).scrollDisabled = true
            }
            6, 10 -> {
                (target as Function0<*>)()
            }
            13 -> {
                (target as UpvotePanelButtonAssem).applyState(1)
                val contentView = (target as UpvotePanelButtonAssem).contentView
                if (contentView != null) {
                    ViewUtils5.setAlpha(contentView, 0f)
                }
            }
            15, 16 -> {
                val nextView = (target as RepostBarSwitcher).getNextView()
                ViewUtils5.setVisibility(nextView, 0)
            }
            27 -> {
                val contentView = (target as UpvotePanelButtonAssem).contentView
                if (contentView != null) {
                    ViewUtils5.applyVisibility(0, contentView)
                }
                val contentView2 = (target as UpvotePanelButtonAssem).contentView
                if (contentView2 != null) {
                    ViewUtils5.setAlpha(contentView2, 1f)
                }
            }

            28 -> {
                (target as BubbleView3).setUI(AFwS248S0000000_19.`get$arr$`(833))
            }
        }
    }
}
