/*
 * Resolves tag sets for the bottom_banner, low_tag, high_tag, bottom_button and genre_tag blocks
 * from component priority data, falling back to static defaults. Each getter looks up its block in
 * data.containerMap, asks getChildKeys for the children under a key built by buildTagKey, and
 * copies them into a mutable set. When the data, block or children are missing or the set is
 * empty, the getter substitutes the matching default from FeedBannerPriority,
 * FeedLeftTagPriorityConfig or BottomButtonPriority. Getters taking a fixer pass the final
 * collection through it and return its output.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.feed.model.ComponentContainerData
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData

object FeedComponentTags {
    val lazyMap = LazyFactory2.of(FallbackConfigProvider())

    /**
     * Maps key through ComponentPriorityConfig.tagLabels and returns null when the label is
     * missing or empty. It returns the bare label when extra is null or empty, otherwise label and
     * extra joined by a colon; label "T" with extra "E" gives "T:E".
     */
    fun buildTagKey(key: String, extra: String?): String? {
        val tagName = ComponentPriorityConfig.tagLabels[key]
        return when {
            TextUtils.isEmpty(tagName) -> null
            TextUtils.isEmpty(extra) -> tagName
            else -> tagName + ":" + extra
        }
    }

    /**
     * Falls back to FeedBannerPriority.defaultTags, or an empty set if those are null, when the
     * bottom_banner block yields no children. The fixer receives the mutable set, and its return
     * value replaces it.
     */
    fun getBottomBannerTags(
        key: String,
        extra: String?,
        data: FeedComponentPriorityData?,
        fixer: ((Set<String>) -> Set<String>)?
    ): Set<String> {
        val map = data?.containerMap
        val block = map?.get("bottom_banner")
        val keys = block?.let { getChildKeys(it, key, extra) }
        var result = keys?.let { it.toSet() }?.let { it.toMutableSet() }
        if (result == null || result.isEmpty()) {
            result = (FeedBannerPriority.defaultTags ?: emptySet()).toMutableSet()
        }
        return fixer?.invoke(result) ?: result
    }

    /**
     * True only when AppContextHolder20.runEnvironment is exactly "local_test".
     */
    fun isLocalTest(): Boolean {
        return AppContextHolder20.runEnvironment == "local_test"
    }

    // Prefers the children of the extra-qualified key, then those of the plain tag key.
    fun getChildKeys(data: ComponentContainerData, key: String, extra: String?): List<String>? {
        val actualKey = buildTagKey(key, extra)
        val oldKey = ComponentPriorityConfig.tagLabels[key]
        val primary = data.getChildrenKey(actualKey)
        // An empty but non-null primary list is returned as is without trying the plain key;
        // callers then treat the empty result like a missing one and use their defaults.
        return primary ?: data.getChildrenKey(oldKey)
    }

    /**
     * Always returns both low_tag and high_tag entries, each resolved on its own. A block with no
     * children swaps only that group for its FeedLeftTagPriorityConfig default, so the other group
     * can still come from the data. The fixer sees the whole map.
     */
    fun getTagsByType(
        key: String,
        extra: String?,
        data: FeedComponentPriorityData?,
        fixer: ((Map<String, Set<String>>) -> Map<String, Set<String>>)?
    ): Map<String, Set<String>> {
        val result = mutableMapOf<String, Set<String>>()

        val lowTagBlock = data?.containerMap?.get("low_tag")
        val lowItems = lowTagBlock?.let { getChildKeys(it, key, extra) }
        val lowSet = lowItems?.let { it.toSet() }?.let { it.toMutableSet() } ?: mutableSetOf()
        result["low_tag"] = lowSet
        if (result["low_tag"] == null || result["low_tag"]!!.isEmpty()) {
            // A default group missing from getTagGroups leaves this entry as an empty set.
            val defaultLow = FeedLeftTagPriorityConfig.getTagGroups()["low_tag"]
            val finalList = defaultLow?.let { it.toMutableSet() } ?: mutableSetOf()
            result["low_tag"] = finalList
        }

        val highTagBlock = data?.containerMap?.get("high_tag")
        val highItems = highTagBlock?.let { getChildKeys(it, key, extra) }
        val highSet = highItems?.let { it.toSet() }?.let { it.toMutableSet() } ?: mutableSetOf()
        result["high_tag"] = highSet
        if (result["high_tag"] == null || result["high_tag"]!!.isEmpty()) {
            val defaultHigh = FeedLeftTagPriorityConfig.getTagGroups()["high_tag"]
            val finalList = defaultHigh?.let { it.toMutableSet() } ?: mutableSetOf()
            result["high_tag"] = finalList
        }

        return fixer?.invoke(result) ?: result
    }

    /**
     * Same lookup as the banner, against bottom_button and BottomButtonPriority.defaultTags, but
     * with no fixer hook.
     */
    fun getBottomButtonTags(
        key: String,
        extra: String?,
        data: FeedComponentPriorityData?
    ): Set<String> {
        val block = data?.containerMap?.get("bottom_button")
        val keys = block?.let { getChildKeys(it, key, extra) }
        val finalList = keys?.let { it.toSet() }?.let { it.toMutableSet() }?.takeIf { it.isNotEmpty() }
            ?: (BottomButtonPriority.defaultTags ?: emptySet()).toMutableSet()
        return finalList
    }

    /**
     * getTagGroups is consulted only when the genre_tag block gives no children; a missing
     * genre_tag group yields an empty set.
     */
    fun getGenreTags(
        key: String,
        extra: String?,
        data: FeedComponentPriorityData?,
        fixer: ((Set<String>) -> Set<String>)?
    ): Set<String> {
        val block = data?.containerMap?.get("genre_tag")
        val items = block?.let { getChildKeys(it, key, extra) }
        var result = items?.let { it.toSet() }?.let { it.toMutableSet() }
        if (result == null || result.isEmpty()) {
            val tags = FeedLeftTagPriorityConfig.getTagGroups()
            result = (tags["genre_tag"] ?: emptySet()).toMutableSet()
        }
        return fixer?.invoke(result) ?: result
    }
}
