package app.ui

/**
 * Equality and hash depend on both mutable fields. Changing either one after the instance is
 * stored in a hash-based collection makes it unfindable there.
 */
class EventTrackingModel {
    var enterFrom: String? = null
    var liveIncomeGiftTask: String? = null

    public override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is EventTrackingModel) {
            return false
        }
        if (this.enterFrom != obj.enterFrom) {
            return false
        }
        if (this.liveIncomeGiftTask != obj.liveIncomeGiftTask) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var first: String? = this.enterFrom
        // Computed as 31 * hash(enterFrom) + hash(liveIncomeGiftTask), with a null field counting
        // as 0.
        var hashCode: Int = (first?.hashCode() ?: 0) * 31
        val second: String? = this.liveIncomeGiftTask
        return hashCode + (if (second == null) 0 else second.hashCode())
    }

    public override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("UgEventTrackingModel(enterFrom=").append(
                this.enterFrom
            )
                .append(", liveIncomeGiftTask=").append(this.liveIncomeGiftTask).append(')')
        )
    }
}
