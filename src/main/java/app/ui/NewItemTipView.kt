/*
 * A tip view that starts hidden, shows a hint and an item name with an enter animation when bound,
 * and hides again with or without an exit animation. bindPromote fills the two text views, makes
 * the view VISIBLE (0), animates the container and background in, and may play the twinkle.
 * setPromoteDismissed either animates them out and leaves HideAnimationListener2 to hide the view
 * and call the callback, or hides and calls back at once. Child views are read through getters
 * backed by LazyFactory2 holders.
 */
package app.ui

import X._154m
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS135S0400000_13
import kotlin.jvm.internal.AwS555S0100000_28

// New item tip view
class NewItemTipView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PromoteView(context, attrs, defStyleAttr) {
    /**
     * Each holder is built from AwS555S0100000_28 with this view and its own number, and the
     * getter below returns its value.
     */
    private val newItemContainerLazy = LazyFactory2.lazy(AwS555S0100000_28(this, 1287))
    private val newItemContainer: View
        get() = newItemContainerLazy.value
    private val bgViewLazy = LazyFactory2.lazy(AwS555S0100000_28(this, 1286))
    private val bgView: View
        get() = bgViewLazy.value
    private val twinkleLazy = LazyFactory2.lazy(AwS555S0100000_28(this, 1290))
    private val twinkle: _154m
        get() = twinkleLazy.value
    private val tvHintLazy = LazyFactory2.lazy(AwS555S0100000_28(this, 1288))
    private val tvHint: TuxTextView
        get() = tvHintLazy.value
    private val tvItemNameLazy = LazyFactory2.lazy(AwS555S0100000_28(this, 1289))
    private val tvItemName: TuxTextView
        get() = tvItemNameLazy.value

    /**
     * Inflates R.layout.u1 into this view, then starts INVISIBLE (4) rather than GONE, so the view
     * keeps its layout space until bound.
     */
    init {
        ViewUtils5.inflate(R.layout.u1, ViewUtils5.getLayoutInflater(context), this)
        val oldVisibility = visibility
        visibility = 4
        AttachInfoRecomputeHelper.recomputeAttachInfo(oldVisibility, 4, this)
    }

    override fun setPromoteDismissed(function: Function0<Unit>, animate: Boolean) {
        // The exit animation runs only when animation was requested and the view is VISIBLE (0);
        // otherwise it hides at once, so the callback fires on both paths.
        if (animate && visibility == 0) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.gj)
            animation.interpolator = InterpolatorFactory.cubicBezier(0.42f, 0.0f, 1.0f, 1.0f)
            // The function must be an AwS135S0400000_13 instance, or this cast throws
            // ClassCastException.
            animation.setAnimationListener(HideAnimationListener2(this, function as AwS135S0400000_13))
            // The container and background share one Animation object, so they move in step.
            newItemContainer.startAnimation(animation)
            bgView.startAnimation(animation)
        } else {
            val oldVisibility = visibility
            visibility = 4
            AttachInfoRecomputeHelper.recomputeAttachInfo(oldVisibility, 4, this)
            (function as AwS135S0400000_13).invoke()
        }
    }

    override fun bindPromote(u: PromoteConfig2, view: View) {
        tvHint.text = u.hintText
        tvItemName.text = u.itemName
        // Each text view is shown (0) only if its text is non-empty according to StringParser;
        // otherwise it is GONE (8) and takes no space.
        ViewUtils5.setVisibility(tvHint, if (StringParser.isNotEmpty(u.hintText)) 0 else 8)
        ViewUtils5.setVisibility(tvItemName, if (StringParser.isNotEmpty(u.itemName)) 0 else 8)
        val oldVisibility = visibility
        visibility = 0
        AttachInfoRecomputeHelper.recomputeAttachInfo(oldVisibility, 0, this)
        // On every bind, the twinkle is resized to a 52 dp square, converted to pixels.
        val layoutParams = twinkle.layoutParams
        layoutParams.width = DimensionUtils2.toPixels(DpConverter2.dp(52))
        layoutParams.height = DimensionUtils2.toPixels(DpConverter2.dp(52))
        ViewUtils5.setLayoutParams(twinkle, layoutParams)
        val animation = AnimationUtils.loadAnimation(context, R.anim.gi)
        animation.interpolator = InterpolatorFactory.cubicBezier(0.42f, 0.0f, 1.0f, 1.0f)
        // Layer type 0 is View.LAYER_TYPE_NONE, so both views animate without an offscreen layer.
        ViewUtils5.setLayerType(0, newItemContainer)
        ViewUtils5.setLayerType(0, bgView)
        newItemContainer.startAnimation(animation)
        bgView.startAnimation(animation)
        // The twinkle plays only when the config's playTwinkle flag is set.
        if (u.playTwinkle) {
            twinkle.playAnimation()
        }
    }
}
