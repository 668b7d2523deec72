/*
 * Serializable outcome of a PIN confirm: an action plus optional error details.
 */
package app.ui

import java.io.Serializable

data class PinConfirmResult(
    val status: ConfirmAction? = null,
    val errorCode: String? = null,
    val errorContent: String? = null
) : Serializable
