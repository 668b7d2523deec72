/*
 * Runs the album thumbnail bar for a CollageViewPager. It pulls the album data, the progress API
 * and an optional mode switcher from the DI container. onCreate hides the mode switcher and
 * unmutes progress playback, item changes go through runInSlot, and a thumbnail click moves
 * playback progress to the start of that position.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData

import ui.slot.UISlotComponent

class ImageThumbnailScene(
    val parentScene: SceneHost,
    override val diContainer: DiContainer,
    private val viewPager: CollageViewPager
) : UISlotComponent<ImageEditSceneTask, CollageFragment, AlbumBottomBarState, AbRollBottomBarSceneActions>(
    parentScene
), ImageEditSceneTask,
    DiContainerOwner {

    companion object

    val imageAlbumData by DiProvider.inject(diContainer, ImageAlbumData::class.java, null)
    private val imageProgressApi by DiProvider.inject(diContainer, ImageProgressApi::class.java, null)
    private val switchModeApi: ImageModeSwitchApi? by DiProvider.injectOptional(diContainer, ImageModeSwitchApi::class.java, null)

    override val panelFactory: () -> AlbumBottomBarState = { ImageThumbnailView(parentScene) }

    override val thumbnailFactory: () -> AbRollBottomBarSceneActions = { AbRollBottomBarSceneActions(this) }

    private fun init() {
        switchModeApi?.hide()
        imageProgressApi.setMuted(false)
    }

    override fun onItemChanged(index: Int) {
        runInSlot { onItemChanged(index) }
    }

    /**
     * The click is logged with both the pager's current item and the clicked position. Progress
     * then jumps to offset 0 of the clicked position without changing the pager here.
     */
    fun onThumbnailClicked(position: Int) {
        ToolsLog.debugTrace(
            AbRollKey.LOG_TAG,
            "onClickImageThumbnail::current item is ${viewPager.currentItem}, select index is $position"
        )
        imageProgressApi.updateProgress(position, 0f)
    }

    override fun onCreate() {
        super.onCreate()
        init()
    }
}
