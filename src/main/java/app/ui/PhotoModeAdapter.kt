/*
 * Serves the pages of one photo-mode feed item: it keeps the image models, works out how many
 * pages there are and which holder kind each page uses, creates the holders and loads images into
 * them. setData stores the models, recomputes the ad flag and page size, cancels pending tasks,
 * resizes the shared slot cache and asks for a refresh. createViewHolder registers each holder in
 * holderArray or holderList depending on SettingGroup714, and every lookup, bind, pause, release
 * and destroy path branches on that same switch, so it has to stay fixed while holders exist.
 * setCurrentPosition hands delayed loading from the old current holder to the new one, and the
 * vh_create timing mark that setData starts is ended by createViewHolder.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.util.valueIterator
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.livephoto.vh.LivePhotoViewHolder
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.ui.feed.commerce.VSAMultiPhotoViewHolder
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2
import com.ss.android.ugc.aweme.ui.feed.photos.assem.AssemVHContainerCallback
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.AdHintPhotoViewHolderV2
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotoHintViewHolder
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility
import com.ss.android.ugc.tiktok.lite.R

class PhotoModeAdapter(
    val touchListener: TouchEventListener3,
    val scaleCallback: ScaleCallback2,
    val viewModel: PhotoViewModelV2,
    val container: ViewGroup,
    val slideImageCallback: SlideImageCallback,
    val photoIndexListener: PhotoIndexListener,
    val host: PhotoModeHost,
    val visibilityCallback: VisibilityCallback4,
    val pageHost: PhotoPageHost,
    val booleanCheck: BooleanCheck2
) : PhotoHolderProvider, PhotoModePagerAdapter<PhotosViewHolderV3>() {
    /**
     * Holder that last received scheduleDelayedLoad. setCurrentPosition cancels its delayed tasks
     * before switching, and releaseHolders clears it.
     */
    var currentHolder: PhotosViewHolderV3? = null
    var pageListener: PhotoPageListener? = null
    var translationController: AdTranslationController? = null
    var panelState: PanelState11? = null
    var stickerTouchListener: StickerTouchListener? = null
    var indexCallback: IndexCallback3? = null
    var adaptionAbility: CellAdaptionComponentAbility? = null
    var interactionInfo: FeedInteractionAreaInfo? = null
    /**
     * Used only when SettingGroup714 is off. Holders are appended and matched by their own
     * position field.
     */
    val holderList = mutableListOf<PhotosViewHolderV3>()
    /**
     * Used only when SettingGroup714 is on. It is keyed by creation position, so a later holder
     * created for the same position replaces the earlier entry.
     */
    val holderArray = SparseArray<PhotosViewHolderV3>()
    val imageModels = ArrayList<PhotoModeImageUrlModel>()
    val pageListeners = mutableListOf<PhotoPageListener>()
    /**
     * Keyed by the caller's task key. Null results are stored as well, so containsKey can be true
     * for an entry that has nothing to cancel.
     */
    val tasks = mutableMapOf<Int, BindResult?>()
    /**
     * Created on first use and handed to every AssemVHContainerCallback. setData refills it with
     * one null slot per page.
     */
    val slotCache = lazyLight { HolderSlotCache() }
    /**
     * Number of images per page, read by getRealCount. It is written by setData and updateAdState
     * from the aweme's image count.
     */
    @Volatile
    var pageSize = 1

    /**
     * When true, every page gets view type 4 and the page count comes from getRealCount.
     */
    @Volatile
    var isAdAweme: Boolean = false
    /**
     * Required for isAdSlide. When true, getPhotoCount uses getRealCount instead of the raw image
     * count.
     */
    var hintPageEnabled: Boolean = false
    var cachedHolder: PhotosViewHolderV3? = null
    /**
     * Read through lambdas by the live and plain photo holders, so they see the latest index
     * instead of a value captured at creation.
     */
    var currentIndex: Int = 0

    override fun getHolder(position: Int): PhotosViewHolderV3? {
        return findHolder(position)
    }

    override fun getItemPosition(obj: Any): Int {
        return -2
    }

    override fun getPhotoCount(): Int {
        // An extra trailing page is added for a placeholder video or an ad slide, but only while
        // this item is not the current one. For example, 4 images with pageSize 1 on an ad slide
        // give 5 pages.
        return if ((VideoParamsChecker.isPlaceholderVideo(this.getVideoParams()) || this.isAdSlide()) && 
                   viewModel.isCurrentItem().not()) {
            this.getRealCount() + 1
        } else {
            // With isAdAweme set, 6 images and pageSize 3 give 2 pages. Without the ad flag or
            // hint pages, the raw size is used, which can be 0.
            if (isAdAweme) this.getRealCount() else if (hintPageEnabled) this.getRealCount() else imageModels.size
        }
    }

    // 1: ad hint page, 6: trailing hint page, 4: commerce photos, 5: live photo, 0: plain photo
    override fun getViewType(position: Int): Int {
        // The order of the checks decides the type. The placeholder hint (1) wins over the
        // trailing hint (6), and the ad type (4) is tested before live photo, so an ad item never
        // gets a live photo holder.
        if (VideoParamsChecker.isPlaceholderVideo(getVideoParams()) && !viewModel.isCurrentItem() &&
            position == getRealCount() && getRealCount() != 0) {
            return 1
        }
        if (isAdSlide() && position == getRealCount()) {
            return 6
        }
        if (isAdAweme) {
            return 4
        }
        val aweme = getVideoParams()?.aweme
        if (aweme != null && LivePhotoHelper.isLivePhotoAt(position, aweme)) {
            return 5
        }
        return 0
    }

    /**
     * Types 5 and 0 take their view from obtainView and may reuse a preloaded view. Types 4, 1 and
     * 6 inflate their own layouts, and any unknown type falls through to the plain photo holder.
     */
    override fun createViewHolder(viewGroup: ViewGroup, type: Int, position: Int): PhotosViewHolderV3 {
        var view: View
        val holder = when (type) {
            5 -> {
                view = this.obtainView(viewGroup)
                LivePhotoViewHolder(view, 
                    touchListener, 
                    scaleCallback, 
                    { currentIndex },
                    viewModel, 
                    container, 
                    slideImageCallback, 
                    photoIndexListener, 
                    host, 
                    visibilityCallback, 
                    AssemVHContainerCallback(this, view, slotCache.value), 
                    booleanCheck)
            }
            4 -> {
                view = ViewUtils5.inflate(ViewUtils5.getInflater(viewGroup.context), 
                    R.layout.de8, viewGroup, false)
                // When the gate is off and the adaption ability is missing or reports a top
                // padding of 0, the status bar height becomes the top padding. A null context
                // gives 0.
                if (!FeatureLevelGate.isLevelEnabled()) {
                    val safeAreaAdaptionAbility = adaptionAbility
                    val adaptedPaddingValues = safeAreaAdaptionAbility?.getAdaptedPaddingValues()
                    if (safeAreaAdaptionAbility == null || adaptedPaddingValues == null || adaptedPaddingValues.top == 0) {
                        view.setPadding(
                            view.paddingLeft,
                            viewGroup.context?.let { ScreenUtils3.getStatusBarHeight(it) } ?: 0,
                            view.paddingRight,
                            view.paddingBottom
                        )
                    }
                }
                VSAMultiPhotoViewHolder(view, 
                    touchListener, 
                    scaleCallback, 
                    viewModel, 
                    container, 
                    slideImageCallback, 
                    photoIndexListener, 
                    host, 
                    AssemVHContainerCallback(this, view, slotCache.value))
            }
            1 -> {
                // Inflated against a new FrameLayout rather than the pager container, without
                // attaching it.
                view = ViewUtils5.inflate(ViewUtils5.getInflater(viewGroup.context), 
                    R.layout.b8q, FrameLayout(viewGroup.context), false)
                AdHintPhotoViewHolderV2(view, 
                    scaleCallback, 
                    viewModel, 
                    container, 
                    photoIndexListener, 
                    host, 
                    AssemVHContainerCallback(this, view, slotCache.value))
            }
            6 -> {
                view = ViewUtils5.inflate(ViewUtils5.getInflater(viewGroup.context), 
                    R.layout.b8b, FrameLayout(viewGroup.context), false)
                PhotoHintViewHolder(view, 
                    scaleCallback, 
                    viewModel, 
                    container, 
                    photoIndexListener, 
                    host, 
                    AssemVHContainerCallback(this, view, slotCache.value))
            }
            else -> {
                view = this.obtainView(viewGroup)
                SmartImagePhotoViewHolderV2(view, 
                    touchListener, 
                    scaleCallback, 
                    { currentIndex },
                    viewModel, 
                    container, 
                    slideImageCallback, 
                    photoIndexListener, 
                    host, 
                    visibilityCallback, 
                    { getVideoParams() },
                    AssemVHContainerCallback(this, view, slotCache.value),
                    booleanCheck)
            }
        }
        // Array mode overwrites whatever was stored at this position. List mode only appends.
        if (SettingGroup714.isEnabled()) {
            holderArray.put(position, holder)
        } else {
            holderList.add(holder)
        }
        // Closes the timing mark that setData opens as its last step.
        AbInitMonitor.markEnd("ui_to_video_photomode_adapter_vh_create", false)
        return holder
    }

    /**
     * Cancels any task already stored under the key before running the block. The block runs
     * synchronously here, and its result, possibly null, becomes the stored task.
     */
    fun replaceTask(key: Int, block: () -> BindResult?) {
        if (tasks.containsKey(key)) {
            val existingTask = tasks[key]
            existingTask?.cancel()
        }
        tasks[key] = block()
    }

    fun cancelAllTasks() {
        tasks.values.forEach { 
            it?.cancel() 
        }
        tasks.clear()
    }

    /**
     * Cancelling before scheduling keeps at most one holder with pending delayed loads. If no
     * holder matches the position, currentHolder becomes null while currentIndex still moves.
     */
    fun setCurrentPosition(position: Int) {
        currentHolder?.cancelDelayedTasks()
        val newHolder = findHolder(position)
        newHolder?.scheduleDelayedLoad(position)
        currentHolder = newHolder
        currentIndex = position
    }

    /**
     * Same match as findHolder, with the added requirement that the holder currently has a bound
     * item.
     */
    fun findAttachedHolder(position: Int): PhotoImageHolder? {
        return if (SettingGroup714.isEnabled()) {
            val holder = holderArray.get(position)
            // In array mode the key stands in for the position check, so holder.position is not
            // compared.
            if (holder?.viewType == getViewType(position) && holder.currentItem != null) {
                holder
            } else {
                null
            }
        } else {
            holderList.find { 
                it.position == position && 
                it.viewType == getViewType(position) && 
                it.currentItem != null 
            }
        }
    }

    fun getCommerceInfo(holder: PhotosViewHolderV3): AnoleAdController? {
        val commerceService = pluggableSpi(ICommerceService::class.java)
        // Returns null when either the commerce service or its feed service is unavailable.
        val feedService = commerceService?.getFeedService() ?: return null
        val context = holder.itemView?.context
        val eventType = getVideoParams()?.mEventType
        val aweme = getVideoParams()?.aweme
        return feedService.getAdController(context, aweme, eventType, true)
    }

    fun getImageModel(position: Int): PhotoModeImageUrlModel? {
        // Wraps the position by the page count. With 5 pages, position 7 maps to index 2. With 0
        // pages, the position is used as is, and an index outside the list yields null.
        val index = if (getPhotoCount() > 0) position % getPhotoCount() else position
        return ListUtils17.getOrNull(index, imageModels)
    }

    fun getRealCount(): Int {
        val perPage = pageSize
        // Integer division drops the remainder, so 7 images with pageSize 3 give 2. A pageSize of
        // 0 is treated as 1, and a result of 0 (no images) becomes 1.
        val count = imageModels.size / if (perPage != 0) perPage else 1
        return if (count <= 0) 1 else count
    }

    fun getVideoParams(): VideoItemParams? {
        return viewModel.getVideoItemParams()
    }

    fun findHolder(position: Int): PhotosViewHolderV3? {
        return if (SettingGroup714.isEnabled()) {
            val holder = holderArray.get(position)
            // The view type must equal the one computed now. A holder created before the ad or
            // hint state changed is therefore no longer returned.
            if (holder?.viewType == getViewType(position)) {
                holder
            } else {
                null
            }
        } else {
            holderList.find { 
                it.position == position && 
                it.viewType == getViewType(position) 
            }
        }
    }

    // Takes a preloaded photo view when it was prepared for the same activity, else inflates one
    fun obtainView(parent: ViewGroup): View {
        val startTime = SystemClock.elapsedRealtime()
        val activity = ContextUtils.getActivity(parent.context)
        val position = getVideoParams()?.currentPosition ?: 0
        val preloadActivity: Activity? = PhotoModePreloadManager.preloaderRef?.get()?.activity
        val view: View
        // Reuse is attempted only when the parent's activity is the same instance the preloader
        // was prepared for. The preloader reference is read anew at each step, and a null or empty
        // preloader falls back to plain inflation.
        if (activity == preloadActivity) {
            val hit = PhotoModePreloadManager.preloaderRef?.get()?.hasView(R.layout.eel) ?: false
            if (hit) {
                PhotoModePreloadManager.hitCount++
            }
            val cachedCount = PhotoModePreloadManager.preloaderRef?.get()?.cachedViews?.get(R.layout.eel)?.size ?: 0
            ThreadPoolHelper.backgroundExecutor().execute(PreloadHitReportTask(position, hit, cachedCount))
            view = PhotoModePreloadManager.preloaderRef?.get()?.takeView(R.layout.eel)
                ?: ViewInflater.inflate(parent.context, R.layout.eel, parent, false, -1)
        } else {
            view = ViewInflater.inflate(parent.context, R.layout.eel, parent, false, -1)
        }
        // The measured cost covers the preloader lookup as well as any inflation. Both reports are
        // run on the background executor.
        val cost = SystemClock.elapsedRealtime() - startTime
        ThreadPoolHelper.backgroundExecutor().execute(InflateCostReportTask(cost))
        return view
    }

    fun updateAdState() {
        // Acts only when the flag is on, models exist and video params are present. It does
        // something only when the ad status has flipped, and then updates pageSize along with it.
        if (LazyConstant4986.enabled.value) {
            if (imageModels.isNotEmpty() && getVideoParams() != null) {
                val wasAd = isAdAweme
                if (wasAd != AdFeatureChecker.isAdAweme(getVideoParams()?.aweme)) {
                    isAdAweme = AdFeatureChecker.isAdAweme(getVideoParams()?.aweme)
                    pageSize = getVideoParams()?.aweme?.let { AdFeatureChecker.getImageCount(it) } ?: 1
                    // The refresh is posted to the main thread with zero delay rather than called
                    // inline.
                    MainThreadHandler.postDelayed(0L) { notifyDataSetChanged() }
                }
            }
        }
    }

    /**
     * Loads the holder at currentIndex first, then every other registered holder, so the visible
     * page starts loading before the rest.
     */
    fun bindHolders(panelState: PanelState11, currentIndex: Int) {
        this.panelState = panelState
        val currentHolder = if (SettingGroup714.isEnabled()) {
            holderArray.get(currentIndex)
        } else {
            holderList.find { it.position == currentIndex }
        }
        currentHolder?.let {
            // The model is taken by raw index, without the modulo used in getImageModel. Hint
            // pages beyond the image list are therefore skipped.
            val imageModel = ListUtils17.getOrNull(it.position, imageModels)
            if (imageModel != null) {
                val model = imageModel
                val videoParams = getVideoParams()
                val isTranslated = getCommerceFlag(it.position)
                val displayMode = it.getDisplayMode()
                val slideController = it.getSlideController()
                slideController?.loadImage(it.position, model, videoParams, displayMode, it.pageOffset, isTranslated)
            }
        }
        val holders: Iterator<PhotosViewHolderV3> =
            if (SettingGroup714.isEnabled()) holderArray.valueIterator() else holderList.iterator()
        while (holders.hasNext()) {
            val holder = holders.next()
            if (holder.position != currentIndex) {
                val imageModel = ListUtils17.getOrNull(holder.position, imageModels)
                if (imageModel != null) {
                    val model = imageModel
                    val videoParams = getVideoParams()
                    val isTranslated = getCommerceFlag(holder.position)
                    val displayMode = holder.getDisplayMode()
                    val slideController = holder.getSlideController()
                    slideController?.loadImage(holder.position, model, videoParams, displayMode, holder.pageOffset, isTranslated)
                }
            }
        }
    }

    fun refreshHolder(position: Int) {
        // Looks up the holder with the same view-type check as findHolder, and does nothing when
        // none matches.
        findHolder(position)?.release10()
    }

    /**
     * Cancels pending delayed work but keeps every holder registered for reuse.
     */
    fun releaseHolders() {
        if (SettingGroup714.isEnabled()) {
            val holdersIterator = holderArray.valueIterator()
            while (holdersIterator.hasNext()) {
                holdersIterator.next().cancelDelayedTasks()
            }
        } else {
            holderList.forEach { it.cancelDelayedTasks() }
        }
        currentHolder = null
        currentIndex = 0
    }

    fun setData(imageUrls: List<PhotoModeImageUrlModel>, interactionInfo: FeedInteractionAreaInfo, panelState: PanelState11) {
        AbInitMonitor.markStart("ui_to_video_photomode_adapter_set_data", false)
        // Ad flag and page size are set before getPhotoCount is called below, so the slot count
        // reflects them.
        isAdAweme = AdFeatureChecker.isAdAweme(getVideoParams()?.aweme)
        pageSize = getVideoParams()?.aweme?.let { AdFeatureChecker.getImageCount(it) } ?: 1
        // Tasks started for the previous data are cancelled before the models are replaced.
        cancelAllTasks()
        this.interactionInfo = interactionInfo
        imageModels.clear()
        imageModels.addAll(imageUrls)
        this.panelState = panelState
        val cache = slotCache.value
        val count = getPhotoCount()
        // The slot count includes any extra hint page that getPhotoCount adds.
        cache.slots.clear()
        // One empty slot per page
        cache.slots.addAll(List(count) { null })
        notifyDataSetChanged()
        AbInitMonitor.markEnd("ui_to_video_photomode_adapter_set_data", false)
        AbInitMonitor.markStart("ui_to_video_photomode_adapter_vh_create", false)
    }

    fun getCommerceFlag(position: Int): Boolean? {
        // Returns true whenever TranslatePhotoHolder is disabled. When it is enabled, the result
        // is null if there is no panel state, translation does not apply, or no translation exists
        // at that position.
        return if (TranslatePhotoHolder.isEnabled()) {
            val state = panelState
            if (state != null && TranslationHelper.shouldApplyTranslation(getVideoParams()?.aweme, panelState)) {
                state.translations?.let { ListUtils17.getOrNull(position, it) }?.isTranslated
            } else {
                null
            }
        } else {
            true
        }
    }

    fun isAdSlide(): Boolean {
        // Requires hintPageEnabled together with either mode two and more than one real page, or
        // mode four. The aweme must then be present, not ad traffic, and not the current item.
        if (((FeedModeChecker.isModeTwo() && getRealCount() > 1) || 
                FeedModeChecker.isModeFour()) && 
               hintPageEnabled) {
            val aweme = getVideoParams()?.aweme
            return aweme != null && !isAdTraffic(aweme) && !viewModel.isCurrentItem()
        }
        return false
    }

    fun pauseHolders() {
        // Asks each registered holder, in whichever store is active, to reset its photo if it
        // decides to.
        if (SettingGroup714.isEnabled()) {
            val holdersIterator = holderArray.valueIterator()
            while (holdersIterator.hasNext()) {
                holdersIterator.next().maybeResetPhoto()
            }
        } else {
            holderList.forEach { it.maybeResetPhoto() }
        }
    }

    fun destroyHolders() {
        // Tasks are cancelled first, then each holder's state is reset and the page listeners are
        // dropped.
        cancelAllTasks()
        if (SettingGroup714.isEnabled()) {
            val holdersIterator = holderArray.valueIterator()
            while (holdersIterator.hasNext()) {
                holdersIterator.next().resetState()
            }
            holderArray.clear()
        } else {
            holderList.forEach { it.resetState() }
        }
        pageListeners.clear()
    }

    companion object {
        /**
         * Equals the type getViewType returns for a plain photo page.
         */
        const val EMPTY_PAGE_TYPE: Int = 0
    }
}
