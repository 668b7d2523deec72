/*
 * A slot item that lists the images of one message, along with a dimension rule set, the sender
 * flag and an optional generation node. Two preset rule sets sit in the companion, built from dp
 * values converted to pixels.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode

class ImagesContentSlotItem(
    val uuid: String,
    val images: List<MessageImage>,
    val dimensionRuleSet: DimensionRuleSet,
    val isSendSelf: Boolean,
    val aiChatGenNode: ActionsState<AIChatGenNode>?,
) : BaseDiffItem3() {

    /**
     * Full equality compares all five fields, while the diff checks below use fewer.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is ImagesContentSlotItem && uuid == other.uuid && images == other.images && dimensionRuleSet == other.dimensionRuleSet && isSendSelf == other.isSendSelf && aiChatGenNode == other.aiChatGenNode)

    override fun hashCode(): Int =
        (31 * (31 * (31 * (31 * uuid.hashCode() + images.hashCode()) + dimensionRuleSet.hashCode()) + isSendSelf.hashBoolean()) + aiChatGenNode.hashCode())

    override fun toString(): String =
        "ImagesContentSlotItem(uuid=$uuid, images=$images, dimensionRuleSet=$dimensionRuleSet, isSendSelf=$isSendSelf, aiChatGenNode=$aiChatGenNode)"

    /**
     * Identity for diffing is the uuid alone.
     */
    override fun areItemTheSame(item: DiffItem2): Boolean =
        item is ImagesContentSlotItem && uuid == item.uuid

    /**
     * Contents match when the uuid, the rule set and every image at each index are equal.
     * isSendSelf and aiChatGenNode are ignored, so a change to them alone does not mark the item
     * as changed.
     */
    override fun areContentsTheSame(item: DiffItem2): Boolean {
        return (item as? ImagesContentSlotItem)?.let { newItem ->
            areItemTheSame(newItem)
                    && images.size == newItem.images.size
                    && dimensionRuleSet == newItem.dimensionRuleSet
                    && images.indices.all {
                images[it] == newItem.images[it]
            }
        } ?: false
    }

    companion object {
        /**
         * Passes pixel sizes for 162, 81, 162 and 81 dp in that order, then 1.0f.
         */
        val REMOTE_PREVIEW: DimensionRuleSet = run {
            val firstDp81 = DimensionUtils2.toInt(DpConverter2.toPx(81))
            val firstDp162 = DimensionUtils2.toInt(DpConverter2.toPx(162))
            val secondDp162 = DimensionUtils2.toInt(DpConverter2.toPx(162))
            val secondDp81 = DimensionUtils2.toInt(DpConverter2.toPx(81))
            DimensionRuleSet(
                secondDp162,
                firstDp81,
                firstDp162,
                secondDp81,
                1.0f
            )
        }
        /**
         * Passes pixel sizes for 260, 162, 324 and 130 dp in that order, then 0.8f.
         */
        val LOCAL_PREVIEW: DimensionRuleSet = run {
            val dp162 = DimensionUtils2.toInt(DpConverter2.toPx(162))
            val dp324 = DimensionUtils2.toInt(DpConverter2.toPx(324))
            val dp260 = DimensionUtils2.toInt(DpConverter2.toPx(260))
            val dp130 = DimensionUtils2.toInt(DpConverter2.toPx(130))
            DimensionRuleSet(
                dp260,
                dp162,
                dp324,
                dp130,
                0.8f
            )
        }
    }
}
