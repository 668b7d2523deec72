package Y

import app.ui.AbilityRegistry
import app.ui.AiLiveItemHolder
import app.ui.AnimationEndHelper
import app.ui.AttachInfoRecomputeHelper
import app.ui.BulletinAnimationHost
import app.ui.CellTagHelper
import app.ui.CoinFloatingView
import app.ui.CoinGlowHost
import app.ui.ComponentHolder9
import app.ui.ConfirmBottomView
import app.ui.ContextResolver
import app.ui.DimensionUtils2
import app.ui.DpConverter2
import app.ui.InterpolatorFactory3
import app.ui.LayoutParamsUtils
import app.ui.OptionPanelView
import app.ui.ShadowColors
import app.ui.ToggleViewHolder3
import app.ui.ViewUtils5
import app.ui.ViewVisibilityUtils2
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageInteractionAssem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinEmojiCell
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAnimationAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS264S0000000_28
import kotlin.jvm.internal.AwS38S0001000_28

// Shared animator listener; tag selects which behaviour runs for the target.
class ALAdapterS23S0100000_28(
    var target: Any?,
    val tag: Int,
) : AnimatorListenerAdapter() {
    private fun onAnimationCancel0(animator: Animator) {
        (target as BulletinPageInteractionAssem).anchorView = null
    }

    private fun onAnimationCancel1(animator: Animator) {
        super.onAnimationCancel(animator)
        with(target as CoinGlowHost) {
            glowPaint.color = ShadowColors.SHADOW_COLOR
        }
    }

    private fun onAnimationCancel2(animator: Animator) {
        val coinIconView: TuxIconView = (target as CoinFloatingView).coinIconView
        val coinView = target as CoinFloatingView
        ViewUtils5.setRotationY(coinIconView, 0f)
        val drawable: Drawable? = coinView.coinDrawable
        if (drawable != null) {
            drawable.setBounds(
                0, 0,
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(32)),
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(32)),
            )
            coinIconView.setImageDrawable(drawable)
        }
        LayoutParamsUtils.update(coinIconView, AFwS264S0000000_28.`get$arr$`(287))
    }

    private fun onAnimationCancel3(animator: Animator) {
        super.onAnimationCancel(animator)
        ViewUtils5.updateVisibility(8, (target as CoinFloatingView).coinHintContainer)
        (target as CoinFloatingView).applyVisibility()
        (target as CoinFloatingView).isClickable = true
    }

    private fun onAnimationCancel4(animator: Animator) {
        val coinIconView: TuxIconView = (target as CoinFloatingView).coinIconView
        val coinView = target as CoinFloatingView
        ViewUtils5.setRotationY(coinIconView, 0f)
        val drawable: Drawable? = coinView.coinDrawable
        if (drawable != null) {
            drawable.setBounds(
                0, 0,
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(32)),
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(32)),
            )
            coinIconView.setImageDrawable(drawable)
        }
        LayoutParamsUtils.update(coinIconView, AFwS264S0000000_28.`get$arr$`(289))
    }

    private fun onAnimationCancel5(animator: Animator) {
        (target as ComponentHolder9).setTextVisible(4)
        val paint: Paint? = (target as ComponentHolder9).textPaint
        if (paint != null) {
            paint.alpha = 255
        }
        super.onAnimationCancel(animator)
    }

    private fun onAnimationCancel6(animator: Animator) {
        super.onAnimationCancel(animator)
        ViewVisibilityUtils2.setVisible((target as AiLiveItemHolder).toggleView(), false)
        ViewUtils5.setAlpha((target as AiLiveItemHolder).fadeView(), 1f)
    }

    private fun onAnimationEnd0(animator: Animator) {
        (target as BulletinPageInteractionAssem).anchorView = null
    }

    private fun onAnimationEnd1(animator: Animator) {
        AnimationEndHelper.end(target as BulletinAnimationHost)
    }

    private fun onAnimationEnd2(animator: Animator) {
        AnimationEndHelper.end((target as BulletinPageInteractionAssem).getToolbarView())
    }

    private fun onAnimationEnd3(animator: Animator) {
        AnimationEndHelper.end((target as BulletinPageInteractionAssem).getBottomView())
    }

    private fun onAnimationEnd4(animator: Animator) {
        val layout: FrameLayout? = (target as BulletinPageInteractionAssem).overlayLayout
        if (layout != null) {
            ViewUtils5.hide(layout)
        }
    }

    private fun onAnimationEnd5(animator: Animator) {
        (target as BulletinPageInteractionAssem).getListItemView().state.update(null)
    }

    private fun onAnimationEnd6(animator: Animator) {
        super.onAnimationEnd(animator)
        with(target as CoinGlowHost) {
            glowPaint.color = ShadowColors.SHADOW_COLOR
        }
    }

    private fun onAnimationEnd7(animator: Animator) {
        val coinIconView: TuxIconView = (target as CoinFloatingView).coinIconView
        val coinView = target as CoinFloatingView
        val size = DimensionUtils2.roundToInt(DpConverter2.dpToPx(32))
        val drawable: Drawable? = coinView.coinDrawable
        if (drawable != null) {
            drawable.setBounds(0, 0, size, size)
            coinIconView.setImageDrawable(drawable)
        }
        LayoutParamsUtils.update(coinIconView, AwS38S0001000_28(size, 12))
        val owner = target as CoinFloatingView
        val flipAnimator = ValueAnimator.ofFloat(90f, 0f)
        val host = target as CoinFloatingView
        flipAnimator.duration = 300L
        flipAnimator.interpolator = InterpolatorFactory3.getInterpolator()
        flipAnimator.addUpdateListener(AUListenerS261S0100000_28(host, 24))
        flipAnimator.addListener(AAListenerS322S0100000_28(host, 1))
        owner.flipAnimator = flipAnimator
        (target as CoinFloatingView).flipAnimator?.start()
    }

    private fun onAnimationEnd8(animator: Animator) {
        ViewUtils5.updateVisibility(8, (target as CoinFloatingView).coinHintContainer)
        (target as CoinFloatingView).applyVisibility()
        (target as CoinFloatingView).isClickable = true
    }

    private fun onAnimationEnd9(animator: Animator) {
        val coinIconView: TuxIconView = (target as CoinFloatingView).coinIconView
        val coinView = target as CoinFloatingView
        val size = DimensionUtils2.roundToInt(DpConverter2.dpToPx(32))
        val drawable: Drawable? = coinView.alternateDrawable
        if (drawable != null) {
            drawable.setBounds(0, 0, size, size)
            coinIconView.setImageDrawable(drawable)
        }
        LayoutParamsUtils.update(coinIconView, AwS38S0001000_28(size, 16))
        val owner = target as CoinFloatingView
        val flipAnimator = ValueAnimator.ofFloat(-90f, 0f)
        val host = target as CoinFloatingView
        flipAnimator.duration = 300L
        flipAnimator.interpolator = InterpolatorFactory3.getInterpolator()
        flipAnimator.addUpdateListener(AUListenerS261S0100000_28(host, 29))
        flipAnimator.addListener(AAListenerS322S0100000_28(host, 3))
        owner.flipAnimator = flipAnimator
        (target as CoinFloatingView).flipAnimator?.start()
    }

    private fun onAnimationEnd10(animator: Animator) {
        (target as ComponentHolder9).setTextVisible(4)
        val paint: Paint? = (target as ComponentHolder9).textPaint
        if (paint != null) {
            paint.alpha = 255
        }
        super.onAnimationEnd(animator)
    }

    private fun onAnimationEnd11(animator: Animator) {
        ViewUtils5.setVisibility(0, (target as ConfirmBottomView).binding.cancelButton)
    }

    private fun onAnimationEnd12(animator: Animator) {
        val cell = target as BulletinEmojiCell
        val emojiView: TuxTextView = cell.emojiTextView ?: return
        val containerView: ViewGroup = cell.containerView ?: return
        val resolver: ContextResolver = CellTagHelper.getCellTag(target as BulletinEmojiCell) ?: return
        val ability = AbilityRegistry.getAbility(
            resolver,
            BulletinEmojiAnimationAbility::class.java,
            null,
        )
            ?: return
        val item = (target as BulletinEmojiCell).item as BulletinEmojiItem?
        val emoji = item?.emoji ?: ""
        ability.playEmojiAnimation(emoji, emojiView, containerView, null)
    }

    private fun onAnimationEnd13(animator: Animator) {
        super.onAnimationEnd(animator)
        ViewVisibilityUtils2.setVisible((target as AiLiveItemHolder).toggleView(), false)
        ViewUtils5.setAlpha((target as AiLiveItemHolder).fadeView(), 1f)
    }

    private fun onAnimationEnd14(animator: Animator) {
        ViewUtils5.setViewVisibility((target as ToggleViewHolder3).getImageView(), 8)
    }

    private fun onAnimationEnd15(animator: Animator) {
        ViewUtils5.setImageVisibility(8, (target as ToggleViewHolder3).iconViewLazy.value as ImageView)
    }

    private fun onAnimationStart0(animator: Animator) {
        super.onAnimationStart(animator)
        with(target as CoinGlowHost) {
            glowPaint.color = 0
        }
    }

    private fun onAnimationStart1(animator: Animator) {
        super.onAnimationStart(animator)
        val view: View = target as OptionPanelView
        val visibility = view.visibility
        view.visibility = View.VISIBLE
        AttachInfoRecomputeHelper.onVisibilityChanged(visibility, 0, view)
    }

    private fun onAnimationStart2(animator: Animator) {
        ViewUtils5.setVisibility(4, (target as ConfirmBottomView).binding.cancelButton)
    }

    private fun onAnimationStart3(animator: Animator) {
        val item = (target as BulletinEmojiCell).item as BulletinEmojiItem?
        if (item != null) {
            item.isNew = false
        }
    }

    private fun onAnimationStart4(animator: Animator) {
        val view = target as View
        view.background = view.context.resources.getDrawable(R.drawable.abs)
    }

    private fun onAnimationStart5(animator: Animator) {
        super.onAnimationStart(animator)
        ViewVisibilityUtils2.setVisible((target as AiLiveItemHolder).toggleView(), true)
        ViewUtils5.setAlpha((target as AiLiveItemHolder).fadeView(), 0f)
    }

    override fun onAnimationCancel(animator: Animator) = when (tag) {
        0 -> onAnimationCancel0(animator)
        6 -> onAnimationCancel1(animator)
        7 -> onAnimationCancel2(animator)
        8 -> onAnimationCancel3(animator)
        9 -> onAnimationCancel4(animator)
        10 -> onAnimationCancel5(animator)
        15 -> onAnimationCancel6(animator)
        else -> super.onAnimationCancel(animator)
    }

    override fun onAnimationEnd(animator: Animator) = when (tag) {
        0 -> onAnimationEnd0(animator)
        1 -> onAnimationEnd1(animator)
        2 -> onAnimationEnd2(animator)
        3 -> onAnimationEnd3(animator)
        4 -> onAnimationEnd4(animator)
        5 -> onAnimationEnd5(animator)
        6 -> onAnimationEnd6(animator)
        7 -> onAnimationEnd7(animator)
        8 -> onAnimationEnd8(animator)
        9 -> onAnimationEnd9(animator)
        10 -> onAnimationEnd10(animator)
        12 -> onAnimationEnd11(animator)
        13 -> onAnimationEnd12(animator)
        15 -> onAnimationEnd13(animator)
        16 -> onAnimationEnd14(animator)
        17 -> onAnimationEnd15(animator)
        else -> super.onAnimationEnd(animator)
    }

    override fun onAnimationStart(animator: Animator) = when (tag) {
        6 -> onAnimationStart0(animator)
        11 -> onAnimationStart1(animator)
        12 -> onAnimationStart2(animator)
        13 -> onAnimationStart3(animator)
        14 -> onAnimationStart4(animator)
        15 -> onAnimationStart5(animator)
        else -> super.onAnimationStart(animator)
    }
}
