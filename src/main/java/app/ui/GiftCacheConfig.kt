/*
 * Holds gift caching state: an enable flag, two lazily created Long-to-Gift maps, and an SpCache
 * typed for Map<Long, Gift>.
 */
package app.ui

import com.bytedance.android.livesdk.model.Gift

object GiftCacheConfig {
    var giftCacheEnabled = false
    val lazyFirst = LazyDelegates.create { HashMap<Long, Gift>() }
    val lazySecond = LazyDelegates.create { HashMap<Long, Gift>() }
    val giftListCache = SpCache<Map<Long, Gift>>("gift_list_response_delta_sp_cache", GiftMapTypeToken().type)
}
