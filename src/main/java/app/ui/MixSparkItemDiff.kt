/*
 * Wraps a mix search item with a content type, so a diffing list matches items by cardData type
 * and key and compares contents with ==.
 */
package app.ui

/**
 * 按内容类型区分的列表项，提供 DiffUtil 比较
 */
class MixSparkItemDiff(
    val itemType: Int  // 内容类型
) : MixSearchItem(), ContentTypeSupplier {

    override fun areContentsTheSame(oldItem: DiffItem): Boolean {
        return oldItem is MixSparkItemDiff && oldItem == this
    }

    /**
     * When cardData is null on both sides, both comparisons see null, so the items count as the
     * same.
     */
    override fun areItemTheSame(oldItem: DiffItem): Boolean {
        val same = oldItem is MixSparkItemDiff &&
            oldItem.cardData?.type == cardData?.type &&
            oldItem.cardData?.key == cardData?.key
        if (oldItem is MixSparkItemDiff) {
            // 调试信息只拼接，不输出
            "areItemTheSame: value=$same; type=${oldItem.cardData?.type}"
        }
        return same
    }

    override fun getChangePayload(oldItem: DiffItem) = Any()

    override fun getContentType() = itemType
}
