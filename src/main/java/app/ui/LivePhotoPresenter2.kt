/*
 * Presents live-photo playback for one page of an image-album preview. It keeps the current page
 * index, reads that image's preview mode from the injected edit model, stores the mode in the
 * component state and picks show() or hide(). Playback runs through the NlePreviewPlayer built at
 * construction, while callbackHost starts or stops live playback and redraws page images.
 * setTabIndex and refreshMode both go through cancelPending before the page is refreshed.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import lambda.CallbackDispatcher
import ui.slot.UISlotComponent

class LivePhotoPresenter2 constructor(
        sceneHost: SceneHost,
        creativeInfo: CreativeInfo,
        callbackHost: PreviewImagePagerAdapter,
        diContainer: DiContainer,
    ) : UISlotComponent<PreviewTabHost, EditPreviewPageFragment, LivePhotoPreviewState, FullPagePreviewLivePhotoActions>(
        sceneHost
    ), PreviewTabHost, DiContainerOwner {
        private val scene =
            sceneHost
        private val creativeInfo =
            creativeInfo
        private val callbackHost =
            callbackHost
        private val diContainer =
            diContainer
        /**
         * Built during construction from the scene's view context, so the scene's mView must
         * already exist when this presenter is created.
         */
        private val playerView =
            NlePreviewPlayer(scene.mView.context, creativeInfo)
        /**
         * Resolved through getDiContainer(), which reads diContainer; that property is declared
         * above, so it is already assigned when this initializer runs, and moving it below this
         * line would break that.
         */
        val model by LazyDiProp(getDiContainer(), VideoPublishEditModel::class.java, null)

        private val playerViewProvider: () -> LivePhotoPreviewState =
            { LivePhotoPreviewState() }

        override fun getPlayerViewProvider() = playerViewProvider

        /**
         * Each call builds a new actions object, but all of them wrap the same playerView.
         */
        private val player: () -> FullPagePreviewLivePhotoActions =
            { FullPagePreviewLivePhotoActions(player = this.playerView) }

        override fun getPlayerProvider() = player

        var hasPending = false
        var pendingRunnable: Runnable? = null
        var currentIndex = 0

        override fun getTabController(): NlePreviewPlayer {
            return this.playerView
        }


        /**
         * Modes LIVE_PHOTO and LOOP go through refreshMode(false), which also redraws the page
         * without autoplay; every other mode, including the STATIC fallback, only hides.
         */
        override fun setTabIndex(i: Int) {
            currentIndex = i
            updateMode(getPreviewMode(model, currentIndex))
            if (isLivePhoto(currentIndex)) {
                refreshMode(false)
            }else {
                hide()
            }
        }


        override fun hideTabs() {
            callbackHost.playLivePhoto(false)
        }

        private fun isLivePhoto(index: Int): Boolean {
            val shouldDealWith = listOf(
                LivePhotoPreviewMode.LIVE_PHOTO,
                LivePhotoPreviewMode.LOOP
            )
            return mode(index) in shouldDealWith
        }

        /**
         * Returns null when the album, list, entry or live info is missing, so isLivePhoto is
         * false for an out-of-range index.
         */
        private fun mode(index: Int) =
            model.imageAlbumData?.imageList?.getOrNull(index)?.srcLiveInfo?.livePhotoPreviewMode


        /**
         * Nothing changes unless the adapter reports that live playback started; then LIVE_PHOTO
         * shows while LOOP and every other mode hide.
         */
        override fun refreshTabs() {
            val playLivePhotoResult = this.callbackHost.playLivePhoto(true)
            if (playLivePhotoResult) {
                if ((getPreviewMode(model, currentIndex)) == LivePhotoPreviewMode.LIVE_PHOTO) {
                    show()
                }else {
                    hide()
                }
                cancelPending()
            }
        }

        private fun cancelPending() {
            // 取消待执行任务
            pendingRunnable?.let {
                HandlerHook.viewRemoveCallbacks(scene.mView, it)
                pendingRunnable = null
            }
            hasPending = false
            // listenPlayState replaces the player's previous listener, so repeated calls leave one
            // listener from this path active; events are delivered on the main thread to
            // CallbackDispatcher.
            playerView.listenPlayState(LivePhotoProgressListener2(this))
                .observeOn(MainScheduler.mainThread())
                .subscribe(CallbackDispatcher(this), ErrorHandler.handler)
        }

        private fun updateMode(mode: LivePhotoPreviewMode){
            setState {
                copy(previewMode = mode)
            }
        }
        fun getParentScene(): SceneHost = scene

        fun getCreativeInfo(): CreativeInfo = creativeInfo

        fun getPreviewPlayer(): NlePreviewPlayer {
            return playerView
        }

        fun getPreviewMode(
            videoPublishEditModel: VideoPublishEditModel,
            index: Int
        ): LivePhotoPreviewMode {
            // Example: for a three-image list, index 5 yields STATIC through getOrNull rather than
            // throwing.
            return (videoPublishEditModel).imageAlbumData?.imageList?.getOrNull(index)?.srcLiveInfo?.livePhotoPreviewMode
                ?: LivePhotoPreviewMode.STATIC
        }

        fun refreshMode(autoPlay: Boolean) {
            // Runs first so any runnable still posted on the scene view is removed before this
            // page is redrawn.
            cancelPending()
            val pagerIndex = currentIndex
            if (getPreviewMode(model, pagerIndex) == LivePhotoPreviewMode.LIVE_PHOTO) {
                show()
            }else {
                hide()
            }
            callbackHost.updateItemImage(pagerIndex, autoPlay)
        }

        override fun getDiContainer(): DiContainer {
            return diContainer
        }


    }
