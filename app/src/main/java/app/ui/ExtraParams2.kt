/*
 * Value holder whose fields all have defaults, so it can be built with no arguments.
 */
package app.ui

data class ExtraParams2(
    val unit: Unit = Unit,
    val enterFrom: String = "",
    val awemeId: String = "",
)
