/*
 * An anchor strategy that sizes feed items. It uses a five-column grid and a top padding that
 * applies only when lazy loading is on. Widths are summed from paddings and spacings, and heights
 * are clamped against an expected content height and a minimum. The three dimension values are
 * read lazily, once per instance.
 */
package app.ui

import android.content.Context

class FeedItemLayoutSpec(
    private val holder: CompanionHolder,
    put: BottomAreaAbilities,
) : AnchorStrategy(holder, put) {

    private val minHeight by lazy {
        FeedDimensions.MIN_ITEM_HEIGHT.value()
    }

    private val horizontalPadding by lazy {
        FeedDimensions.HORIZONTAL_PADDING.value()
    }

    private val extraPadding by lazy {
        FeedDimensions.EXTRA_PADDING.value()
    }

    /**
     * With lazy loading on, the padding is 23 converted by UnitConverter and rounded; when it is
     * off or e is null, the padding is 0.
     */
    override fun getTopPadding(
        context: Context,
        e: FeedInteractionAreaInfo?,
    ): Int = if (e?.isLazyEnabled() == true) ValueRounder.round(UnitConverter.convert(23)) else 0

    override fun getColumnCount(e: FeedInteractionAreaInfo?): Int = 5

    override fun computeItemWidth(
        config: ItemLayoutConfig,
        startSpacing: SpacingSpec,
        endSpacing: SpacingSpec,
        i: Int,
    ): Int {
        // Extra padding counts only when both flags are set. For example, spacings of 8 and 8, i
        // of 100 and horizontal padding 12 give 128 without the extra padding.
        return (if (config.extraPaddingEnabled && config.hasMultiPhotos) extraPadding else 0) +
        startSpacing.resolve() + endSpacing.resolve() + i +
        horizontalPadding
    }

    override fun computeItemHeight(
        config: ItemLayoutConfig,
        i: Int,
        i1: Int,
        i2: Int,
        i3: Int,
        f: Float,
    ): Int {
        // Height takes the larger of i1 times the ratio and i2 minus i/f minus icon padding, then
        // subtracts i3 and raises the result to minHeight. For example, i1=100 and ratio 1.5 give
        // 150; i2=200, i=40, f=2 and icon padding 10 give 170; minus i3=20 that is 150.
        val expectedH = i1 * holder.getExpectedContentRatio()
        val itemWidth = i2 - i / f
        val height = itemWidth - getIconPadding(config)
        val contentH = if (height < expectedH) expectedH else height
        return (contentH - i3).toInt().let { if (it < minHeight) minHeight else it }
    }
}
