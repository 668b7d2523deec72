/*
 * RequestResult for a failed request, holding only an error code and a message.
 */
package app.ui

data class Failure(val errorCode: Int, val errorMessage: String) : RequestResult<Nothing>
