/*
 * Ad event that carries an authorization code, state or error. Each one defaults to null.
 */
package app.ui

data class AdAmazonLoginResultEvent(
    val authorizeCode: String? = null,
    val authorizeState: String? = null,
    val authorizeError: String? = null,
) : AdEvent
