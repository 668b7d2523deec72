package app.ui

import app.listeners.ViewSwitchAdapter
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.tiktok.lite.R
import java.text.DateFormat
import java.util.Date
import kotlin.jvm.internal.AFwS210S0000000_29
import kotlin.jvm.internal.AFwS211S0000000_30
import kotlin.jvm.internal.AwS556S0100000_29

class FlashSaleCountdownPresenter(layoutId: Int, viewGroup: ViewGroup) : AtmosphereTagPresenter(layoutId, viewGroup) {
    val offsetPx: Int
    var lastTag: AtmosphereTag? = null
    @JvmField
    val rootLayout: Lazy<ConstraintLayout> = LazyFactory2.createDeferred(AwS556S0100000_29(this, 643))
    @JvmField
    val countdownView: Lazy<TuxTextView> = LazyFactory2.createDeferred(AwS556S0100000_29(this, 640))
    var countAnimator: Animator? = null
    var stockAnimator: Animator? = null
    @JvmField
    val secondsView: Lazy<TuxTextView> = LazyFactory2.createDeferred(AwS556S0100000_29(this, 642))
    val primaryView: Lazy<View> = LazyFactory2.createDeferred(AwS556S0100000_29(this, 636))
    val iconView: Lazy<View> = LazyFactory2.createDeferred(AwS556S0100000_29(this, 613))
    @JvmField
    val stockView: Lazy<TuxTextView> = LazyFactory2.createDeferred(AwS556S0100000_29(this, 644))
    val labelView: Lazy<TextView> = LazyFactory2.createDeferred(AwS556S0100000_29(this, 646))
    val containerView: Lazy<ConstraintLayout> = LazyFactory2.createDeferred(AwS556S0100000_29(this, 638))
    val dateFormat: Lazy<DateFormat> = LazyFactory2.createDeferred(AFwS211S0000000_30.`get$arr$`(658))
    val moveHolder: Lazy<PropertyValuesHolder> = LazyFactory2.createDeferred(AFwS210S0000000_29.`get$arr$`(481))
    val fadeHolder: Lazy<PropertyValuesHolder> = LazyFactory2.createDeferred(AFwS210S0000000_29.`get$arr$`(482))
    var hasCountdownView = hasChildView(R.id.hx0)

    override val priority: Int
        get() = 0

    override fun createShowAnimator(): Animator = ShelfIconAnimatorV2.createSlideAnimator(getRootLayout(), offsetPx)

    override fun createHideAnimator(): Animator {
        ViewUtils5.setAlpha(getRootLayout(), 0.0f)
        return ShelfIconAnimatorV2.createEnterAnimator(getRootLayout(), offsetPx)
    }

    override fun isShowing(): Boolean =
        this.hasCountdownView && getRootLayout().isViewVisible() && !this.isHiding

    override fun setVisible4(visible: Boolean) {
        if (this.hasCountdownView) {
            getRootLayout().setViewVisible(visible)
        }
        if (!visible) {
            this.lastTag = null
        }
    }

    override fun prepareAnimations(time: Long, list: MutableList<Animator>): TagAnimationResult {
        val tagAnimationResult = TagAnimationResult()
        val atmosphereTag = tag
        val count = atmosphereTag?.count ?: 0L
        val inCountdown = 0L < count && count <= (atmosphereTag?.maxCount ?: 0L)
        val atmosphereStock = atmosphereTag?.atmosphereStock
        val hasStock = atmosphereStock != null && atmosphereStock.isInStock && count > 0
        return if (inCountdown || hasStock) {
            if (this.hasCountdownView && getRootLayout().visibility == View.VISIBLE) {
                val switched = animateSwitch(list, hasStock)
                if (switched) {
                    tagAnimationResult.animated = true
                }
                if (hasStock) {
                    bindStockText(!switched)
                } else {
                    bindCountdown(count, !switched)
                }
            } else {
                animateSwitch(null, hasStock)
                if (hasStock) {
                    bindStockText(false)
                } else {
                    bindCountdown(count, false)
                }
                show(time)
                tagAnimationResult.animated = true
            }
            this.lastTag = tag
            tagAnimationResult.handled = true
            tagAnimationResult
        } else {
            if (this.hasCountdownView) {
                hide(count <= 0)
            }
            tag = null
            this.lastTag = null
            tagAnimationResult
        }
    }

    fun animateSwitch(list: MutableList<Animator>?, showStock: Boolean): Boolean {
        val needsSwitch: Boolean
        val view: View
        val outgoing: View
        if (showStock) {
            needsSwitch = iconView.value.visibility != View.VISIBLE
            view = iconView.value
            outgoing = primaryView.value
            DarkModeChecker2.applyBottomMargin(containerView.value, -1)
        } else {
            needsSwitch = primaryView.value.visibility != View.VISIBLE
            view = primaryView.value
            outgoing = iconView.value
            DarkModeChecker2.applyBottomMargin(containerView.value, containerView.value.resources.getDimensionPixelSize(R.dimen.u6))
        }
        if (needsSwitch && list != null) {
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(ObjectAnimator.ofFloat<View>(outgoing, View.TRANSLATION_Y, *floatArrayOf(0.0f, -DimensionUtils.dpToPx(20.0f))), ObjectAnimator.ofFloat<View>(view, View.TRANSLATION_Y, *floatArrayOf(DimensionUtils.dpToPx(20.0f), 0.0f)))
            animatorSet.addListener(ViewSwitchAdapter(view, outgoing, 32))
            list.add(animatorSet)
        } else {
            ViewUtils5.setTranslationY(view, 0.0f)
            ViewUtils5.applyVisibility(0, view)
            ViewUtils5.setTranslationY(outgoing, 0.0f)
            ViewUtils5.applyVisibility(4, outgoing)
        }
        return needsSwitch
    }

    fun getCountdownView(): TuxTextView {
        return this.countdownView.value
    }

    fun getSecondsView(): TuxTextView {
        return this.secondsView.value
    }

    fun getRootLayout(): ConstraintLayout {
        return this.rootLayout.value
    }

    fun getStockView(): TuxTextView {
        return this.stockView.value
    }

    fun bindCountdown(time: Long, animate: Boolean) {
        if (0 >= time || time >= 11000) {
            if (time >= 11000) {
                val running = this.countAnimator
                if (running != null) {
                    running.cancel()
                }
                this.countAnimator = null
                ViewUtils5.setAlphaValue(getSecondsView(), 1f)
                ViewUtils5.setVisibility(getSecondsView(), View.VISIBLE)
                ViewUtils5.setVisibility(getCountdownView(), View.GONE)
                val target: TextView = getSecondsView()
                val format = this.dateFormat.value
                val date = Date(time)
                val dateText = SpannableStringBuilder(format.format(date))
                val length = dateText.length
                try {
                    dateText.setSpan(FontAttrSpan(53, false), 0, length, 17)
                } catch (ignored: Throwable) {
                }
                val length2 = dateText.length
                try {
                    dateText.setSpan(StyleSpan(Typeface.BOLD_ITALIC), 0, length2, 17)
                } catch (ignored: Throwable) {
                }
                target.setText(dateText)
            }
            return
        }
        val spannedTextBuilder = SpannedTextBuilder()
        val secondsPart = SpannedTextBuilder.createPart(time.div(1000).toString(), 103, ThemeAttrResolver2.resolveAttr(R.attr.e5, rootView.context) ?: 0, 0, 0, 3)
        if (secondsPart != null) {
            spannedTextBuilder.addSegment(secondsPart)
        }
        val unitPart = SpannedTextBuilder.createPart("s", 73, ThemeAttrResolver2.resolveAttr(R.attr.e5, rootView.context) ?: 0, 0, 0, 3)
        if (unitPart != null) {
            spannedTextBuilder.addSegment(unitPart)
        }
        if (animate) {
            val running = this.countAnimator
            if (running != null) {
                running.cancel()
            }
            ViewUtils5.setVisibility(getCountdownView(), View.VISIBLE)
            getCountdownView().setPivotX(0.0f)
            getCountdownView().setPivotY(context.resources.getDimension(R.dimen.tc))
            val animatorSet: Animator = (if (getSecondsView().getVisibility() == View.VISIBLE) {
                val sequence = AnimatorSet()
                val fadeOut: Animator = ObjectAnimator.ofFloat<View>(getSecondsView(), View.ALPHA, 1f, 0f).apply { duration = 50 }
                val scaleIn = ObjectAnimator.ofPropertyValuesHolder(getCountdownView(), this.moveHolder.value, this.fadeHolder.value).apply {
                    duration = 400
                    interpolator = InterpolatorFactory3.getInterpolator()
                }
                sequence.playSequentially(fadeOut, scaleIn)
                ViewUtils5.setVisibility(getSecondsView(), View.GONE)
                sequence
            } else {
                ObjectAnimator.ofPropertyValuesHolder(getCountdownView(), this.moveHolder.value, this.fadeHolder.value).apply {
                    duration = 400
                    interpolator = InterpolatorFactory3.getInterpolator()
                }
            })
            animatorSet.start()
            this.countAnimator = animatorSet
        }
        getCountdownView().setText(spannedTextBuilder.build())
    }

    fun bindStockText(animate: Boolean) {
        val atmosphereStock = tag?.atmosphereStock
        val activityStock = atmosphereStock?.activityStock
        val lastStock = lastTag?.atmosphereStock
        if (activityStock == lastStock?.activityStock) {
            val shownText = getStockView().getText().toString().trim()
            val currentStock = tag?.atmosphereStock
            if (shownText == currentStock?.activityStock.toString()) {
                return
            }
        }
        val spannedTextBuilder = SpannedTextBuilder()
        val stockText = "${tag?.atmosphereStock?.activityStock ?: 0} "
        val stockPart = SpannedTextBuilder.createPart(stockText, 53, ThemeAttrResolver2.resolveAttr(R.attr.e5, rootView.context) ?: 0, 0, 0, 3)
        if (stockPart != null) {
            spannedTextBuilder.addSegment(stockPart)
        }
        if (animate) {
            val running = this.stockAnimator
            if (running != null) {
                running.cancel()
            }
            ViewUtils5.setVisibility(getStockView(), View.VISIBLE)
            getStockView().setPivotX(0.0f)
            getStockView().setPivotY(context.resources.getDimension(R.dimen.tc))
            val scaleIn = ObjectAnimator.ofPropertyValuesHolder(getStockView(), this.moveHolder.value, this.fadeHolder.value).apply {
                duration = 400
                interpolator = InterpolatorFactory3.getInterpolator()
            }
            ViewUtils5.startAnimator(scaleIn)
            this.stockAnimator = scaleIn
        }
        getStockView().setText(spannedTextBuilder.build())
        if (!animate) {
            val labelBuilder = SpannedTextBuilder()
            val labelPart = SpannedTextBuilder.createPart(context.getString(R.string.iy5), 53, ThemeAttrResolver2.resolveAttr(R.attr.e5, rootView.context) ?: 0, 0, 0, 3)
            if (labelPart != null) {
                labelBuilder.addSegment(labelPart)
            }
            labelView.value.setText(labelBuilder.build())
        }
    }

    init {
        this.offsetPx = context.resources.getDimensionPixelOffset(R.dimen.tr)
    }
}
