package app.ui

/**
 * All instances are equal, yet hashing always throws, so never put one in a hash set.
 */
class SearchListAutoplayMeta {
    override fun equals(other: Any?): Boolean = this === other || other is SearchListAutoplayMeta

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String =
        "SearchListAutoplayMeta(dataProvider=null, manuallyCheckAutoplayHitLineHandler=null)"
}
