/*
 * Holds five private nullable values; outside code cannot read them by name, but equality and
 * toString still include them.
 */
package app.ui

data class LoginData(
    private val clientId: Any? = null,
    private val redirectUrl: Any? = null,
    private val scopes: Any? = null,
    private val lang: Any? = null,
    private val codeVerifier: Any? = null,
)
