/*
 * Carries optional channel, bundle, path and query values, each defaulting to null.
 */
package app.ui

data class PassThroughPageInfo(val channel: String? = null, val bundle: String? = null, val path: String? = null, val query: Map<String, @JvmSuppressWildcards Any>? = null)
