/*
 * Collects the detail flow from the status delegate and calls pageSelect with each emitted state.
 * Without a flow, it ends the trace and returns.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideAssem

internal suspend fun FeedPhotoSlideAssem.onViewCreated() {
    MethodTracer.begin("FeedPhotoSlideAssem@4729.onViewCreated\$43")
    val slideController = statusDelegate.getValue(this, FeedPhotoSlideAssem.propertyDelegates[2])?.getDetailFlow()
    if (slideController == null) {
        MethodTracer.end("FeedPhotoSlideAssem@4729.onViewCreated\$43")
        return
    }
    slideController.collect {
        pageSelect(state = it.state)
    }
}
