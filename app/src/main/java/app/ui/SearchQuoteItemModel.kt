/*
 * Three strings, name, linkUrl and pageTye, each defaulting to empty when omitted.
 */
package app.ui

data class SearchQuoteItemModel(val name: String = "", val linkUrl: String = "", val pageTye: String = "")
