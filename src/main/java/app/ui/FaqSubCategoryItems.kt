package app.ui

import com.ss.android.ugc.effectmanager.common.model.UrlModel
import kotlin.jvm.internal.AFwS301S0000000_21
import kotlin.jvm.internal.AwS563S0100000_1

// Adds one lazy item per entry of the list, each rendered with the captured layout settings.
class RenderFaqSubCategoryItems(
    val faqSubCategoryItemList: ItemList7<out HasId>,
    val spanCount: Int,
    val rowHeight: Int,
    val itemWidth: Float,
    val cellWidth: Float,
    val leftPadding: Float,
    val rightPadding: Float,
    val bottomPadding: Float,
    val showLeftBarFlag: Boolean,
    val longPressTimer: LongPressTimer,
    val itemClickFun: (Int) -> Unit,
    val showIconFlag: Boolean,
    val customBoxHeight: Float,
    val loadUrlFun: TriFunction<String, UrlModel, ColumnScopeHolder<ImageHierarchy>, Unit>
) : (ItemListScope) -> Unit {

    override fun invoke(scope: ItemListScope) {
        val list = faqSubCategoryItemList
        val keyFunction = AFwS301S0000000_21.`get$arr$`(20)
        val size = list.size
        val key = IndexedListFunction(keyFunction, list, 50)
        val contentType = AwS563S0100000_1(list, 178)
        val itemContent = RenderFaqSubCategoryItem(
            list, spanCount, rowHeight, itemWidth, cellWidth, leftPadding, rightPadding, bottomPadding, showLeftBarFlag, longPressTimer, itemClickFun, showIconFlag, customBoxHeight, loadUrlFun
        )
        scope.addItems(size, key, contentType, ComposableLambda2(-1091073711, itemContent, true))
    }
}
