/*
 * Loading state naming the category being fetched, as a SealedResult of nullable Any.
 */
package app.ui

data class CategoryLoading(val category: String) : SealedResult<Any?>()
