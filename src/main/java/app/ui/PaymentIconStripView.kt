/*
 * Shows a horizontal strip of payment icons loaded from URLs inside a layout inflated into this
 * frame. The inner LinearLayout is found once and cached, and each call to setIcons clears it and
 * rebuilds its children from the given list. Lists longer than maxIcons end in an ellipsis view
 * built by PaymentMethodIconBinder.createEllipsisView.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.tiktok.lite.R

/**
 * 通用支付方式图标带组件
 *
 * 显示最多 8 个支付图标；超出时显示 7 个图标 + "..." 省略号。
 *
 * 调用 [setIcons] 设置图标 URL 列表。
 */
class PaymentIconStripView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    @JvmField
    val maxIcons = 8

    @JvmField
    var iconContainer: LinearLayout? = null

    init {
        // The layout is attached to this view here, so it must run before iconContainerFromXml
        // first calls findViewById.
        ViewUtils.inflate(R.layout.ajr, this, true)
    }

    /**
     * The first read looks up the container in the inflated layout and caches it in iconContainer;
     * later reads reuse it, and the setter replaces it.
     */
    var iconContainerFromXml: LinearLayout
        get() = iconContainer ?: findViewById<LinearLayout>(R.id.jkd).also { iconContainer = it }
        set(value) {
            iconContainer = value
        }

    /**
     * 设置要显示的图标 URL 列表
     *
     * @param iconUrls 支付方式图标 URL 列表，为 null 或空时隐藏
     */
    fun setIcons(iconUrls: List<String>?) {
        // A null or empty list only hides the container and returns, so the old icons stay in it
        // while it is hidden.
        if (iconUrls.isNullOrEmpty()) {
            ViewVisibilityHelper.hideView(iconContainerFromXml)
            return
        }

        ViewVisibilityHelper.showView(iconContainerFromXml)
        iconContainerFromXml.removeAllViews()

        val showEllipsis: Boolean
        val showUrls: List<String>

        // 最多 8 个图标，如果超过则使用 7 个图标 + "..." 按钮
        if (iconUrls.size > maxIcons) {
            showEllipsis = true
            val maxToShow = maxIcons - 1
            // With 10 URLs this keeps the first 7 and sets the ellipsis flag, so the strip still
            // holds 8 views; with exactly 8 URLs all 8 are shown and there is no ellipsis.
            showUrls = iconUrls.subList(0, minOf(iconUrls.size, maxToShow))
        } else {
            showEllipsis = false
            showUrls = iconUrls.subList(0, minOf(iconUrls.size, maxIcons))
        }

        showUrls.forEachIndexed { index, url ->
            val imageView = SmartImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    DimensExt.dpToPx(24),
                    DimensExt.dpToPx(15)
                )
                // The 4dp margin goes on every icon except the first.
                if (index != 0) {
                    updateMargins(DimensExt.dpToPx(4))
                }
                setActualImageScaleType(ImageScaleType.FIT_CENTER)
                // The image request runs on a background task; the view is added at once and its
                // image fills in later.
                ExecutorUtils.runAsync {
                    ImageLoaderExt.loadToView(this, url)
                }
                val circleOptionsBuilder = CircleOptionsBuilder()
                circleOptionsBuilder.cornersRadius = DimensExt.dpToPx(1)
                setCircleOptions(CircleOptions(circleOptionsBuilder))
            }

            iconContainerFromXml.addView(imageView)
        }

        // 如果有更多图标，显示 "..." 省略号按钮
        if (showEllipsis) {
            // The ellipsis is 25x15dp with a 4dp start margin, so it lines up with the 24x15dp
            // icons.
            val ellipsisView = PaymentMethodIconBinder.createEllipsisView(
                context,
                DimensExt.dpToPx(25),
                DimensExt.dpToPx(15),
                DimensExt.dpToPx(4),
            )
            iconContainerFromXml.addView(ellipsisView)
        }
    }
}
