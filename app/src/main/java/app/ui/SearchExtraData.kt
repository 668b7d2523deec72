/*
 * Keyword is nullable but defaults to an empty string; autoOpenSearch defaults to false.
 */
package app.ui

data class SearchExtraData(val keyword: String? = "", val autoOpenSearch: Boolean = false)
