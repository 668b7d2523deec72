/*
 * Value type whose init block throws a NullPointerException on every construction, so its other
 * members never run on a real instance.
 */
package app.ui

class PageLandingData constructor() {
    // Never instantiated; construction always fails.
    init {
        throw NullPointerException()
    }

    /**
     * Any two instances compare equal, which agrees with the constant hash below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PageLandingData) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Always zero, since 0L.hashCode() is 0 and multiplying zero keeps it zero.
        return 0L.hashCode() * 31 * 31 * 31 * 31 * 31 * 31
    }

    override fun toString(): String {
        return "PageLandingData(duration=0, fetchRetryCount=0, durationStartToFetchData=null, " +
            "durationStartToGetResponse=null, durationOpenAppToStart=null, resultPageType=null, enterFrom=null)"
    }
}
