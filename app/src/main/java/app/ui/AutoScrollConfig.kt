/*
 * Holds the timing settings that an auto-scrolling photo pager reads: slide and pause lengths, the
 * starting photo index, an optional callback for page changes and an optional pause for the first
 * page.
 */
package app.ui

data class AutoScrollConfig(
    // 页面滑动时长 ms
    val scrollDuration: Long,
    // 页面停留时长 ms
    val pageDelayDuration: Long,
    // 第一张照片下标
    val dynamicFirstIndex: Int,
    // 页面切换监听器 参数为切换到的页面下标
    val onPageSelectListener: ((Int) -> Unit)? = null,
    // 第一页停留时长
    val firstPageDelayDuration: Long? = null
) {
    /**
     * Lists all five properties in declaration order, built through StringBuilderUtils.
     */
    override fun toString(): String =
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("Config(scrollDuration=").append(scrollDuration)
                .append(", pageDelayDuration=").append(pageDelayDuration)
                .append(", dynamicFirstIndex=").append(dynamicFirstIndex)
                .append(", onPageSelectListener=").append(onPageSelectListener)
                .append(", firstPageDelayDuration=").append(firstPageDelayDuration).append(')')
        )
}
