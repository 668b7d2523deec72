/*
 * Wraps an already-built TakoBubbleSugStruct and its processor type as a VisualSearchTagResult,
 * returning both unchanged from the interface getters.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.search.IVisualSearchTagItem
import com.ss.android.ugc.aweme.feed.model.search.TakoBubbleSugStruct

data class PreCalculatedTakoTag(
    val tagProcessorType: TagProcessorType,
    val tagStruct: TakoBubbleSugStruct
) : VisualSearchTagResult {
    override fun getTagInfo(): TagProcessorType? {
        return tagProcessorType
    }

    /**
     * Returning the struct here compiles only because TakoBubbleSugStruct is itself an
     * IVisualSearchTagItem.
     */
    override fun getTagItem(): IVisualSearchTagItem? {
        return tagStruct
    }
}
