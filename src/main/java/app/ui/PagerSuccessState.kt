/*
 * An immutable snapshot of a loaded pager: scroll instructions, carousel items, the effect
 * download outcome, and flags for disabling non-center items and for cached data.
 */
package app.ui

data class PagerSuccessState(
    val scrollInstructions: ScrollInstructions,
    //item列表
    val items: CarouselItemList<ScrollInstruction>,
    //资源下载结果
    val effectDownloadResult: ResultState3<Unit>,
    //禁用非中心item
    val disableNonCenter: Boolean,
    //是否使用了缓存数据
    val isDataFromCache: Boolean
) : Provider2 {

    /**
     * The output is labelled Success rather than with the class name.
     */
    override fun toString(): String =
        "Success(scrollInstructions=$scrollInstructions, items=$items, effectDownloadResult=$effectDownloadResult, disableNonCenter=$disableNonCenter, isDataFromCache=$isDataFromCache)"
}
