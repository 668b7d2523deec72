/*
 * Holds two optional string settings, both null unless a caller supplies them.
 */
package app.ui

data class AbConfig(
    val enabled: String? = null,

    val autologinEnabled: String? = null,
)
