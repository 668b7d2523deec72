/*
 * Holds two nullable tracking strings and gives them value semantics: equals, hashCode and
 * toString read exactly these two fields, so a new field must be added to all three.
 */
package app.ui

class EventTrackingModel {
    var enterFrom: String? = null
    var liveIncomeGiftTask: String? = null

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EventTrackingModel) {
            return false
        }
        if (this.enterFrom != other.enterFrom) {
            return false
        }
        if (this.liveIncomeGiftTask != other.liveIncomeGiftTask) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var first: String? = this.enterFrom
        // Multiplies the first field's hash by 31 and adds the second's, with null counting as 0,
        // so a model with both fields null hashes to 0.
        var hashCode: Int = (first?.hashCode() ?: 0) * 31
        val second: String? = this.liveIncomeGiftTask
        return hashCode + (if (second == null) 0 else second.hashCode())
    }

    public override fun toString(): String {
        // The label text is a literal, so renaming the class does not change it.
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("UgEventTrackingModel(enterFrom=").append(
                this.enterFrom
            )
                .append(", liveIncomeGiftTask=").append(this.liveIncomeGiftTask).append(')')
        )
    }
}
