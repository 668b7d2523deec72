/*
 * Extends LinkBase with a text value, a flag (default false) and an extra string (default empty).
 * Its companion exposes four Lazy setting keys, each produced from a NearbyKey constant.
 */
package app.ui

class GiftChallengeSettings : LinkBase {

    val text: String
    val flag: Boolean
    val extra: String

    constructor(text: String, flag: Boolean = false, extra: String = "") : super() {
        this.text = text
        this.flag = flag
        this.extra = extra
    }

    companion object {
        val settingKeyOne: Lazy<String> = LazyFactory2.createLazy { NearbyKey.DOG_AIR_CEREMONY_QUEUE_SHOW_FEED }
        val settingKeyTwo: Lazy<String> = LazyFactory2.createLazy { NearbyKey.DOG_AIR_CEREMONY_QUEUE_SHOW_PRIVATE }
        val settingKeyThree: Lazy<String> = LazyFactory2.createLazy { NearbyKey.DOG_AIR_CEREMONY_QUEUE_ENABLE_DEDUP }
        val settingKeyFour: Lazy<String> = LazyFactory2.createLazy { NearbyKey.DOG_AIR_CEREMONY_QUEUE_BANNER_SHOW_DURATION }
    }
}
