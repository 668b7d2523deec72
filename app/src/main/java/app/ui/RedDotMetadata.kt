/*
 * Both author-to-gid maps are mutable and created fresh for each instance; the count defaults to
 * -1.
 */
package app.ui

data class RedDotMetadata(
    val collectionAuthorIdToGidsMap: MutableMap<String, Set<String>> = mutableMapOf(),
    val authorIdToGidsMap: MutableMap<String, MutableMap<String, Boolean>> = mutableMapOf(),
    val normalVidCountPriorToEntering: Int = -1,
    val isShowingNumberDot: Boolean = false
)
