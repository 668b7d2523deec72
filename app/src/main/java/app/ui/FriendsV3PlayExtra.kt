/*
 * Carries one nullable isLastScrollDown flag, which stays null unless a caller sets it.
 */
package app.ui

data class FriendsV3PlayExtra (
    val isLastScrollDown:Boolean? = null,
)
