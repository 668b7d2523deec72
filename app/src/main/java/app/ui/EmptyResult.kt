/*
 * Wraps a single optional value, which is null unless given.
 */
package app.ui

data class EmptyResult<T>(val unit: T? = null)
