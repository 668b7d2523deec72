/*
 * Failure result naming the category whose fetch failed, as a SealedResult.
 */
package app.ui

data class FetchEffectCategoryError(val category: String) : SealedResult<Any>()
