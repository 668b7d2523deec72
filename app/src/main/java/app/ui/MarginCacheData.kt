/*
 * All three fields, including the randomWH pair, are nullable and default to null.
 */
package app.ui

data class MarginCacheData(val tabCode: String? = null, val index: Int? = null, val randomWH: Pair<Int, Int>? = null)
