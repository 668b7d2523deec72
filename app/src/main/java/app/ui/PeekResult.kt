/*
 * Holds an id and three integer codes, compared and copied by value.
 */
package app.ui

data class PeekResult(
    val id: String,
    val component: Int,
    val biz: Int,
    val scene: Int
)
