/*
 * Base for recommend-tab list entries that each wrap one CardItem4 and take all their diffing from
 * it. Item identity is the card item's elementId, while content sameness, equals and hashCode all
 * use the card item's own equality, so two wrappers around equal card items compare equal. The biz
 * type is fixed to RecommendTab.biz and no change payload is produced, so any content difference
 * shows up only as a generic "unknown" change.
 */
package app.ui

abstract class RecItemBase<T: CardItem4>: DiffItem2, CardTrackInterface4, ItemDiffable {

    final override var section: UserCardPage? = null

    final override fun biz(): BizType4 {
        return RecommendTab.biz
    }

    abstract fun cardItem(): T

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return if (seu !is RecItemBase<*>) {
            return false
        } else {
            seu.cardItem() == cardItem()
        }
    }

    /**
     * 使用 elementId 标记唯一 item
     */
    final override fun areItemTheSame(seu: DiffItem2): Boolean {
        val selfId = cardItem().elementId
        // Any other DiffItem2 type gives null here, which matches only a card item whose elementId
        // is also null.
        val otherId = (seu as? RecItemBase<*>)?.cardItem()?.elementId
        return selfId == otherId
    }

    override fun equals(other: Any?): Boolean {
        return other is RecItemBase<*> && cardItem() == other.cardItem()
    }

    override fun hashCode(): Int {
        return cardItem().hashCode()
    }

    override fun isItemChanged(seu: DiffItem2): ItemChangeResult {
        return if (areContentsTheSame(seu)) {
            ResultFactory3.unchanged()
        } else {
            ResultFactory3.success("unknown")
        }
    }

    final override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }

    final override fun itemUniqueId(): String {
        // The elementId gets a "rec_" prefix, e.g. elementId "42" gives "rec_42".
        return "rec_${cardItem().elementId}"
    }

}
