/*
 * Pairs an optional data-source type with an optional exception.
 */
package app.ui

data class ResponseWrapper(val type: DataSourceEnum?, val exception: Exception?)
