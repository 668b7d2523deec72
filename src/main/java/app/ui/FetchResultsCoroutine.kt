/*
 * Suspends while one cache layer fetches the given refs, and returns that layer's possibly null
 * list.
 */
package app.ui

import com.ss.android.ugc.aweme.dc.core.PORef

private suspend fun fetchResults(
matcher: DiskCacheLayer<*>,
refs: List<PORef>
): List<POElement<*>>? = matcher.fetch(refs)
