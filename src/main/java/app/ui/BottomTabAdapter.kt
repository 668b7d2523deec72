package app.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.lambda.DelayedRunnable
import app.lambda.TouchListener
import app.lambda.UpdateListener
import app.lambda.ViewPostRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS34S0301000_5
import kotlin.jvm.internal.AwS532S0100000_5

class BottomTabAdapter(val host: HostActivity) : ItemClickHandler() {

    var bindCallback: LambdaBase? = null

    companion object {
        @JvmStatic
        fun startIconAnimations(item: BottomBarItem, itemHolder: StickerItemViewHolder) {
            val animatorSet = item.getExtra("key_view_anim") as AnimatorSet?
            animatorSet?.let { animationSet ->
                val view = itemHolder.itemView.findViewById<View>(R.id.kn4)
                for (anim in animationSet.childAnimations) {
                    if (anim is ValueAnimator) {
                        anim.addUpdateListener(UpdateListener(view, 39))
                    }
                }
                animationSet.start()
            }
        }

        @JvmStatic
        fun shouldShowCaption(tag: String?): Boolean =
            tag == "bottom_item_root_caption" && !BottomBarSizes.isDeviceTypeEnabled()
    }

    public override fun bindItem(i: Int, holder: RecyclerView.ViewHolder, item: BottomBarItem) {
        val itemHolder = holder as StickerItemViewHolder

        // Measure caption widths that are not known yet
        if (!StickerItemViewHolder.isBottomBarStyleEnabled()) {
            for (barItem in this.items) {
                if (barItem.captionWidth <= 0 && !barItem.caption.isNullOrEmpty()) {
                    val caption = barItem.caption
                    val captionWidth = if (caption == null) {
                        0
                    } else {
                        val textPaint = TextPaint()
                        textPaint.textSize = 11f
                        textPaint.typeface =
                            TypefaceFactory2.create(0f, 500, 17f, 0f, 16f, 0f, 0, null, 224)
                        DensityUtils5.toPx(textPaint.measureText(caption, 0, caption.length))
                    }
                    barItem.captionWidth = captionWidth
                }
            }
        }

        if (itemHolder.getIconSizePx() != 0) {
            val layoutParams = itemHolder.itemView.layoutParams
            layoutParams.height = DensityUtils5.toPx(itemHolder.getIconSizePx().toFloat())
            ViewUtils5.setLayoutParams(itemHolder.itemView, layoutParams)
        }

        itemHolder.itemView.setTag(R.id.wcv, item.tag)
        val caption = item.caption
        if (caption != null) {
            itemHolder.label.text = caption
            val minWidth = when (BottomBarSizes.getDeviceType()) {
                1, 2, 3 -> 90
                else -> null
            } ?: 60
            val screenSizeClass = BottomBarSizes.getScreenSizeClass(itemHolder.getScreenWidth())
            val maxLines = when (BottomBarSizes.getDeviceType()) {
                1, 2, 3 -> when (screenSizeClass) {
                    BarSizeClass.SMALL -> 56
                    BarSizeClass.NORMAL -> 58
                    BarSizeClass.WIDE -> 66
                }

                else -> 60
            }

            val screenSizeClass2 = BottomBarSizes.getScreenSizeClass(itemHolder.getScreenWidth())
            val minLines = when (BottomBarSizes.getDeviceType()) {
                1, 2, 3 -> when (screenSizeClass2) {
                    BarSizeClass.SMALL -> 3
                    BarSizeClass.NORMAL -> 4
                    BarSizeClass.WIDE -> 5
                }

                else -> 0
            }
            val maxWidthPx: Int = DensityUtils5.toPx(maxLines.toFloat())
            val minWidthPx: Int = DensityUtils5.toPx(minWidth.toFloat())
            itemHolder.label.minTextSize = 8f
            val textSplitter = TextSplitter.INSTANCE
            val paint = itemHolder.titlePaint
            val text = item.caption.toString()
            val words = text.split(" ")
            val textWidth = paint.measureText(text).toInt()
            val measured = if (textWidth < maxWidthPx) {
                Pair(textWidth, 1)
            } else if (words.size > 1 && textWidth > minWidthPx) {
                Pair(textWidth, 2)
            } else {
                Pair(textWidth, 1)
            }

            val hintState = item.hintState
            val hasHintIcon = hintState != null && hintState.isActive &&
                (item.hintConfig?.hintType == "dot" || item.hintConfig?.hintType == "icon_selected_icon")

            if (StickerItemViewHolder.isBottomBarStyleEnabled()) {
                val labelMaxWidthPx: Int = DensityUtils5.toPx(minWidth.toFloat())
                val labelMinWidthPx: Int = DensityUtils5.toPx(maxLines.toFloat())
                val measuredWidth = measured.first
                val captionText = item.caption?.toString()
                val labelView = itemHolder.label
                val labelText = captionText.toString()
                val labelPaint = itemHolder.titlePaint
                val splitter = CaptionSplitter(textSplitter)
                var labelWidth = labelPaint.measureText(labelText).toInt()
                val hasSpace = labelText.contains(' ')
                if (!hasHintIcon && hasSpace && labelWidth > labelMaxWidthPx) {
                    // Wrap the caption onto two lines
                    val splitResult = splitter.invoke(labelText, labelPaint, labelMaxWidthPx) as Pair<*, *>
                    val firstLine = splitResult.first as String
                    labelWidth = (splitResult.second as Number).toInt()
                    labelView.text = firstLine
                    labelView.setMaxLines(2)
                } else {
                    labelView.setMaxLines(1)
                }
                if (labelMinWidthPx > 0 && labelMaxWidthPx > 0 && labelMaxWidthPx > labelMinWidthPx) {
                    labelWidth = MathUtils4.clamp(labelWidth, labelMinWidthPx, labelMaxWidthPx)
                }
                val layoutParams = labelView.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.width = labelWidth
                    ViewUtils5.applyMarginLayoutParams(labelView, layoutParams)
                }
                if (BottomBarSizes.getDeviceType() == 1 || BottomBarSizes.getDeviceType() == 3) {
                    val background = GradientDrawableBuilder().apply {
                        fillColorRes = R.attr.yq
                        cornerRadius = DpConverter2.dpToPx(10)
                        width =
                            maxOf(measuredWidth, maxWidthPx) + DimensionUtils2.roundPx(DpConverter2.dpToPx(minLines * 2))
                        height = DimensionUtils2.roundPx(DpConverter2.dpToPx(itemHolder.getIconSizePx()))
                    }.build(itemHolder.context)
                    itemHolder.itemView.background = background
                }
            } else if (minWidth != 0) {
                itemHolder.label.maxWidth = if (item.tag == "bottom_item_add_video_animation") {
                    DensityUtils5.toPx(70f)
                } else {
                    DensityUtils5.toPx(minWidth.toFloat())
                }
            }

            if (maxLines != 0) {
                itemHolder.label.minWidth = DensityUtils5.toPx(maxLines.toFloat())
            }

            if (!StickerItemViewHolder.isBottomBarStyleEnabled()) {
                itemHolder.label.minHeight = DensityUtils5.toPx(28f)
            }

            val color = ThemeAttrResolver2.resolveColor(R.attr.e7, itemHolder.containerView.context)
            color?.let { itemHolder.label.setTextColor(it) }

            val labelLayoutParams = itemHolder.label.layoutParams
            if (labelLayoutParams is ViewGroup.MarginLayoutParams) {
                val topMargin = when (BottomBarSizes.getDeviceType()) {
                    1, 2, 3 -> 6
                    else -> 4
                }
                if (minLines > 0) {
                    val horizontalMargin = DensityUtils5.toPx(minLines.toFloat())
                    labelLayoutParams.marginStart = horizontalMargin
                    labelLayoutParams.marginEnd = horizontalMargin
                }
                if (topMargin > 0) {
                    labelLayoutParams.topMargin = DensityUtils5.toPx(topMargin.toFloat())
                }
                ViewUtils5.applyMarginLayoutParams(itemHolder.label, labelLayoutParams)
            }

            val labelTextView = itemHolder.label
            val iconSize = itemHolder.getIconSizePx()
            val getInitialMaxLines = AFwS179S0000000_5.`get$arr$`(202)
            val getItemHeight = AwS532S0100000_5(itemHolder, 632)
            val getInitialTopMargin = AFwS179S0000000_5.`get$arr$`(203)
            if (labelTextView.isLaidOut && !labelTextView.isLayoutRequested) {
                val layoutParams = labelTextView.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val maxLinesValue = (getInitialMaxLines.invoke() as Number).toInt()
                    val itemHeight = (getItemHeight.invoke() as Number).toInt()
                    val topMarginHolder = IntHolder()
                    topMarginHolder.element = (getInitialTopMargin.invoke() as Number).toInt()
                    val textSizeHolder = MovementScore()
                    textSizeHolder.element = labelTextView.textSize
                    val minTextPx =
                        (Resources.getSystem().displayMetrics.scaledDensity * 8.0f + 0.5f).toInt()
                    val fitCheck = TextFitCheck(labelTextView, topMarginHolder, maxLinesValue, itemHeight)
                    if ((fitCheck.invoke() as Number).toInt() > DensityUtils5.toPx(iconSize.toFloat())) {
                        topMarginHolder.element = 4
                        layoutParams.topMargin = 4
                        ViewUtils5.applyMarginLayoutParams(labelTextView, layoutParams)
                        HandlerHook.viewPost(
                            labelTextView,
                            ViewPostRunnable(iconSize, minTextPx, fitCheck, textSizeHolder, labelTextView, 1)
                        )
                    }
                }
            } else {
                // Not laid out yet: check the fit after the next layout
                labelTextView.addOnLayoutChangeListener(
                    TextFitLayoutListener(
                        iconSize,
                        labelTextView,
                        getInitialMaxLines,
                        getItemHeight,
                        getInitialTopMargin
                    )
                )
            }

            ViewUtils5.setVisibility(itemHolder.label, View.VISIBLE)
        } else {
            ViewUtils5.setVisibility(itemHolder.label, View.GONE)
        }

        ViewUtils5.setIconVisibility(View.GONE, itemHolder.badgeView)
        ViewUtils5.setViewVisibility(itemHolder.selectedIconView, View.GONE)
        ViewUtils5.setIconVisibility(View.GONE, itemHolder.dotView)

        val hintHandled = run {
            if (!item.enabled) {
                val disabledConfig = item.hintConfig
                if (disabledConfig == null || !disabledConfig.showHintInDisabledState) {
                    return@run false
                }
            }
            val hintState = item.hintState
            if (hintState == null || !hintState.isActive) return@run false
            val hintConfig = item.hintConfig ?: return@run false
            val hintType = hintConfig.hintType ?: return@run false
            when (hintType) {
                "icon_selected_icon" -> {
                    itemHolder.bindLayout(item)
                    val selectedConfig = item.hintConfig
                    if (selectedConfig != null) {
                        val selectedState = item.hintState
                        if (selectedState != null) {
                            selectedState.iconRecyclerView?.let {
                                val request = ImageRequestFactory4.load(UriProtector.parse(it))
                                request.processor = itemHolder.placeholderLazy.value
                                request.target = itemHolder.iconView
                                request.failureDrawable =
                                    item.icon ?: (item.iconProvider?.invoke() as Drawable?)
                                request.loadSafelyWithCallback(SelectedIconLoadCallback(selectedConfig, itemHolder))
                            }
                            selectedState.iconResId?.let {
                                val iconBuilder = IconDrawableBuilder()
                                iconBuilder.iconRes = it
                                val drawable: TuxIconDrawable = iconBuilder.build(itemHolder.context)
                                itemHolder.iconView.setImageDrawable(drawable)
                            }

                            if (selectedConfig.showSelected) {
                                ViewUtils5.setViewVisibility(
                                    itemHolder.selectedIconView,
                                    View.VISIBLE
                                )
                                ViewUtils5.setViewVisibility(itemHolder.iconBackground, View.GONE)
                                val margin = DpConverter2.dpToPx(10)
                                ViewUtils5.setTranslationX(itemHolder.selectedIconView, margin)
                                ViewUtils5.setTranslationY(itemHolder.selectedIconView, -margin)
                            } else {
                                ViewUtils5.setViewVisibility(itemHolder.selectedIconView, View.GONE)
                            }
                            ViewUtils5.setIconVisibility(View.VISIBLE, itemHolder.badgeView)
                        }
                    }
                    true
                }

                "dot" -> {
                    if (itemHolder.bindImage(item)) {
                        itemHolder.bindLayout(item)
                    }
                    ViewUtils5.setIconVisibility(
                        if (hintState.isActive) View.VISIBLE else View.GONE,
                        itemHolder.badgeView
                    )
                    true
                }

                "icon_switch" -> {
                    itemHolder.bindLayout(item)
                    ViewUtils5.setIconVisibility(View.GONE, itemHolder.badgeView)
                    ViewUtils5.setViewVisibility(itemHolder.iconBackground, View.GONE)
                    hintConfig.iconRes?.let {
                        val iconBuilder = IconDrawableBuilder()
                        iconBuilder.iconRes = it
                        val drawable: TuxIconDrawable = iconBuilder.build(itemHolder.context)
                        itemHolder.iconView.setImageDrawable(drawable)
                        ViewUtils5.showView(View.VISIBLE, itemHolder.iconView)
                    }
                    true
                }

                else -> false
            }
        }

        if (!hintHandled) {
            val imageBound = itemHolder.bindImage(item)
            if (item.hintState == null) {
                var iconDrawable = item.extras["small_icon_res_id"] as? Drawable
                if (iconDrawable == null) {
                    iconDrawable = item.extras["add_icon_res_id"] as? Drawable
                }
                if (iconDrawable == null) {
                    ViewUtils5.setViewVisibility(itemHolder.iconBackground, View.GONE)
                } else {
                    ViewUtils5.setViewVisibility(itemHolder.iconBackground, View.VISIBLE)
                    if (!item.extras.containsKey("IMAGE_URI") && !item.extras.containsKey("add_icon_res_id")) {
                        (itemHolder.iconBackground.layoutParams as? FrameLayout.LayoutParams)?.run {
                            gravity = Gravity.BOTTOM or Gravity.END
                            itemHolder.iconBackground.requestLayout()
                        }
                    } else {
                        (itemHolder.iconBackground.layoutParams as? FrameLayout.LayoutParams)?.run {
                            gravity = Gravity.TOP or Gravity.END
                            itemHolder.iconBackground.requestLayout()
                        }
                    }
                    itemHolder.iconBackground.background = iconDrawable
                }
            } else {
                ViewUtils5.setViewVisibility(itemHolder.iconBackground, View.GONE)
            }
            if (imageBound) {
                itemHolder.bindLayout(item)
            }
        }

        if (!item.enabled) {
            ViewUtils5.setViewAlpha(itemHolder.label, 0.4f)
            itemHolder.label.isEnabled = false
            ViewUtils5.setIconAlpha(itemHolder.iconView, 0.4f)
            itemHolder.iconView.isEnabled = false
            ViewUtils5.setBadgeAlpha(itemHolder.iconBackground, 0.4f)
            itemHolder.iconBackground.isEnabled = false
            itemHolder.containerView.setOnTouchListener(null)
        } else {
            ViewUtils5.setViewAlpha(itemHolder.label, item.disabledAlpha)
            itemHolder.label.isEnabled = true
            ViewUtils5.setIconAlpha(itemHolder.iconView, item.disabledAlpha)
            itemHolder.iconView.isEnabled = true
            ViewUtils5.setBadgeAlpha(itemHolder.iconBackground, item.disabledAlpha)
            itemHolder.iconBackground.isEnabled = true
            itemHolder.containerView.setOnTouchListener(TouchListener(itemHolder, 7))
        }

        val animationView = item.getExtra("key_lottie_anim") as TabAnimationView?
        if (animationView != null) {
            val layout = itemHolder.itemView
            if (layout is ConstraintLayout && layout.indexOfChild(animationView) == -1) {
                (animationView.parent as? ViewGroup)?.let {
                    ViewUtils5.removeFromParent(animationView, it)
                }
                val layoutParams = TabAnimationLayoutParams(
                    animationView.layoutParams.width,
                    animationView.layoutParams.height
                ).apply {
                    topMargin = 0
                    leftToLeft = R.id.kn4
                    rightToRight = R.id.kn4
                    topToTop = R.id.kn4
                    bottomToBottom = R.id.kn4
                }
                layout.addView(animationView, layoutParams)
                animationView.addAnimatorListener(TabAnimationListener(this, item, itemHolder, animationView, layout))
                ViewUtils5.postDelayedOn(
                    if (shouldShowCaption(item.tag)) 0L else 300L,
                    handler,
                    DelayedRunnable(animationView, 87)
                )
            }
        }

        if (!shouldShowCaption(item.tag)) {
            startIconAnimations(item, itemHolder)
        }

        if (item.extras.containsKey("IMAGE_URI")) {
            val clickCallback = AwS34S0301000_5(
                this,
                item,
                i,
                itemHolder, 3
            )
            val view = itemHolder.iconBackground
            TimestampedClickBinder.bindTimestampedClick(
                item.clickTimestamp,
                view,
                clickCallback
            )
            if (item.hintConfig?.showSelected == true) {
                val view2 = itemHolder.selectedIconView
                TimestampedClickBinder.bindTimestampedClick(
                    item.clickTimestamp,
                    view2,
                    clickCallback
                )
            }
        } else {
            itemHolder.iconBackground.isClickable = false
        }
        bindCallback?.let {
            (it as ThreeArgCallback<StickerItemViewHolder, List<BottomBarItem>, Int>).invoke(
                itemHolder,
                this.items,
                i
            )
        }
    }

    public override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val itemHolder = StickerItemViewHolder(
            host,
            ViewUtils5.inflate(
                ViewUtils5.unwrapContext(group.context),
                R.layout.c00,
                group,
                false
            )
        ).apply {
            label.typeface =
                TypefaceFactory2.create(0f, 500, 17f, 0f, 16f, 0f, 0, null, 224)
            label.textSize = 11f
            if (StickerItemViewHolder.isBottomBarStyleEnabled()) {
                when (BottomBarSizes.getDeviceType()) {
                    1, 2, 3 -> {
                        val lineHeightSp = 12.1f
                        val lineSpacingMultiplier = 1.0f
                        val lineSpacingExtra = TypedValue.applyDimension(
                            1,
                            lineHeightSp,
                            Resources.getSystem().displayMetrics
                        ) - label.lineHeight
                        val lang = ViewUtils5.getLanguageCode(Locale.getDefault())
                        // These languages keep the default line spacing
                        if (lang.isNullOrEmpty() || !listOf(
                                "my", "hi", "bn", "ta", "te", "ml", "gu", "pa", "kn",
                                "or", "si", "lo", "km", "th"
                            ).contains(lang)
                        ) {
                            label.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                        }
                    }
                }
            }

            titlePaint.apply {
                isAntiAlias = true
                color = label.currentTextColor
                textSize = label.textSize
                typeface = label.typeface
            }
            titlePaint.letterSpacing = label.letterSpacing
            titlePaint.textScaleX = label.textScaleX

            selectedIconView.setImageDrawable(paddingLazy.value as Drawable)

            val radius = DimensionUtils2.roundPx(DpConverter2.dpToPx(1))
            dotView.background = GradientDrawableBuilder().apply {
                fillColorRes = R.attr.tu
                cornerRadius = DpConverter2.dpToPx(4)
                strokeWidth = radius
                strokeColorRes = R.attr.ys
            }.build(context)
            try {
                itemView?.setTag(R.id.ec2, ParentTagProvider.tagOf(group))
            } catch (e: Throwable) {
                // The tag is optional
            }
            itemView.setTag(R.id.xrv, group.hashCode())

            try {
                if (itemView.parent != null) {
                    var catchOnCreateViewHolderCrash = true
                    try {
                        SettingsManager.LIZLLL()
                        catchOnCreateViewHolderCrash =
                            SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                    } catch (e: Exception) {
                        // Keep the default when the setting cannot be read
                    }
                    if (catchOnCreateViewHolderCrash) {
                        val errorMessage = StringBuffer()
                            .append("onCreateViewHolder getParent() != null crash hook")
                            .append(", holder ")
                            .append(StickerItemViewHolder::class.java.name)
                            .append(" parent ")
                            .append(group.javaClass.name)
                            .append(" viewType ")
                            .append(i)
                            .toString()
                        ErrorReporter22.report(
                            errorMessage
                        )
                        (itemView.parent as ViewGroup?)?.let {
                            ViewUtils5.removeFromParent(
                                itemView,
                                it
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                ExceptionReporter2.report(e)
                ErrorReporter5.report(e)
            }
            CrashContext.holderClassName = StickerItemViewHolder::class.java.name
        }

        return itemHolder
    }
}
