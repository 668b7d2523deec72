/*
 * Holds three optional values describing where a start came from: an entrance label, a playbook id
 * and a traffic source. They are fixed at construction and exposed as plain fields for Java
 * callers. Equality compares the three pairwise, and hashCode folds them in the same order, so
 * equal instances hash alike.
 */
package app.ui

class ShowdownCallback(
    entranceFrom: String? = null,
    entranceFromPlaybookId: Long? = null,
    trafficSource: String? = null
) {
    @JvmField
    val entranceFrom: String? = entranceFrom
    @JvmField
    val entranceFromPlaybookId: Long? = entranceFromPlaybookId
    @JvmField
    val trafficSource: String? = trafficSource

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowdownCallback) return false
        val that = other
        if (entranceFrom != that.entranceFrom) return false
        if (entranceFromPlaybookId != that.entranceFromPlaybookId) return false
        if (trafficSource != that.trafficSource) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so a default instance with all three fields null hashes to 0
        // and equals any other all-null instance.
        var result = (entranceFrom?.hashCode() ?: 0)
        result = 31 * result + (entranceFromPlaybookId?.hashCode() ?: 0)
        result = 31 * result + (trafficSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("PlayTrafficData(entranceFrom=").append(entranceFrom)
                .append(", entranceFromPlaybookId=").append(entranceFromPlaybookId)
                .append(", trafficSource=").append(trafficSource)
                .append(')')
        )
    }
}
