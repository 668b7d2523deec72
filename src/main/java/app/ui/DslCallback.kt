/*
 * Holds the parameters of one preload request: the preload type, target user id, an optional video
 * item and a fixed entrance type. Equality, hashing and text output are all built field by field
 * from these four values.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class DslCallback(
    val preloadType: PreloadType2,
    val toUserId: String,
    val aweme: Aweme?,
) {

    /**
     * This is always 2 and is not a constructor parameter. It still takes part in equality and
     * hashing, but it can never tell two instances apart.
     */
    val entranceType: Int = 2
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DslCallback) return false
        val dslCallback = other
        if (preloadType != dslCallback.preloadType) return false
        if (entranceType != dslCallback.entranceType) return false
        if (toUserId != dslCallback.toUserId) return false
        if (aweme != dslCallback.aweme) return false
        return true
    }
    override fun hashCode(): Int {
        // Uses the 31-multiplier hash over the same four fields that equals compares, so equal
        // instances get equal hashes; a null aweme contributes 0.
        var result = preloadType.hashCode()
        result = 31 * result + entranceType
        result = 31 * result + toUserId.hashCode()
        result = 31 * result + (aweme?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return StringBuilderUtils.toText(
            StringBuilderUtils.newStringBuilder()
                .append("BusinessChaLandingMsgPreloadParams(preloadType=")
                .append(preloadType)
                .append(", entranceType=")
                .append(this.entranceType)
                .append(", toUserId=")
                .append(toUserId)
                .append(", aweme=")
                .append(aweme)
                .append(')')
        )
    }
}
