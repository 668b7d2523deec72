/*
 * Reports whether a gift list result succeeded, with its error code and message.
 */
package app.ui

data class GiftListResultEvent(
    val success: Boolean,
    val errorCode: Int,
    val errorMessage: String
)
