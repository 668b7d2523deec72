/*
 * Holds a cached age or age range for binding; hasValue reports whether any field is set.
 */
package app.ui

data class BindAgeParams(
    val bindAge: String? = null,
    val bindAgeRangeLb: Int? = null,
    val bindAgeRangeUb: Int? = null,
    val is3rdPartyAgeRange: Boolean? = null
) {

    fun hasValue(): Boolean {
        // An empty age string counts as absent, but a third-party flag of false still counts as a
        // value.
        val hasAge = ! bindAge .isNullOrEmpty()
        return hasAge || bindAgeRangeLb != null || bindAgeRangeUb != null || is3rdPartyAgeRange != null
    }

    override fun toString(): String =
        "BindAgeRebindParams(bindAge=$bindAge, bindAgeRangeLb=$bindAgeRangeLb, bindAgeRangeUb=$bindAgeRangeUb, " +
            "is3rdPartyAgeRange=$is3rdPartyAgeRange)"
}
