/*
 * Holds three optional ids and builds equality, hashing and text from them one field at a time, so
 * two instances with the same searchId, searchResultId and listItemId can stand in for each other
 * as map keys.
 */
package app.ui

class EffectContextMeta(
    val searchId: String?,
    val searchResultId: String?,
    val listItemId: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EffectContextMeta) {
            return false
        }
        if (this.searchId != other.searchId) {
            return false
        }
        if (this.searchResultId != other.searchResultId) {
            return false
        }
        if (this.listItemId != other.listItemId) {
            return false
        }
        return true
    }

    /**
     * Folds the ids together in declaration order with multiplier 31, and a null id counts as 0.
     * With all three null the result is 0; with only listItemId set it is that id's hash code.
     */
    override fun hashCode(): Int {
        return (((this.searchId?.hashCode() ?: 0) * 31 +
                (this.searchResultId?.hashCode() ?: 0)) * 31 + (this.listItemId?.hashCode()
            ?: 0))
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("EffectContextMeta(searchId=").append(
                this.searchId
            ).append(", searchResultId=").append(this.searchResultId)
                .append(", listItemId=").append(this.listItemId).append(')')
        )
    }
}
