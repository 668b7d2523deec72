/*
 * Declares a slot container with a fixed id whose child list is always empty and is created lazily
 * on the first getChildren call.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class BottomStoryButtonContainer : TopAreaSlotBase<VideoItemParams, CellContextState>() {
    override fun getContainerId(): String = "bottom_story_button_container"

    private val childrenHolder: Lazy<List<LayoutNode2<VideoItemParams, CellContextState>>> = lazy { emptyList() }
    override fun getChildren(): List<LayoutNode2<VideoItemParams, CellContextState>> {
        return childrenHolder.value
    }
}
