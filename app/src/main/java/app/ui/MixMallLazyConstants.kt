/*
 * Holds two separate mutable string-keyed maps, each created lazily on first access and shared
 * through this singleton.
 */
package app.ui

object MixMallLazyConstants {
    val firstLazyValue: Lazy<MutableMap<String, Any?>> =
        lazy { mutableMapOf<String, Any?>() }
    val secondLazyValue: Lazy<MutableMap<String, Any?>> =
        lazy { mutableMapOf<String, Any?>() }

}
