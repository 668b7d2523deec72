/*
 * Holds one host uid string as an immutable account value.
 */
package app.ui

data class AccountInfo(
    val hostUid: String
)
