/*
 * Pairs an optional keyword with an optional aid, both defaulting to null.
 */
package app.ui

data class EcSearchFeedBarDisplayMeta(
    val keyword: String? = null,
    val aid: String? = null
)
