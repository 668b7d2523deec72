/*
 * On completion it builds an AwS80S1000000_1 from the cache key, and failures are ignored.
 */
package app.ui

import kotlin.jvm.internal.AwS80S1000000_1

class ImageLoadListener(val manager: SpecialCardBanner, val cacheKey: String?) :
    CompletionListener {
    override fun onComplete() {
        AwS80S1000000_1(cacheKey, 0)
    }

    override fun onFailed(th: Throwable?) {
    }
}
