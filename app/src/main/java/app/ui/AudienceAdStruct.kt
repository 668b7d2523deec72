/*
 * Holds one audience-side ad request, made of URL, id, play count, duration and seek position, all
 * of them optional. It provides value equality, hashing and a string form.
 */
package app.ui

data class AudienceAdStruct(val adUrl: String? = null, val adId: String? = null, val adPlayTimes: Int? = null, val adDuration: Int? = null, val seekTime: Int? = null) {
    override fun equals(other: Any?): Boolean {
        return when {
        this === other -> true
        other !is AudienceAdStruct -> false
        adUrl != other.adUrl -> false
        adId != other.adId -> false
        adPlayTimes != other.adPlayTimes -> false
        adDuration != other.adDuration -> false
        seekTime != other.seekTime -> false
        else -> true
    }
    }

    override fun toString(): String {
        // The text is built in a builder taken from StringBuilderPool, and release hands back the
        // string. Every field is printed, and null values appear as "null".
        return StringBuilderPool.release(StringBuilderPool.obtain().append("MultiGuestAudienceAdStruct(adUrl=").append(adUrl).append(", adId=")
            .append(adId).append(", adPlayTimes=").append(adPlayTimes).append(", adDuration=").append(adDuration)
            .append(", seekTime=").append(seekTime).append(')'))
    }

    override fun hashCode(): Int {
        // This uses the usual 31-multiplier hash, and a null field adds 0. Because it covers the
        // same five fields that equals compares, equal structs always hash alike.
        var result = adUrl?.hashCode() ?: 0
        result = 31 * result + (adId?.hashCode() ?: 0)
        result = 31 * result + (adPlayTimes?.hashCode() ?: 0)
        result = 31 * result + (adDuration?.hashCode() ?: 0)
        result = 31 * result + (seekTime?.hashCode() ?: 0)
        return result
    }
}
