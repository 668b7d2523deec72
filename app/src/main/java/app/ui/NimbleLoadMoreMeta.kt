/*
 * Has the same three fields as LoadMoreMeta, and its no-argument constructor fills them with an
 * empty id, an empty path and an empty map.
 */
package app.ui

data class NimbleLoadMoreMeta(
    val uniqueId: String,
    val path: String,
    val requestParams: Map<String, String>
){
    constructor(): this(
        "", "", mapOf()
    )

    /**
     * The printed text starts with LoadMoreMeta, not this class's own name.
     */
    override fun toString(): String =
        "LoadMoreMeta(uniqueId=$uniqueId, path=$path, requestParams=$requestParams)"
}
