/*
 * An immutable snapshot of the visual search tags on screen, with their rectangles, positions,
 * fallback selection and per-tag context. Only tagContexts can change after construction.
 */
package app.ui

import android.graphics.Rect
import com.ss.android.ugc.aweme.feed.model.search.IVisualSearchTagItem
import com.ss.android.ugc.aweme.feed.model.search.VTagStruct

/**
 * fallbackTagData and fromPreload have no defaults, so every caller must pass them. tagContexts
 * defaults to a LinkedHashMap, which keeps keys in insertion order.
 */
data class MutableVisualSearchData(
    val vTagsShowing: List<VTagStruct> = emptyList(),
    val tagsShowing: List<IVisualSearchTagItem> = emptyList(),
    val tagRects: List<Rect> = emptyList(),
    val tagPositions: Map<String, String> = emptyMap(),
    val fallbackTagData: TagSelection,
    val fromPreload: Boolean?,
    val dataSource: String? = null,
    val tagContexts: MutableMap<String, TagContextData> = LinkedHashMap()
)
