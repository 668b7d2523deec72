/*
 * Holds the identifiers that tag an AI task for tracing, and gives it value equality, a matching
 * hash and a readable string over all five properties, including the fixed tenant.
 */
package app.ui

class AITaskTraceInfo(
    val traceId: String, 
    val business: String,
    val taskType: String,
    val prefix : String) {


    /**
     * Every instance gets the same tenant, so it never tells two objects apart, yet equals,
     * hashCode and toString still include it.
     */
    val tenant: String = "aigc"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AITaskTraceInfo) {
            return false
        }
        if (this.traceId != other.traceId) {
            return false
        }
        if (this.business != other.business) {
            return false
        }
        if (this.taskType != other.taskType) {
            return false
        }
        if (this.tenant != other.tenant) {
            return false
        }
        return this.prefix == other.prefix
    }

    override fun hashCode(): Int {
        // Combines the same five properties that equals checks, in the same order, using the
        // multiplier 31, so equal objects always get equal hashes.
        return (((((this.traceId.hashCode() * 31 + this.business.hashCode()) * 31 + this.taskType.hashCode()) * 31 + this.tenant.hashCode()) * 31) + this.prefix.hashCode())
    }

    override fun toString(): String {
        return StringBuilderUtils.build(StringBuilderUtils
            .newStringBuilder()
            .append("AITaskTraceInfo(traceId=")
            .append(this.traceId)
            .append(", business=")
            .append( this.business)
            .append( ", taskType=")
            .append( this.taskType)
            .append( ", tenant=")
            .append( this.tenant)
            .append( ", prefix=")
            .append( this.prefix)
            .append( ')'))
    }
}
