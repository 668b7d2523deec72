/*
 * Suspends until the category icon at this URL is prefetched immediately.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector

suspend fun fetchCategoryIconBackground(url: String): Boolean =
    prefetchCategoryIconUri(UriProtector.parse(url), Priority7.IMMEDIATE)
