/*
 * Mutable holder for an optional shown count and optional nested string lists, both null by
 * default.
 */
package app.ui

data class InterestCardContext(
    var cardShownCount: Int? = null,
    var skippedTagList: List<List<String>>? = null
)
