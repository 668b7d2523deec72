/*
 * Wraps one nullable value of any type, and equality and hashCode follow that value.
 */
package app.ui

data class CacheValue(val data: Any?)
