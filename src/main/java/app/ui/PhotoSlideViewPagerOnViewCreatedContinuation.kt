/*
 * Collects the detail flow from the translation ability delegate and passes each emitted state to
 * updatePage. Without a flow, it ends the trace and returns immediately.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent

internal suspend fun PhotoSlideViewPagerComponent.onViewCreated() {
    MethodTracer.begin("PhotoSlideViewPagerComponent@2e84.onViewCreated\$12")
    val slideController = translationAbilityDelegate.getValue(this, PhotoSlideViewPagerComponent.propertyDelegates[7])
        ?.getDetailFlow()
    if (slideController == null) {
        MethodTracer.end("PhotoSlideViewPagerComponent@2e84.onViewCreated\$12")
        return
    }
    slideController.collect {
        updatePage(it.state)
    }
}
