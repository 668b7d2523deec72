package app.ui

/**
 * All instances are equal and share one hash code.
 */
class SearchListAutoplayMeta {
    override fun equals(other: Any?): Boolean = this === other || other is SearchListAutoplayMeta

    override fun hashCode(): Int = 0

    override fun toString(): String =
        "SearchListAutoplayMeta(dataProvider=null, manuallyCheckAutoplayHitLineHandler=null)"
}
