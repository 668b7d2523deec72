/*
 * Handles the style-2 product anchor by adding a view built from result to dynamicAnchorContainer
 * and making the container visible. It acts only while the holder still shows the item that itemId
 * names. Unlike the style-1 path, it makes no dataHolder2 check, and it also hides textView. Every
 * exit path ends the trace section opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.ViewObjectWrapper
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder

internal suspend fun SearchVideoHolder.productAnchorCoverStyleCoroutine(
        itemId: String,
        anchorCommonStruct: AnchorCommonStruct,
        result: ViewObjectWrapper,
        aweme: Aweme
) {
    var TRACE_METHOD = "SearchVideoHolder@6f53.bindProductDynamicAnchorOnCover$2\$1"
    TraceSection.begin(TRACE_METHOD)
    // A rebound holder, or one whose aweme is null, makes the function return without changes.
    if (itemId != this@productAnchorCoverStyleCoroutine.aweme?.getAid()) {
        TraceSection.end(TRACE_METHOD)
        return
    }
    if (anchorCommonStruct.getStyle() == 2) {
        // The flag is set before view creation, so it stays true even if the return below is
        // taken.
        setFlag(true)
        val createView =
                ((actionLazy.value as ViewObjectWrapperHolder?)?.createView(result))
                        ?: run {
                            TraceSection.end(TRACE_METHOD)
                            return
                        }
        dynamicAnchorContainer?.addView(createView)
        // The container becomes visible (0) only after the view is inside it.
        dynamicAnchorContainer?.let { AwemeFilter3.applyVisibility(0, it) }
        dataHolder = (actionLazy.value as ViewObjectWrapperHolder?)?.createList(Playable2::class)
                ?: emptyList()
        layoutState = result
        bindState().ready = true
        subtitleHelper()
        // 8 hides the title text once the anchor is showing.
        AwemeFilter3.setVisibilitySafely(textView, 8)
        reportAnchorExposure(aweme)
    }
    TraceSection.end(TRACE_METHOD)
}
