/*
 * Builds one topic card's click handler, release callback and title from the same view holder,
 * with a flag-driven aspect ratio.
 */
package app.ui

import kotlin.jvm.internal.AwS552S0100000_25

/**
 * 专题单个卡片的Binder，处理业务逻辑
 */
class CustomTopicCell(
        viewHolder: CustomTopicViewHolder,
        adapter: ExploreTopicAdapter
) : BaseBinder3() {

    override val dataSource = ExploreTopicClickListener(viewHolder, adapter)

    override val placeholderProvider = ExploreTopicReleaseCallback(viewHolder)

    override var titleSupplier: () -> String = AwS552S0100000_25(viewHolder, 1510)

    override val aspectRatio get() = FlagHolder522.lazyValue.value.toFloat()

    /**
     * Returns 0 for every card, so all cards share one view type.
     */
    override fun getViewType(): Int {
        return 0
    }
}
