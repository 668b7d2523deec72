/*
 * Bundles the common parameters of a task, from its client and trace ids to retry and creation
 * ids. It defines value equality, a hash and a string form over all ten properties. Because equals
 * and hashCode cover the same fields, instances can serve as map keys or set members. Three ids
 * may be null, and the equality and hash code handle that case directly.
 */
package app.ui

/**
 * isRetry is an Int, not a Boolean, so any two different numbers count as different in equals and
 * hashCode.
 */
class TaskBaseInfo(
    val clientTaskId: String,
    val traceId: String, 
    val business: String,
    val entranceScene: String,
    val taskType: String,
    val jobType: String,
    val deviceId: String?,
    val userId: String?,
    val isRetry: Int,
    val creationId: String? ) {

    /**
     * Checks each property in turn and returns false at the first difference. For the nullable
     * deviceId, userId and creationId, two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TaskBaseInfo) {
            return false
        }
        if (this.clientTaskId != other.clientTaskId) {
            return false
        }
        if (this.traceId != other.traceId) {
            return false
        }
        if (this.business != other.business) {
            return false
        }
        if (this.entranceScene != other.entranceScene) {
            return false
        }
        if (this.taskType != other.taskType) {
            return false
        }
        if (this.jobType != other.jobType) {
            return false
        }
        if (this.deviceId != other.deviceId) {
            return false
        }
        if (this.userId != other.userId) {
            return false
        }
        if (this.creationId != other.creationId) {
            return false
        }
        // isRetry is compared last, after creationId, which matches its place at the end of
        // hashCode.
        return this.isRetry == other.isRetry
    }

    /**
     * Folds each property into a running total, multiplying by 31 each time. A null id adds 0, so
     * a null and an id whose hash is 0 only differ through the other fields. isRetry is added as
     * its raw value.
     */
    override fun hashCode(): Int {
        return (
            (
                (
                    (
                        (
                            (
                                (
                                    (this.clientTaskId.hashCode() * 31 + this.traceId.hashCode()) * 31 + this.business.hashCode()
                                ) * 31 + 
                                this.entranceScene.hashCode()
                            ) * 31 + 
                            this.taskType.hashCode()
                        ) * 31 + 
                        this.jobType.hashCode()
                    ) * 31 + 
                    (
                        this.deviceId?.hashCode() ?: 0
                    )
                ) * 31 + 
                (
                    this.userId?.hashCode() ?: 0
                )
            ) * 31 + 
            (
                this.creationId?.hashCode() ?: 0
            )
        )*31 + this.isRetry
    }

    /**
     * The output starts with the label TaskCommonMobParams rather than the class name, and prints
     * isRetry last, so any log search must use that text and order.
     */
    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newStringBuilder()
                .append("TaskCommonMobParams(clientTaskId=")
                .append( this.clientTaskId)
                .append( ", traceId=")
                .append( this.traceId)
                .append( ", business=")
                .append( this.business)
                .append( ", entranceScene=")
                .append( this.entranceScene)
                .append( ", taskType=")
                .append( this.taskType)
                .append( ", jobType=")
                .append( this.jobType)
                .append( ", deviceId=")
                .append( this.deviceId)
                .append( ", userId=")
                .append( this.userId)
                .append( ", creationId=")
                .append( this.creationId)
                .append( ", isRetry=")
                .append( this.isRetry)
                .append(')')
        )
    }
}
