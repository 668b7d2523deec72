package app.ui

/**
 * readStatus is mutable and part of hashCode and equals. Changing it while the entity is in a hash
 * set or map loses the entry.
 */
data class FollowingFeedConsumeEntity(
    val awemeId: String,

    var readStatus: Int,

    val score: Double,

    val insertTime: Long,

    val uid: String,
) {
    // hashed and printed in the order awemeId, uid, insertTime, readStatus, score
    override fun hashCode(): Int =
        (((awemeId.hashCode() * 31 + uid.hashCode()) * 31 + insertTime.hashCode()) * 31 + readStatus) * 31 +
                score.hashCode()

    override fun toString(): String =
        "FollowingFeedConsumeEntity(awemeId=$awemeId, uid=$uid, insertTime=$insertTime, readStatus=$readStatus, score=$score)"
}
