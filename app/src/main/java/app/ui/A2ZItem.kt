/*
 * Holds an index string and its selected flag; equality compares both fields.
 */
package app.ui

data class A2ZItem(
    val index: String,
    val select: Boolean
)
