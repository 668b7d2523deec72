/*
 * Failure case of EventPayload, carrying an error message and no item.
 */
package app.ui

data class Failed(val errorMessage: String): EventPayload<Nothing>()
