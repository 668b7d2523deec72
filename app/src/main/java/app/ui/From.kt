/*
 * Holds three strings, from, owner and business, as an immutable record.
 */
package app.ui

data class From(
    val from: String,
    val owner: String,
    val business: String,
)
