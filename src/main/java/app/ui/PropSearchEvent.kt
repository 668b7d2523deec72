/*
 * Search event carrying five string fields; equality checks them one by one in declaration order
 * and the hash folds them in the same order, so a difference in any one field makes two events
 * unequal.
 */
package app.ui

/**
 * All values, including isSuccess and duration, are kept as strings, so callers must format them
 * before building the event.
 */
class PropSearchEvent(
    @JvmField val enterMethod: String,
    @JvmField val searchKeyword: String,
    @JvmField val searchId: String,
    @JvmField val isSuccess: String,
    @JvmField val duration: String,
) : SearchEvent4() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PropSearchEvent) {
            return false
        }
        if (enterMethod != other.enterMethod) {
            return false
        }
        if (searchKeyword != other.searchKeyword) {
            return false
        }
        if (searchId != other.searchId) {
            return false
        }
        if (isSuccess != other.isSuccess) {
            return false
        }
        if (duration != other.duration) {
            return false
        }
        return true
    }

    /**
     * Standard 31-multiplier fold, h = (((e*31 + k)*31 + i)*31 + s)*31 + d over each field's hash;
     * integer overflow simply wraps.
     */
    override fun hashCode(): Int {
        return (((enterMethod.hashCode() * 31 + searchKeyword.hashCode()) * 31 + searchId.hashCode()) * 31 +
            isSuccess.hashCode()) * 31 + duration.hashCode()
    }

    override fun toString(): String {
        return StringBuilderPool.release(
            StringBuilderPool.obtain().append("PropSearch(enterMethod=").append(enterMethod)
                .append(", searchKeyword=").append(searchKeyword)
                .append(", searchId=").append(searchId)
                .append(", isSuccess=").append(isSuccess)
                .append(", duration=").append(duration)
                .append(')')
        )
    }
}
