/*
 * Wraps a list of strings; equality and hashing compare the items.
 */
package app.ui

data class ImmutableList(val items: List<String>)
