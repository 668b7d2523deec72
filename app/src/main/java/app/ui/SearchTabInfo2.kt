/*
 * Holds a single string field, type; equality and hashing depend on it alone.
 */
package app.ui

data class SearchTabInfo2(
    val type: String
)
