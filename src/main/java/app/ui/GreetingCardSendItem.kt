/*
 * Diffable list item for a sent greeting card, built like the receive item: layout data plus an
 * opened flag, compared field by field, with item identity and payloads delegated to DiffUtils and
 * DiffResolver.
 */
package app.ui

class GreetingCardSendItem(@JvmField val skeletonLayoutData: SkeletonLayoutData, @JvmField val isCardOpened: Boolean) : KeyedDiffable {
    override fun hasSameKey(): Boolean = isCardOpened

    override fun getSkeletonLayoutData(): SkeletonLayoutData = skeletonLayoutData

    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun areItemTheSame(other: DiffItem2): Boolean = DiffUtils.isSameItem(this, other)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another send item can be equal, so a receive item with identical fields is not.
        val rhs = other as? GreetingCardSendItem ?: return false
        if (skeletonLayoutData != rhs.skeletonLayoutData) return false
        return isCardOpened == rhs.isCardOpened
    }

    override fun getChangePayload(other: DiffItem2): Any? = DiffResolver.diffContent(this, other)

    /**
     * The hash folds in both fields that equals checks, so equal items hash alike.
     */
    override fun hashCode(): Int = skeletonLayoutData.hashCode() * 31 + ViewUtils5.hashBoolean(isCardOpened)

    override fun toString(): String =
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("GreetingCardSendSkeletonLayoutPowerItem(skeletonLayoutData=")
                .append(skeletonLayoutData)
                .append(", isCardOpened=")
                .append(isCardOpened)
                .append(')')
        )
}
