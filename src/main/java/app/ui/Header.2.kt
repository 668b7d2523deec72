/*
 * Holds one header as a key and value pair.
 */
package app.ui

data class Header constructor(
    val key: String,
    val value: String
)
