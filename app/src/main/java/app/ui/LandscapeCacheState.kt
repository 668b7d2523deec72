/*
 * An immutable view state for a landscape cache load. It carries a one-shot list of awemes and,
 * when loading fails, a failure reason, error code and message. It compares and hashes by value
 * over all four fields.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class LandscapeCacheState(
    @JvmField val cacheAwemeList: OneShot<List<Aweme>>,
    @JvmField val failReason: String?,
    @JvmField val errorCode: Int?,
    @JvmField val errorMsg: String?,
) : ViewState {

    /**
     * Builds a new state rather than changing this one; each argument left out keeps this
     * instance's value.
     */
    fun copy(
        cacheAwemeList: OneShot<List<Aweme>> = this.cacheAwemeList,
        failReason: String? = this.failReason,
        errorCode: Int? = this.errorCode,
        errorMsg: String? = this.errorMsg,
    ): LandscapeCacheState {
        return LandscapeCacheState(cacheAwemeList, failReason, errorCode, errorMsg)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LandscapeCacheState) {
            return false
        }
        // Two states are equal only when all four fields match, with nulls matching nulls.
        return cacheAwemeList == other.cacheAwemeList && failReason == other.failReason && errorCode == other.errorCode && errorMsg == other.errorMsg
    }

    override fun hashCode(): Int {
        // Folds the four field hashes with multiplier 31, with a null field counting as 0, so
        // equal states always hash alike.
        return (((cacheAwemeList.hashCode() * 31 + (failReason?.hashCode() ?: 0)) * 31 + (errorCode?.hashCode() ?: 0)) * 31) + (errorMsg?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val sb = StringBuilderUtils.newBuilder()
        sb.append("LandscapeCacheState(cacheAwemeList=")
        sb.append(cacheAwemeList)
        sb.append(", failReason=")
        sb.append(failReason)
        sb.append(", errorCode=")
        sb.append(errorCode)
        sb.append(", errorMsg=")
        sb.append(errorMsg)
        sb.append(')')
        return StringBuilderUtils.buildString(sb)
    }
}
