/*
 * Attaches a product anchor view, built from result, to the cover's dynamicAnchor. It does so only
 * when the holder still shows the item that itemId names, dataHolder2 equals AnchorStyle2 and the
 * anchor style is 1. Every exit path, early ones included, ends the trace section opened at the
 * start.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.ViewObjectWrapper
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder

internal suspend fun SearchVideoHolder.productAnchorCoverBindCoroutine(
        itemId: String,
        anchorCommonStruct: AnchorCommonStruct,
        result: ViewObjectWrapper,
        aweme: Aweme
) {
    var TRACE_METHOD = "SearchVideoHolder@6f53.bindProductDynamicAnchorOnCover$1\$1"
    TraceSection.begin(TRACE_METHOD)
    // Stops when the holder has since been bound to another item. A null holder aweme also stops
    // here, because null never equals itemId.
    if (itemId != this@productAnchorCoverBindCoroutine.aweme?.getAid()) {
        TraceSection.end(TRACE_METHOD)
        return
    }
    if (dataHolder2 != AnchorStyle2) {
        TraceSection.end(TRACE_METHOD)
        return
    }
    // Any other style only closes the trace.
    if (anchorCommonStruct.getStyle() == 1) {
        dynamicAnchor?.let { AwemeFilter3.changeVisibility(0, it) }
        // If no view can be created, the function returns before the visibility change is followed
        // by layoutState, the ready flag or the exposure report.
        val createView =
                ((actionLazy.value as ViewObjectWrapperHolder?)?.createView(result))
                        ?: run {
                            TraceSection.end(TRACE_METHOD)
                            return
                        }
        dynamicAnchor?.addView(createView)
        dataHolder = (actionLazy.value as ViewObjectWrapperHolder?)?.createList(Playable2::class)
                ?: emptyList()
        layoutState = result
        // The ready flag and the exposure report come only after the view has been added.
        bindState().ready = true
        subtitleHelper()
        reportAnchorExposure(aweme)
    }
    TraceSection.end(TRACE_METHOD)
}
