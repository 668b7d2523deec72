/*
 * Slot component whose show() runs the base show, then calls onAnimationEnd on the resolved
 * Photo2StickerBottomBarApi and hides the crop outline.
 */
package app.ui

import ui.slot.UISlotComponent

class Photo2StickerBottomBarComponent(
    sceneHost: SceneHost,
    override val diContainer: DiContainer,
) : UISlotComponent<Showable, BannedNoticeDelegate, BannedNoticeArgs, BannedNoticeIdle>(
    host = sceneHost
), DiContainerOwner, Showable {

    private val photo2stickerBottomBarApi: Photo2StickerBottomBarApi by DiProvider.provide(diContainer, Photo2StickerBottomBarApi::class.java, null)

    private val simpleCropApi: SimpleCropApi by DiProvider.provide(diContainer, SimpleCropApi::class.java, null)

    /**
     * Each factory call returns a new default instance, so no state or actions carry over between
     * creations.
     */
    override val stateFactory: () -> BannedNoticeArgs = { BannedNoticeArgs() }

    override val actionsFactory: () -> BannedNoticeIdle = { BannedNoticeIdle() }

    override fun show() {
        super.show()
        // These two calls run only after super.show() has returned.
        photo2stickerBottomBarApi.onAnimationEnd()
        simpleCropApi.setOutlineVisible(false)
    }
}
