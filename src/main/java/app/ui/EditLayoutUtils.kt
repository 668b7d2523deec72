package app.ui

import android.content.Context
import android.graphics.RectF
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AFwS191S0000000_15
import screen.AnalyticsHolder

object EditLayoutUtils {
    var topOffset: Int = 0
    var availableHeight: Int = 0
    var screenWidth: Int = 0

    val toolbarHeight: Int = DimensionUtils2.round(DpConverter2.dpToPx(44))
    val bottomBarHeight: Int = DimensionUtils2.round(DpConverter2.dpToPx(69))
    val titleHeight: Int = DimensionUtils2.round(DpConverter2.dpToPx(44))
    val marginStart: Int = DimensionUtils2.round(DpConverter2.dpToPx(20))
    val previewHeightLazy: DeferredValue2<Int> = LazyFactory2.create(AFwS176S0000000_2.`get$arr$`(1158))
    val sidePadding: Int = DimensionUtils2.round(DpConverter2.dpToPx(54))
    val bottomMargin: Int = DimensionUtils2.round(DpConverter2.dpToPx(24))
    val padding: Int = DimensionUtils2.round(DpConverter2.dpToPx(16))
    val trackHeightLazy: DeferredValue2<Int> = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(539))
    val trailingMargin: Int = DimensionUtils2.round(DpConverter2.dpToPx(58))
    val cornerLazy: DeferredValue2<Int> = LazyFactory2.create(AFwS176S0000000_2.`get$arr$`(1159))
    val indicatorLazy: DeferredValue2<Int> = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(538))

    fun updateScreenMetrics(context: Context?) {
        val plan = AnalyticsHolder.layoutPlan
        val base: Int
        val extra: Int
        if (FeatureFlags105.isEnabled() && plan != null && context != null) {
            base = plan.getSurfaceViewLayoutParams(context).topMargin + DimensionUtils2.round(DpConverter2.dpToPx(12))
            extra = if (plan.isBottomAlignedPlan()) ScreenUtils.getStatusBarHeight(context) else 0
        } else {
            extra = BoundsConstants.minSize
            base = ScreenUtils.getStatusBarHeight(context)
        }
        topOffset = base + extra + DimensionUtils2.round(DpConverter2.dpToPx(2))
        screenWidth = ScreenUtils.getScreenWidth(context)
        availableHeight =
            ScreenUtils.getFullScreenHeight(context) - ScreenUtils10.getNavigationBarHeight(context)
    }

    val topInset: Int
        get() = if (FeatureFlags105.isEnabled()) {
            AnalyticsHolder.layoutPlan
                ?.getTopInset()
                ?: DimensionUtils2.round(DpConverter2.dpToPx(11))
        } else {
            DimensionUtils2.round(DpConverter2.dpToPx(11))
        }

    fun computePreviewRect(model: VideoPublishEditModel): RectF {
        val reservedHeight: Int
        val spacing: Int
        if (CheckUtil.isSupported(model)) {
            reservedHeight = marginStart + (sidePadding + previewHeightLazy.value as Int - bottomMargin) + trailingMargin
            spacing = padding
        } else {
            reservedHeight = topInset + titleHeight + bottomBarHeight + trailingMargin
            spacing = DimensionUtils2.round(DpConverter2.dpToPx(if (screenWidth <= DimensionUtils2.round(DpConverter2.dpToPx(360))) 12 else 16))
        }
        val totalReserved = reservedHeight + spacing
        val contentOffset = this.contentOffset
        val height = availableHeight - totalReserved - contentOffset
        if (ImageAlbumLayoutGate.isImageAlbumLayoutAllowed(model)) {
            val top = contentOffset.toFloat()
            return RectF(0.0f, top, screenWidth.toFloat(), top + height.toFloat())
        } else if (height > screenWidth * 4 / 3) {
            // Center a 3:4 area vertically in the available height
            val top = contentOffset.toFloat()
            val margin = ((height - (screenWidth * 4 / 3)) / 2).toFloat()
            return RectF(
                0.0f,
                top + margin,
                screenWidth.toFloat(),
                (top + height.toFloat()) - margin
            )
        } else {
            val top = contentOffset.toFloat()
            return RectF(0.0f, top, screenWidth.toFloat(), top + height.toFloat())
        }
    }

    val contentOffset: Int
        get() = topOffset + toolbarHeight +
                DimensionUtils2.round(DpConverter2.dpToPx(if (screenWidth <= DimensionUtils2.round(DpConverter2.dpToPx(360))) 8 else 12))
}
