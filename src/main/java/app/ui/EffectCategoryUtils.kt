/*
 * Extension helpers that map between a category key and its position in a ChannelData2's category
 * list. Each helper prefers channelResponse.categoryResponseList and uses panelInfo.categoryList
 * only when the first list is null.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

const val DEFAULT_INDEX = 0

/**
 * Returns DEFAULT_INDEX for an empty key, a null receiver or an unmatched key. Example: a key
 * absent from three categories gives indexOfFirst -1, which maps to 0.
 */
fun ChannelData2?.findCategoryIndex(categoryKey: String): Int {
    if (categoryKey.isEmpty()) {
        return DEFAULT_INDEX
    }

    // Any key that CategoryFilter2 treats as an animation is matched as "video_anim".
    val normalizedKey = if (CategoryFilter2.isAnimation(categoryKey)) {
        "video_anim"
    } else {
        categoryKey
    }

    // A non-null but empty response list returns 0 here and never consults panelInfo.
    this?.let { channel ->
        channel.channelResponse?.categoryResponseList?.let { categories ->
            return categories.indexOfFirst { it.key == normalizedKey }
                .takeIf { it != -1 } ?: DEFAULT_INDEX
        }

        // 频道响应没有分类列表时回退到面板信息
        channel.panelInfo?.categoryList?.let { categories ->
            return categories.indexOfFirst { it.key == normalizedKey }
                .takeIf { it != -1 } ?: DEFAULT_INDEX
        }
    }

    return DEFAULT_INDEX
}

/**
 * Returns "" for a null receiver, null lists or an empty list.
 */
fun ChannelData2?.getCategoryKey(categoryIndex: Int): String {
    this?.let { channel ->
        channel.channelResponse?.categoryResponseList?.let { categories ->
            return if (categories.isNotEmpty()) {
                ListProtector.get(categories, categoryIndex).key
            } else {
                ""
            }
        }

        channel.panelInfo?.categoryList?.let { categories ->
            return if (categories.isNotEmpty()) {
                ListProtector.get(categories, categoryIndex).key
            } else {
                ""
            }
        }
    }

    return ""
}

/**
 * An empty first list gives true, and a non-empty one gives false, without checking panelInfo. The
 * result is also true when both lists are null.
 */
val ChannelData2?.isCategoryListEmpty: Boolean
    get() {
        return this?.channelResponse?.categoryResponseList?.isEmpty()
            ?: this?.panelInfo?.categoryList?.isEmpty()
            ?: true
    }
