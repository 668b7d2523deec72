/*
 * A board entry that needs only a title; every other field has a default.
 */
package app.ui

data class BoardDataNew(
    val title: String,
    val icon: IconInfo2? = null,
    val content: String = "",
    val showFlipping: Boolean = false,
)
