/*
 * Prefetches the scene cover at this URL immediately, via the guide-icon prefetch path.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector

suspend fun fetchSceneCoverBackground(url: String): Boolean =
    prefetchGuideIconUri(UriProtector.parse(url), Priority7.IMMEDIATE)
