/*
 * Value holder for one activity tab, carrying its key, activity id and schema, a start/end time
 * pair, and a gecko channel with a force-check flag. Equality, hashing and the string form are all
 * based on every field's value.
 */
package app.ui

class ActivityTabInfo(
    val tabKey: String,
    val activityId: String,
    val activitySchema: String,
    val startTime: Long,
    val endTime: Long,
    val geckoForceCheck: Boolean,
    val geckoChannel: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityTabInfo) return false
        if (tabKey != other.tabKey) return false
        if (activityId != other.activityId) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (activitySchema != other.activitySchema) return false
        if (geckoChannel != other.geckoChannel) return false
        return geckoForceCheck == other.geckoForceCheck
    }

    /**
     * Folds the same seven fields that equals compares, using the 31 multiplier, so two equal
     * instances always produce the same hash; hash-based sets and maps rely on this.
     */
    override fun hashCode(): Int {
        return (((((tabKey.hashCode() * 31 + activityId.hashCode()) * 31 + startTime.hashCode()) * 31 +
            endTime.hashCode()) * 31 + activitySchema.hashCode()) * 31 + geckoChannel.hashCode()) * 31 +
            geckoForceCheck.hashCode()
    }

    override fun toString(): String {
        return "ActivityTabInfo(tabKey=$tabKey, activityId=$activityId, startTime=$startTime, endTime=$endTime, " +
            "activitySchema=$activitySchema, geckoChannel=$geckoChannel, geckoForceCheck=$geckoForceCheck)"
    }
}
