/*
 * Pairs a required searchId with an optional docId and compares, hashes and prints instances by
 * those two values.
 */
package app.ui

class EffectExtraInfo(val searchId: String, val docId: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EffectExtraInfo) {
            return false
        }
        if (this.searchId != other.searchId) {
            return false
        }
        if (this.docId != other.docId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The result is 31 times the searchId hash plus the docId hash, or plus 0 when docId is
        // null, so a missing docId still hashes in step with equals.
        return this.searchId.hashCode() * 31 + (this.docId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("EffectExtraInfo(searchId=").append(
                this.searchId
            ).append(", docId=").append(this.docId)
                .append(')')
        )
    }
}
