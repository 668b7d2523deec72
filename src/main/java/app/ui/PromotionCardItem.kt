/*
 * Promotion card model for the main page list, reported as item type "item_promotion". Its fields
 * are mutable, so the fetch consumer can refresh a cached card in place instead of making a new
 * one. equals and hashCode cover all six fields, and both diff checks go through equals, so any
 * changed field makes the diff see a different item. Because the hash is computed from the current
 * field values, it changes after a field is reassigned.
 */
package app.ui

class PromotionCardItem(
    var header: String,
    var challengeStatus: String,
    var type: PromotionType,
    var optInEligibility: OptInEligibilityData,
    var tasks: List<TaskItem>,
    var campaignFooter: CampaignFooter?,
) : DiffItem, BaseItemModel {

    /**
     * Always false, whatever model is passed in.
     */
    override fun isSameModel(other: BaseItemModel): Boolean {
        return false
    }

    override fun getItemType(): String {
        return "item_promotion"
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PromotionCardItem) {
            return false
        }
        if (header != other.header) {
            return false
        }
        if (challengeStatus != other.challengeStatus) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (optInEligibility != other.optInEligibility) {
            return false
        }
        if (tasks != other.tasks) {
            return false
        }
        if (campaignFooter != other.campaignFooter) {
            return false
        }
        return true
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    /**
     * A null footer adds 0 after the last multiply, so a card without a footer hashes on the other
     * five fields alone.
     */
    override fun hashCode(): Int {
        val result = ((((header.hashCode() * 31 + challengeStatus.hashCode()) * 31 + type.hashCode()) * 31 +
            optInEligibility.hashCode()) * 31 + tasks.hashCode()) * 31
        val footer = campaignFooter
        return result + (footer?.hashCode() ?: 0)
    }

    /**
     * The text labels header as cardHeader and optInEligibility as optInEligibilityData, so log
     * output uses those names rather than the property names.
     */
    override fun toString(): String {
        val newStringBuilder = StringBuilderUtils.newStringBuilder()
        newStringBuilder.append("PromotionCardItem(cardHeader=")
        newStringBuilder.append(header)
        newStringBuilder.append(", challengeStatus=")
        newStringBuilder.append(challengeStatus)
        newStringBuilder.append(", type=")
        newStringBuilder.append(type)
        newStringBuilder.append(", optInEligibilityData=")
        newStringBuilder.append(optInEligibility)
        newStringBuilder.append(", tasks=")
        newStringBuilder.append(tasks)
        newStringBuilder.append(", campaignFooter=")
        newStringBuilder.append(campaignFooter)
        newStringBuilder.append(')')
        return StringBuilderUtils.release(newStringBuilder)
    }
}
