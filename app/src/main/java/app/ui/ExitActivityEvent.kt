/*
 * Exit event with an animation flag; method defaults to "click_close_in_story".
 */
package app.ui

data class ExitActivityEvent(
    val needAnim: Boolean,
    val method: String = "click_close_in_story",
)
