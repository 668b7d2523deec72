/*
 * Runs the image-album edit screen built on a CollageViewPager. Its collaborators come from the DI
 * container, thumbnail and label edits go through runInSlot, and each edit kind is posted on
 * actionEvents as an EditEventType ordinal. setSaveEnabled is the hub: it pauses or resumes
 * playback through ImageProgressApi, hides or shows the mode switcher and computes the progress
 * bar's top offset. onCreate decides whether thumbnails start visible, then observes the preview
 * and playback LiveData. replaceItem hides the preview views and sets isAnimating;
 * finishItemOperation, used by reorder and delete, shows them again and clears that flag.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.base.SafeHandler
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

import insets.AnalyticsHolder

import ui.slot.UISlotComponent

class ImageEditScene(
    val parentScene: SceneHost,
    override val diContainer: DiContainer,
    private val viewPager: CollageViewPager,
    private val initialPosition: Int
) : UISlotComponent<ImageEditView, CollageEditFragment, ImageEditState, ImageEditSceneActions>(parentScene),
    ImageEditView, DiContainerOwner {

    companion object

    val imageAlbumData by DiProvider.inject(diContainer, ImageAlbumData::class.java, null)
    val model by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    val editPreviewApi by DiProvider.inject(diContainer, ImageEditPreviewApi::class.java, null)
    private val imageProgressApi by DiProvider.inject(diContainer, ImageProgressApi::class.java, null)
    /**
     * The injectOptional properties may be null. Each use in this class goes through ?. or a null
     * check, so a missing API just skips its step.
     */
    private val switchModeApi: ImageModeSwitchApi? by DiProvider.injectOptional(diContainer, ImageModeSwitchApi::class.java, null)
    private val editToolbarApi: EditToolbarApi? by DiProvider.injectOptional(diContainer, EditToolbarApi::class.java, null)
    private val mixEditingAssetsApi: MixEditingAssetsApi? by DiProvider.injectOptional(diContainer, MixEditingAssetsApi::class.java, null)
    private val autoCutPreloadingApi: AutoCutPreloadingApi? by DiProvider.injectOptional(diContainer, AutoCutPreloadingApi::class.java, null)
    val collageApi: ImageCollageApi? by DiProvider.injectOptional(diContainer, ImageCollageApi::class.java, null)
    private val isolateClipEditApi by DiProvider.inject(diContainer, ImageIsolateClipEditApi::class.java, null)
    /**
     * Starts at -1 until setSelectedIndex2 writes a page index, and is exposed as selectedIndex.
     */
    private val selectedIndexLiveData = MutableLiveData(-1)
    override val selectedIndex: MutableLiveData<Int> = selectedIndexLiveData
    /**
     * Carries EditEventType ordinals, for example DELETE after removeItemAt or deleteItemAt.
     */
    private val actionEvents = MutableEvent<Int>()
    override val actionEventsLive: MutableEvent<Int> = actionEvents
    private val refreshEvents = MutableEvent<Unit>()
    override val refreshEventsLive: MutableEvent<Unit> = refreshEvents
    private val reloadEvents = MutableEvent<Unit>()
    override val reloadEventsLive: MutableEvent<Unit> = reloadEvents
    private val handler = SafeHandler(parentScene)
    private val thumbnailHelper = ImageThumbnailHelper
    override val panelFactory: () -> ImageEditState = { ImageEditState(this) }
    override val thumbnailFactory: () -> ImageEditSceneActions = { ImageEditSceneActions(this) }
    /**
     * Set by replaceItem, cleared by finishItemOperation and returned by hasChanges.
     */
    private var isAnimating = false
    /**
     * True only while onCreate calls setSaveEnabled(true), so that call does not pause playback.
     */
    private var isLaunching = false
    var hasShownPanel = false
    var dismissCallback: (() -> Unit)? = null
    var collageEditFragment: CollageEditFragment? = null
    /**
     * Once reloadData sets this, every later setSaveEnabled(true) returns early.
     */
    private var isExiting = false
    /**
     * Written by setInteractive, which setSaveEnabled calls with its argument, and read back
     * through isLoading.
     */
    private var isInteractive = false
    override val isLoading: Boolean get() = isInteractive

    private fun isFeatureEnabled(): Boolean {
        return true
    }

    private fun notifyThumbnailVisibility(visible: Boolean) {
        runInSlot { showThumbnails(visible) }
    }

    private fun observeViewModels() {
        editPreviewApi.previewState.observe(this) { state -> runInSlot { onPreviewStateChanged(state) } }
        imageProgressApi.isPlayingLiveData.observe(this) { isPlaying -> runInSlot { onPlayingChanged(isPlaying) } }
    }

    /**
     * Both slide animations and clearSelection use this lookup, so they move the same view as long
     * as CollageHelper.canEnterCollage(model) gives the same answer.
     */
    private fun findThumbnailView(): View {
        return if (CollageHelper.canEnterCollage(model)) {
            parentScene.requireViewById<View>(R.id.t75)
        } else {
            parentScene.requireViewById<View>(R.id.x57)
        }
    }

    /**
     * Common ending for reorder and delete. It posts a refresh, makes the preview views visible
     * again and clears isAnimating.
     */
    private fun finishItemOperation(delayed: Boolean) {
        refreshEvents.post(Unit)
        if (delayed) {
            // On the delayed path the views reappear 600 ms later, but isAnimating below is
            // cleared at once.
            ThreadUtils.postDelayed(600L) { editPreviewApi.updateViewsVisibility(true, false, true, true) }
        } else {
            editPreviewApi.updateViewsVisibility(true, false, true, true)
        }
        isAnimating = false
    }

    fun pausePlayback() {
        imageProgressApi.pause(false)
        imageProgressApi.clearPreviewView()
    }

    /**
     * Slides the thumbnail view from 0 to ThumbnailSlide.OFFSET_Y in 150 ms with deceleration;
     * showThumbnailsWithAnimation runs the same move in reverse.
     */
    override fun hideThumbnailsWithAnimation() {
        val translationY =
            ObjectAnimator.ofFloat(findThumbnailView(), "translationY", 0f, ThumbnailSlide.OFFSET_Y)
        translationY.interpolator = InterpolatorFactory3.decelerate()
        translationY.duration = 150
        translationY.start()
    }

    override fun showThumbnailsWithAnimation() {
        val translationY =
            ObjectAnimator.ofFloat(findThumbnailView(), "translationY", ThumbnailSlide.OFFSET_Y, 0f)
        translationY.interpolator = InterpolatorFactory3.decelerate()
        translationY.duration = 150
        translationY.start()
    }

    fun isPagerScrolling(): Boolean {
        return viewPager.isScrolling
    }

    fun onTransitionFlag(flag: Boolean) {}

    override var thumbnailViews: List<View> = emptyList()

    override fun addThumbnails(thumbnails: List<ThumbnailData>) {
        runInSlot { addThumbnails(thumbnails) }
        actionEvents.post(EditEventType.ADD.ordinal)
    }

    fun setThumbnailViews2(views: List<View>) {
        thumbnailViews = views
    }

    /**
     * The preview is prepared and playback paused before the pager jumps without smooth scrolling,
     * then progress is reset to the start of the new index.
     */
    override fun setCurrentImage(index: Int) {
        editPreviewApi.prepareForReselect()
        pausePlayback()
        viewPager.setCurrentItem(index, false)
        imageProgressApi.updateProgress(index, 0f)
    }

    override fun removeItemAt(index: Int) {
        runInSlot { removeItemAt(index) }
        actionEvents.post(EditEventType.DELETE.ordinal)
    }

    override fun setItemLabel(index: Int, label: String) {
        runInSlot { setItemLabel(index, label) }
    }

    override fun updateItemLabel(index: Int, label: String) {
        runInSlot { updateItemLabel(index, label) }
        actionEvents.post(EditEventType.UPDATE.ordinal)
    }

    override fun addItemLabel(index: Int, label: String) {
        runInSlot { addItemLabel(index, label) }
        actionEvents.post(EditEventType.ADD.ordinal)
    }

    override fun clearSelection() {
        val targetView = findThumbnailView()
        // The reset is posted to the view's queue, so it runs after already pending work and
        // undoes any offset left by hideThumbnailsWithAnimation.
        HandlerHook.viewPost(targetView) {
            targetView.translationY = 0f
        }
    }

    override fun setToolbarVisible(visible: Boolean) {
        runInSlot { setToolbarVisible(visible) }
    }

    fun setCompleteEnabled(enabled: Boolean) {
        runInSlot { setCompleteEnabled(enabled) }
    }

    override val currentIndex: Int
        get() {
            val fragment = collageEditFragment ?: return 0
            val view = fragment.imageRecyclerView
            val layoutParams = view.layoutParams
            val marginLayoutParams =
                if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
            return marginLayoutParams?.topMargin ?: 0
        }

    override fun setInteractive(enabled: Boolean) {
        isInteractive = enabled
    }

    /**
     * While the pager is scrolling, it stores a closure that reruns this method with the same
     * callback and registers nothing yet. Otherwise the callback is handed to observeReadyState.
     * onDestroy drops the stored closure.
     */
    fun setOnDismissCallback(callback: (Boolean) -> Unit) {
        if (viewPager.isScrolling) {
            dismissCallback = { setOnDismissCallback(callback) }
            return
        }
        isolateClipEditApi.observeReadyState { ready -> callback(ready) }
    }

    fun removeItem(index: Int) {
        removeItemAt(index)
        editPreviewApi.selectPage(index)
    }

    override fun setSelectedIndex(index: Int) {
        runInSlot { setSelectedIndex2(index) }
    }

    /**
     * Progress is moved only when the positions differ, but REORDER is posted and the views are
     * restored in every case. For example, reorderImages(2, 2) still posts REORDER.
     */
    fun reorderImages(fromPosition: Int, toPosition: Int) {
        if (fromPosition != toPosition) {
            editPreviewApi.updateProgress(fromPosition, toPosition)
        }
        actionEvents.post(EditEventType.REORDER.ordinal)
        finishItemOperation(false)
    }

    /**
     * The views are hidden here with all four flags false, and isAnimating is set. Only
     * finishItemOperation sets those views back.
     */
    fun replaceItem(index: Int) {
        reloadEvents.post(Unit)
        pausePlayback()
        isAnimating = true
        actionEvents.post(EditEventType.REPLACE.ordinal)
        editPreviewApi.updateViewsVisibility(false, false, false, false)
    }

    /**
     * Returns true and resets the toolbar only when the toolbar API exists, its toolbar is visible
     * and the collapse option is enabled; otherwise nothing changes.
     */
    fun tryShowTutorial(): Boolean {
        val api = editToolbarApi
        if (api == null || !api.isToolbarVisible || !PhotoToolbarCollapseOpt.isPhotoToolbarCollapseOptEnabled()) {
            return false
        }
        editToolbarApi?.reset()
        return true
    }

    fun openEditPreview(): Boolean {
        pausePlayback()
        NLEEditOperator.enterPhotoAlbumPage(
            SceneUtils.requireActivity(this), model,
            needClear = true,
            isEnterPhotoEditPage = AutoCutFlag.isEnabled()
        )
        return true
    }

    /**
     * Opens the album page in add mode when there is room. Otherwise it shows a toast with the
     * maximum count and returns false.
     */
    fun tryAddImage(): Boolean {
        pausePlayback()
        val adapter = imageAlbumData
        // A null imageAlbumData also falls to the toast. If the maximum were 9 and 9 images were
        // present, 9 < 9 fails and the toast is shown.
        if (adapter != null && adapter.imageList.size < ChooseSceneHelper.getMaxImageCount()) {
            val enterAnchorFlow =
                VideoEditPageUtils.isFromAnchorTemplate(model) && !PublishEditHelper3.isDraft(model)
            Logger11.debug(
                "click addImage creationId = ${model.creationId} open album"
            )
            NLEEditOperator.enterPhotoAlbumPage(
                SceneUtils.requireActivity(this), model,
                isEnterPhotoEditPage = AutoCutFlag.isEnabled(),
                isConfirmEdit = enterAnchorFlow,
                isAddMode = true
            )
            return true
        }

        val message = ViewUtils5.formatString(
            ResourceHelper4.getStringRes(R.string.d7g),
            ChooseSceneHelper.getMaxImageCount()
        )
        val toast = ToastBuilder6(SceneUtils.requireActivity(this))
        toast.setText(message)
        toast.show()
        return false
    }

    /**
     * Setting isExiting first makes setSaveEnabled reject later enable requests; this disable call
     * still passes the guard.
     */
    override fun reloadData() {
        // 标记退出中 & 禁用保存（由 setSaveEnabled 刷新 UI）
        isExiting = true
        setSaveEnabled(false)
    }

    override val sceneFactory: () -> CollageEditFragment
        get() = fun(): CollageEditFragment {
            return CollageEditFragment(this)
        }

    override fun hasChanges(): Boolean {
        return isAnimating
    }

    override fun onCreate() {
        super.onCreate()
        // The mix-editing path needs all four checks to pass. It only observes the view models and
        // skips the thumbnail setup below.
        val useNewMixEditing = ImageEditGate.isAllowedFor(model) &&
                ImageEditModeSetting.value == 2 &&
                MixEditingFeatureSwitch.isMixMaterialEnabled(model, false) &&
                !MusicLayoutUtils.isEditBlocked(model)
        if (useNewMixEditing) {
            observeViewModels()
            return
        }
        if (isFeatureEnabled()) {
            // The isLaunching flag brackets setSaveEnabled(true) so that call skips pausePlayback.
            isLaunching = true
            setSaveEnabled(true)
            notifyThumbnailVisibility(true)
            isLaunching = false
        } else {
            // 缩略图展示次数未达到配置上限时才展示
            val keva: Keva = thumbnailHelper.keva
            val shouldShow = keva.getInt("thumbnail_has_shown_times", 0) <
                    SettingsManager.getInstance().getIntValue(31744, 3, "edit_thumbnail_show_times", true)
            // The shown-count is read and compared with the configured limit. When the thumbnails
            // are shown, the stored count is incremented by one after setSaveEnabled runs.
            isLaunching = shouldShow
            if (shouldShow) {
                setSaveEnabled(true)
                notifyThumbnailVisibility(true)
                isLaunching = false
                thumbnailHelper.keva.storeInt(
                    "thumbnail_has_shown_times",
                    keva.getInt("thumbnail_has_shown_times", 0) + 1
                )
            } else {
                notifyThumbnailVisibility(false)
            }
        }
        observeViewModels()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any retry closure stored by setOnDismissCallback.
        dismissCallback = null
    }

    fun setSelectedIndex2(index: Int) {
        selectedIndex.value = index
    }

    /**
     * Unlike removeItem, this updates the origin media count and restores the views after the 600
     * ms delay.
     */
    fun deleteItemAt(index: Int) {
        editPreviewApi.selectPage(index)
        PublishEditHelper2.updateOriginMediaCount(model)
        actionEvents.post(EditEventType.DELETE.ordinal)
        finishItemOperation(true)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        // 已退出时，屏蔽任何“启用保存”的请求
        if (isExiting && enabled) return

        setInteractive(enabled)

        // Pending callbacks on this handler are cleared before the new mode is applied.
        handler.removeCallbacksAndMessages(null)

        runInSlot { setSaveEnabled(enabled) }

        // Enabling stops looping, pauses unless launching, and hides the mode switcher. Disabling
        // resumes from the start of the current pager item and recomputes the top offset.
        if (enabled) {
            if (!isLaunching) pausePlayback()
            imageProgressApi.setLoop(false)
            autoCutPreloadingApi?.onThemeClicked()
            switchModeApi?.hide()
        } else {
            imageProgressApi.resume()
            imageProgressApi.updateProgress(viewPager.currentItem, 0f)
            // The default offset is 82 dp. With FeatureFlags105 on and a surface planner present,
            // it becomes top inset + 69 dp − bottom inset for a full-height plan, or + 21 dp
            // otherwise.
            var offset = DimensionUtils2.getDimen(DpConverter2.dp(82))
            if (FeatureFlags105.isEnabled()) {
                val insetHandler = AnalyticsHolder
                val planner = insetHandler.surfacePlanner
                if (planner != null) {
                    offset = if (planner.isFullHeightPlan()) {
                        insetHandler.getTopInset() + DimensionUtils2.getDimen(DpConverter2.dp(69)) - insetHandler.getBottomInset()
                    } else {
                        insetHandler.getTopInset() + DimensionUtils2.getDimen(DpConverter2.dp(21)) - insetHandler.getBottomInset()
                    }
                }
            }

            // When entering from the publish preview, the flag-on offset is reduced by 51 dp,
            // while the flag-off case uses a fixed 31 dp. Only outside the preview and outside the
            // edit flow is the mode switcher shown again.
            if (model.creativeModel.imageEditModel.enterFromImagePublishPreview) {
                offset = if (FeatureFlags105.isEnabled()) {
                    offset - DimensionUtils2.getDimen(DpConverter2.dp(51))
                } else {
                    DimensionUtils2.getDimen(DpConverter2.dp(31))
                }
            } else if (!PublishEditHelper3.isInEditFlow(model)) {
                switchModeApi?.show()
            }
            // The final offset always adds 49 dp. With the flag off and no preview entry, that
            // gives 82 + 49 = 131 dp converted through getDimen.
            imageProgressApi.setTopOffset(offset + DimensionUtils2.getDimen(DpConverter2.dp(49)))
            imageProgressApi.setLoop(true)
            if (ImageEditGate.isAllowedFor(model)) {
                mixEditingAssetsApi?.setPlaying1(true)
            }
        }
    }
}
