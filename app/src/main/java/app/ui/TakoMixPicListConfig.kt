/*
 * Mixed picture list settings: item and column limits, 4dp spacing, a 152dp square image size in
 * pixels, and an optional jump URL.
 */
package app.ui

data class TakoMixPicListConfig(
    val maxVisibleItems: Int = 6,
    val maxColumn: Int = 3,
    val space: Int = DimenUtils3.px(DpConverter.dp(4)),
    val imageViewSize: Pair<Int, Int> = (
            DimenUtils3.px(DpConverter.dp(152))
                    to DimenUtils3.px(DpConverter.dp(152))
            ),
    val jumpUrl : String? = null
)
