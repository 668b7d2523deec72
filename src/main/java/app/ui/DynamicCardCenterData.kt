/*
 * Centered dynamic-card diff item; data-class equality covers all four properties, including the
 * optional indexOfTaskId.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate

data class DynamicCardCenterData(
    override val dynamicCardTemplate: DynamicCardTemplate?,
    override val skeletonLayoutData: SkeletonLayoutData,
    override val backgroundConfig: BackgroundConfig,
    val indexOfTaskId: Long?,
) : DynamicCardItem {
    override fun areContentsTheSame(item: DiffItem2): Boolean {
        return item == this
    }

    override fun areItemTheSame(item: DiffItem2): Boolean {
        return DiffUtils.areItemsTheSame(this, item)
    }

    /**
     * Flags only content and background, so a change to indexOfTaskId alone yields both flags
     * false.
     */
    override fun getChangePayload(item: DiffItem2): Any? {
        return diff(item)
    }
}
