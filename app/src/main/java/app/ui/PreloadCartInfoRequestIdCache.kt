/*
 * Wraps one non-null string id with data-class equality and copy.
 */
package app.ui

data class PreloadCartInfoRequestIdCache(val requestId: String)
