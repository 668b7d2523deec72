/*
 * Value pairing an integer status with a nullable enterFrom string.
 */
package app.ui

data class DarkPostInfo(
    val status: Int,
    val enterFrom: String?
)
