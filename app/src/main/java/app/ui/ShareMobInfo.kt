/*
 * Holds two entry strings as an immutable value with data-class equality.
 */
package app.ui

data class ShareMobInfo(
    val enterFrom: String,
    val enterMethod: String
)
