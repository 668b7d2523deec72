/*
 * Carries one visual search tag whose screen coordinate and size are already computed, and hands
 * its processor type and tag struct back through the VisualSearchTagResult getters.
 */
package app.ui

import android.graphics.Point
import android.util.Size
import com.ss.android.ugc.aweme.feed.model.search.IVisualSearchTagItem
import com.ss.android.ugc.aweme.feed.model.search.VTagStruct

data class PreCalculatedTextTag(
    val tagProcessorType: TagProcessorType,
    val tagStruct: VTagStruct,
    val coordinate: Point,
    val size: Size,
    val isReversed: Boolean,
    val isDotOnTheRight: Boolean,
) : VisualSearchTagResult {
    /**
     * Five-argument form for callers that don't choose a dot side; isDotOnTheRight is set to
     * false.
     */
    constructor(
        tagProcessorType: TagProcessorType,
        tagStruct: VTagStruct,
        coordinate: Point,
        size: Size,
        isReversed: Boolean,
    ) : this(tagProcessorType, tagStruct, coordinate, size, isReversed, false)

    override fun getTagInfo(): TagProcessorType {
        return tagProcessorType
    }

    override fun getTagItem(): IVisualSearchTagItem {
        return tagStruct
    }
}
