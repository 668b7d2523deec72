/*
 * Prefetches the edit icon at this URL immediately, via the category-icon prefetch path.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector

suspend fun fetchEditIconBackground(url: String): Boolean =
    prefetchCategoryIconUri(UriProtector.parse(url), Priority7.IMMEDIATE)
