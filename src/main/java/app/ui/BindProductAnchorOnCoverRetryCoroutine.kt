/*
 * Parses a serialized view object and, if that gives a value, applies the product anchor cover
 * style to the search video holder on the main thread, all inside its own trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.ViewObjectWrapper
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun bindProductAnchorOnCoverRetryCoroutine(aweme: Aweme, viewObjectStr: String, holder: SearchVideoHolder, anchor: AnchorCommonStruct) {
    TraceSection.begin("SearchVideoHolder@6f53.bindProductDynamicAnchorOnCover\$2");

    val viewObject = try {
        JsonUtils.fromJson(viewObjectStr, ViewObjectWrapper::class.java)
    } catch (t: Throwable) {
        null
    }
    // A parse that throws or gives null closes the section and returns before any UI work.
    if (viewObject == null) {
        TraceSection.end("SearchVideoHolder@6f53.bindProductDynamicAnchorOnCover\$2");
        return
    }

    val awemeId = aweme.getAid()

    // The style call runs on Dispatchers.Main, while parsing and reading the ID stay on the
    // caller's dispatcher.
    withContext(Dispatchers.Main) {
        productAnchorCoverStyleCoroutine(holder, awemeId, anchor, viewObject, aweme)
    }

    TraceSection.end("SearchVideoHolder@6f53.bindProductDynamicAnchorOnCover\$2");

}
