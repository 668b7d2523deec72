package app.ui

import anim.IndexedAnimatorListenerAdapter
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.keva.Keva
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereResource
import com.ss.android.ugc.tiktok.lite.R
import java.text.DateFormat
import java.util.Date
import kotlin.jvm.internal.AFwS210S0000000_29
import kotlin.jvm.internal.AFwS211S0000000_30
import kotlin.jvm.internal.AwS556S0100000_29

class FlashSaleTagHolder(layoutRes: Int, group: ViewGroup) : AtmosphereItemPresenter(group, layoutRes) {

    override val priority: Int
        get() = 0

    val containerLazy = lazy(AwS556S0100000_29(this, 594))
    val countTextLazy = lazy(AwS556S0100000_29(this, 588))
    val dateTextLazy = lazy(AwS556S0100000_29(this, 590))
    val primaryViewLazy = lazy(AwS556S0100000_29(this, 585))
    val secondaryViewLazy = lazy(AwS556S0100000_29(this, 571))
    val stockTextLazy = lazy(AwS556S0100000_29(this, 565))
    val hintTextLazy = lazy(AwS556S0100000_29(this, 566))
    val iconViewLazy = lazy(AwS556S0100000_29(this, 592))
    val backgroundViewLazy = lazy(AwS556S0100000_29(this, 587))

    val dateFormatLazy = lazy(AFwS211S0000000_30.`get$arr$`(642))

    val pulseHolderLazy = lazy(AFwS210S0000000_29.`get$arr$`(470))
    val fadeHolderLazy = lazy(AFwS210S0000000_29.`get$arr$`(471))

    var hasInflatedChild: Boolean = hasChildView(R.id.hx0)

    var currentTag: AtmosphereTag? = null
    var countAnimator: Animator? = null
    var stockAnimator: Animator? = null

    val tagIconSize: Int = context.resources.getDimensionPixelOffset(R.dimen.tr)

    override fun onVisibleChanged(v: Boolean) {
        if (hasInflatedChild) {
            FadeableTaggedView.setViewVisible(containerView, v)
        }
        if (!v) currentTag = null
    }

    override fun createShowAnimator(): Animator {
        ViewUtils.setAlpha(containerView, 0f)
        return ShelfIconAnimator.createEnterAnimator(containerView, tagIconSize, null, 12)
    }

    override fun createHideAnimator(): Animator {
        return ShelfIconAnimator.createExitAnimator(containerView, tagIconSize)
    }

    override fun isShowing(): Boolean {
        return hasInflatedChild && FadeableTaggedView.isViewVisible(containerView) && !isHiding
    }

    override fun bindData(timestamp: Long, pendingAnimations: MutableList<Animator>?): AnimationResult {
        val tag = item as? AtmosphereTag
        val result = AnimationResult()

        val flashTag = item as? AtmosphereTag
        if (flashTag != null) {
            val resourceType = flashTag.tagType
            // Memory cache first, then the JSON kept in Keva.
            var resourceTag: FlashSaleAtmosphereResource?
            try {
                val cache = FlashSaleResourceCache.memoryCache
                resourceTag = cache[resourceType]
                if (resourceTag != null) {
                    PaymentLogger.logInfo(ResourceLogMessage(resourceType, 12))
                } else {
                    val key = FlashSaleResourceCache.cacheKey(resourceType)
                    val json = Keva.getRepo("flash_sale_resource_cache").getString(key, null)
                    if (json.isNullOrEmpty()) {
                        PaymentLogger.logWarn(ResourceLogMessage(resourceType, 13))
                        resourceTag = null
                    } else {
                        val parsed = FlashSaleResourceCache.jsonParser.fromJson(
                            json,
                            FlashSaleAtmosphereResource::class.java
                        )
                        resourceTag = parsed
                        cache.put(resourceType, parsed)
                        PaymentLogger.logInfo(ResourceLogMessage(resourceType, 14))
                    }
                }
            } catch (e: Exception) {
                PaymentLogger.logError(ErrorLogMessage(e, 171))
                resourceTag = null
            }
            val tagImage = resourceTag?.tagImage
            if (tagImage != null) {
                ImageOptimizer.loadImageInto(
                    ImageScene.LIVE_POP_CARD_LIVE_FLASH_SALE_ICON,
                    iconViewLazy.value as SmartImageView,
                    tagImage.url
                )
            } else {
                (iconViewLazy.value as FlashSaleIconView).setImageResource(R.drawable.bn6)
            }
            val gradientColors = resourceTag?.backgroundGradientColors
            if (gradientColors != null && gradientColors.size >= 3) {
                try {
                    val colors = intArrayOf(
                        ColorParser.parseColor(gradientColors[0]),
                        ColorParser.parseColor(gradientColors[1]),
                        ColorParser.parseColor(gradientColors[2])
                    )
                    val drawable = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        setColors(colors)
                        setGradientCenter(0.65f, 0.65f)
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                    }
                    backgroundView.background = drawable
                } catch (e: Exception) {
                    PaymentLogger.logError(ErrorLogMessage(e, 160))
                    backgroundView.setBackgroundResource(R.drawable.bn5)
                }
            } else {
                backgroundView.setBackgroundResource(R.drawable.bn5)
            }
        }

        var countValue = 0L
        var hasCountdown = false
        var stockOnly = false

        if (tag != null) {
            countValue = tag.count
            hasCountdown = countValue > 0L && countValue <= tag.limit && tag.sortOrder == 0

            val hasValidStock = tag.stock?.isInStock() == true && countValue > 0L && tag.sortOrder == 0

            if (hasCountdown || hasValidStock) {
                stockOnly = hasValidStock

                if (!hasInflatedChild || containerView.visibility != View.VISIBLE) {
                    animateSwitch(null, stockOnly)
                    if (stockOnly) {
                        updateStockText(false)
                    } else {
                        showCountdownOrDate(countValue, false)
                    }
                    showAt(timestamp)
                    result.animated = true
                } else {
                    val animated = animateSwitch(pendingAnimations, stockOnly)
                    if (animated) {
                        result.animated = true
                    }
                    if (stockOnly) {
                        updateStockText(!animated)
                    } else {
                        showCountdownOrDate(countValue, !animated)
                    }
                }

                currentTag = tag
                result.consumed = true
                return result
            }
        }

        if (hasInflatedChild) {
            setVisible(false, null)
        }
        item = null
        currentTag = null
        return result
    }

    fun animateSwitch(
        pendingAnimations: MutableList<Animator>?,
        forStock: Boolean
    ): Boolean {
        val shouldShowStock = forStock

        val hasChanged = if (shouldShowStock) {
            (secondaryViewLazy.value as View).visibility != View.VISIBLE
        } else {
            (primaryViewLazy.value as View).visibility != View.VISIBLE
        }

        val target: View
        val current: View

        if (shouldShowStock) {
            target = secondaryViewLazy.value as View
            current = primaryViewLazy.value as View
            LayoutParamsUtils.applySize(backgroundView, -1)
        } else {
            target = primaryViewLazy.value as View
            current = secondaryViewLazy.value as View
            val padding = backgroundView.resources.getDimensionPixelSize(R.dimen.u6)
            LayoutParamsUtils.applySize(backgroundView, padding)
        }

        if (hasChanged && pendingAnimations != null) {
            val set = AnimatorSet()
            val animators = ArrayList<Animator>()
            animators.add(
                ObjectAnimator.ofFloat(current, View.TRANSLATION_Y, 0f, -DimensionUtils.dp(20f))
            )
            animators.add(
                ObjectAnimator.ofFloat(
                    target,
                    View.TRANSLATION_Y,
                    DimensionUtils.dp(20f),
                    0f
                )
            )
            set.playTogether(*animators.toTypedArray())
            set.addListener(IndexedAnimatorListenerAdapter(target, current, 31))
            pendingAnimations.add(set)
        } else {
            ViewUtils.setTranslationY(target, 0f)
            ViewUtils.applyVisibility(View.VISIBLE, target)
            ViewUtils.setTranslationY(current, 0f)
            ViewUtils.applyVisibility(View.INVISIBLE, current)
        }

        return hasChanged
    }

    val backgroundView: View
        get() = backgroundViewLazy.value as View

    val countText: TuxTextView
        get() = countTextLazy.value as TuxTextView

    val dateText: TuxTextView
        get() = dateTextLazy.value as TuxTextView

    val containerView: ConstraintLayout
        get() = containerLazy.value as ConstraintLayout

    val stockText: TuxTextView
        get() = stockTextLazy.value as TuxTextView

    fun showCountdownOrDate(countValue: Long, animate: Boolean) {
        if (countValue > 0L && countValue < 11000L) {
            val hintString = SpannedTextBuilder()
            val s = (countValue / 1000).toString()
            val numberSpan = SpannedTextBuilder.createPart(
                s,
                103,
                ThemeAttrs.resolveColor(R.attr.e5, itemView.context) ?: 0,
                0,
                0,
                3
            )
            if (numberSpan != null) {
                hintString.addSegment(numberSpan)
            }
            val unitSpan = SpannedTextBuilder.createPart(
                "s",
                73,
                ThemeAttrs.resolveColor(R.attr.e5, itemView.context) ?: 0,
                0,
                0,
                3
            )
            if (unitSpan != null) {
                hintString.addSegment(unitSpan)
            }
            if (animate) {
                countAnimator?.cancel()
                ViewUtils.setViewVisibility(countText, View.VISIBLE)
                countText.pivotX = 0f
                countText.pivotY = context.resources.getDimension(R.dimen.tc)

                countAnimator = if (dateText.visibility == View.VISIBLE) {
                    val animator = AnimatorSet()
                    animator.playSequentially(
                        mutableListOf<Animator>(
                            ObjectAnimator.ofFloat(
                                dateText,
                                View.ALPHA,
                                1f,
                                0f
                            ).apply {
                                duration = 50L
                            },
                            ObjectAnimator.ofPropertyValuesHolder(
                                countText,
                                pulseHolderLazy.value as PropertyValuesHolder,
                                fadeHolderLazy.value as PropertyValuesHolder
                            )
                                .apply {
                                    duration = 400L
                                    interpolator = Interpolators.defaultInterpolator()
                                }
                        )
                    )
                    ViewUtils.setViewVisibility(dateText, View.GONE)
                    animator
                } else {
                    ObjectAnimator.ofPropertyValuesHolder(
                        countText,
                        pulseHolderLazy.value as PropertyValuesHolder,
                        fadeHolderLazy.value as PropertyValuesHolder
                    ).apply {
                        duration = 400L
                        interpolator = Interpolators.defaultInterpolator()
                    }
                }
                countAnimator?.start()
            }
            countText.text = hintString.build()
        } else if (countValue >= 11000L) {
            countAnimator?.cancel()
            countAnimator = null
            ViewUtils.applyAlpha(dateText, 1f)
            ViewUtils.setViewVisibility(dateText, View.VISIBLE)
            ViewUtils.setViewVisibility(countText, View.GONE)

            val dtText: TextView = dateText
            dtText.text = SpannableStringBuilder(
                (dateFormatLazy.value as DateFormat).format(Date(countValue))
            ).apply {
                val fontSpan = FontAttrSpan(
                    53,
                    false
                )
                // A span that cannot be applied is skipped.
                try {
                    setSpan(
                        fontSpan,
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                }
                val styleSpan = StyleSpan(Typeface.BOLD_ITALIC)
                try {
                    setSpan(
                        styleSpan,
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                }
            }
        }
    }

    fun updateStockText(animate: Boolean) {
        val tag = item as? AtmosphereTag
        val newStock = tag?.stock?.activityStock
        if (newStock == currentTag?.stock?.activityStock) {
            val shownStock = stockText.text.toString().trim()
            if (shownStock == tag?.stock?.activityStock.toString()) {
                return
            }
        }
        val stockSpanString = SpannedTextBuilder()
        val formatted = "${tag?.stock?.activityStock ?: 0} "
        val stockSpannable2 = SpannedTextBuilder.createPart(
            formatted,
            53,
            ThemeAttrs.resolveColor(R.attr.e5, itemView.context) ?: 0,
            0,
            0,
            3
        )
        if (stockSpannable2 != null) {
            stockSpanString.addSegment(stockSpannable2)
        }
        if (animate) {
            stockAnimator?.cancel()
            ViewUtils.setViewVisibility(stockText, View.VISIBLE)
            stockText.pivotX = 0f
            stockText.pivotY = context.resources.getDimension(R.dimen.tc)

            stockAnimator = ObjectAnimator.ofPropertyValuesHolder(
                stockText,
                pulseHolderLazy.value as PropertyValuesHolder,
                fadeHolderLazy.value as PropertyValuesHolder
            ).apply {
                duration = 400L
                interpolator = Interpolators.defaultInterpolator()
                ViewUtils.startAnimator(this)
            }
        }
        stockText.text = stockSpanString.build()

        if (!animate) {
            val hintString = SpannedTextBuilder()
            val hintText = context.getString(R.string.iy5)
            val hintSpannable = SpannedTextBuilder.createPart(
                hintText,
                53,
                ThemeAttrs.resolveColor(R.attr.e5, itemView.context) ?: 0,
                0,
                0,
                3
            )
            if (hintSpannable != null) {
                hintString.addSegment(hintSpannable)
            }
            (hintTextLazy.value as TextView).text = hintString.build()
        }
    }
}
