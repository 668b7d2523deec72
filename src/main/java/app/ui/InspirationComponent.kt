/*
 * Loads label ideas and inspiration data for the current edit model through
 * InspirationDataManager, and publishes the results to observers as data, idea-list and close
 * events. Loading starts in setPreviousEntrance, which onCreate triggers when the thumbnail
 * position reaches 0 or a SwitchMode event arrives. It can also start from the delayed
 * auto-refresh path, which only loads labels when the panel is not visible. Both fetch methods
 * share the fetching flag and the latestInspiration cache, so a non-forced call returns cached
 * data or backs off while another fetch runs. Launched coroutines are kept in jobs and cancelled
 * in onDestroy.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.als.LiveEvent
import com.bytedance.als.extensions.runDelayed
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InspirationComponent(override val diContainer: DiContainer) :
    BaseComponent(), InspirationPanelApi, ApiComponentOwner {

    /**
     * Supplies eventBus and getCurrentPosition; position 0 makes a fetch report as TITLE, any
     * other position as IDEAS.
     */
    private val editPreviewApi: PhotoModeView by inject(diContainer, PhotoModeView::class.java, null)
    val fetchApi: Deferred by lazy { Deferred() }
    /**
     * Optional, so when it is absent no positionLive observer is registered and only SwitchMode
     * events start a refresh from onCreate.
     */
    private val imageEditThumbnailApi: ImageEditView? by injectOptional(diContainer, ImageEditView::class.java, null)
    val publishEditModel: VideoPublishEditModel by inject(diContainer, VideoPublishEditModel::class.java, null)
    private val editorApi: InspirationDataManager by lazy { diContainer.viewModelFactory.create<InspirationDataManager>() }
    private val mutableDataEvent = MutableEvent<InspirationData>()
    override val dataEvent: LiveEvent<InspirationData> = mutableDataEvent
    private val mutableIdeaListEvent = MutableEvent<List<String>>()
    override val ideaListEvent: LiveEvent<List<String>> = mutableIdeaListEvent
    private val mutableCloseEvent = MutableEvent<Unit>()
    override val closeEvent: LiveEvent<Unit> = mutableCloseEvent
    /**
     * Starts as an empty InspirationData, which isCacheValid rejects because its idea and title
     * lists are empty.
     */
    private val latestInspiration: AtomicReference<InspirationData> = AtomicReference(
        InspirationData(emptyList(), emptyList(), emptyList())
    )
    /**
     * Set at the start of a real fetch and cleared in finally, so it returns to false after
     * success, error and cancellation alike.
     */
    private val fetching = AtomicBoolean(false)
    private val pendingCallbacks = mutableListOf<LoadCallback>()
    /**
     * Jobs from setPreviousEntrance and launchInitialLoad build up here until onDestroy cancels
     * them; finished jobs are not removed.
     */
    private var jobs: MutableList<Job> = mutableListOf()
    private var cachedImagePaths: List<String> = emptyList()  // 缓存上次进入时的图片路径列表
    private var cachedLabels: List<String> = emptyList()  // 缓存上次填充的标签
    private var visibleState = false
    /**
     * Set by handleAutoRefresh; while it is true, isCacheValid returns false, so non-forced
     * fetches skip the cache.
     */
    private var pendingAutoRefresh = false

    override val apiComponent: ApiComponent
        get() = asView()

    fun asView(): InspirationPanelApi {
        return this
    }

    /**
     * For example, with pendingAutoRefresh false, data holding two ideas and one title is valid,
     * but data holding ideas and no titles is not.
     */
    private fun isCacheValid(inspiration: InspirationData): Boolean {
        if (pendingAutoRefresh) return false
        return inspiration.ideaInspirations.isNotEmpty() && inspiration.titles.isNotEmpty()
    }

    override fun onCreate() {
        super.onCreate()
        imageEditThumbnailApi?.positionLive?.observe(this) {
            Logger.debug(LogTags.INSPIRATION, "inspiration_data", "current index = $it")
            if (it == 0) {
                setPreviousEntrance(PreviousEntranceSource.Swipe)
            }
        }
        editPreviewApi.eventBus.observe(this) {
            if (it.first is SwitchMode) {
                setPreviousEntrance(PreviousEntranceSource.Swipe)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(LogTags.INSPIRATION, "inspiration_data", "inspiration data onDestroy")
        // runCatching keeps a failure during cancellation from propagating out of onDestroy.
        runCatching {
            jobs.forEach { it.cancel() }
            jobs.clear()
        }
    }

    /**
     * 检测当前图片路径列表是否与上次进入时一致
     */
    fun areImagePathsUnchanged(): Boolean {
        // This is null when the album data or its imageList is null, and since cachedImagePaths is
        // never null, a null list always counts as changed. List equality is order-sensitive:
        // cached [a, b] against current [a, b] is unchanged, but against [b, a] it is changed.
        val currentPaths = publishEditModel.imageAlbumData?.imageList?.map { it.srcImageInfo.path }
        return currentPaths == cachedImagePaths
    }

    override fun setPreviousEntrance(entrance: PreviousEntranceSource) {
        Logger.debug(LogTags.INSPIRATION, "inspiration_data", "refreshInspirations")
        editorApi.provider = null
        // The comparison must run before cachedImagePaths is overwritten below; otherwise it would
        // always report the paths as unchanged.
        val pathsChanged = !areImagePathsUnchanged()
        // 进入时缓存当前图片路径列表，用于对比变化
        cachedImagePaths = publishEditModel.imageAlbumData?.imageList?.map { it.srcImageInfo.path } ?: emptyList()
        lifecycleScope.launch {
            // Labels are refetched only when the images changed or nothing is cached; an empty
            // label response leaves cachedLabels empty, so the next entry fetches labels again.
            if (pathsChanged || cachedLabels.isEmpty()) {
                Logger.debug(LogTags.INSPIRATION, "inspiration_data", "image paths changed, refreshing labels")
                fetchIdeas().let {
                    cachedLabels = it
                    mutableIdeaListEvent.setValue(it)
                }
            }
            // Runs after the label step in the same coroutine; force is true, so the cache and
            // running-fetch checks are bypassed and a fresh fetchInspiration always runs.
            fetchDataAndShow(true, entrance, object : LoadCallback {
                override suspend fun onSuccess(inspiration: InspirationData) {
                    Logger.debug(LogTags.INSPIRATION, "inspiration_data", "getInspirationData: onSuccess $inspiration")
                    mutableDataEvent.setValue(inspiration)
                }

                override suspend fun onCancelled(cause: CancellationException) {
                    Logger.debug(LogTags.INSPIRATION, "inspiration_data", "getInspirationData: onCancelled")
                    // Cancellation and error both emit the close event, with null as its Unit
                    // payload.
                    mutableCloseEvent.setValue(null)
                }

                override suspend fun onError(exception: Throwable) {
                    Logger.debug(LogTags.INSPIRATION, "inspiration_data", "getInspirationData: onError $exception")
                    mutableCloseEvent.setValue(null)
                }
            })
        }.also {
            jobs.add(it)
        }
    }

    override fun setVisible(visible: Boolean) {
        visibleState = visible
    }

    override fun setEntranceType(entrance: PreviousEntranceSource) {
        // After 700 ms, handleAutoRefresh runs with Swipe whatever entrance was passed in.
        runDelayed(700L) {
            handleAutoRefresh(this, PreviousEntranceSource.Swipe)
        }
    }

    fun getCurrentInspiration(): InspirationData {
        return latestInspiration.get()
    }

    /**
     * The loop retries until the swap succeeds, so the stored value always ends up as the given
     * inspiration.
     */
    fun updateInspirationState(inspiration: InspirationData) {
        val reference = latestInspiration
        // 循环 CAS 直到写入成功
        while (!reference.compareAndSet(reference.get(), inspiration)) {
        }
    }

    override suspend fun fetchIdeas(): List<String> {
        Logger.debug(LogTags.INSPIRATION, "inspiration_data", "getInspirationLabelData")
        val response = editorApi.fetchLabelData(publishEditModel)
        // A null label list becomes an empty list, which callers store as cachedLabels.
        return response.labels?: emptyList()
    }

    override suspend fun fetchDataAndShow(
        force: Boolean,
        entrance: PreviousEntranceSource,
        callback: LoadCallback
    ) {
        // 检查是否缓存有效
        if (!force && isCacheValid(getCurrentInspiration())) {
            Logger.debug(LogTags.INSPIRATION, "inspiration_data", "getInspirationData: return cache data")
            withContext(Dispatchers.Main) {
                callback.onSuccess(getCurrentInspiration())
            }
            return
        }
        // 检查是否正在fetch
        if (!force && fetching.get()) {
            Logger.debug(LogTags.INSPIRATION, "inspiration_data", "getInspirationData is already running, skip.")
            withContext(Dispatchers.Main) {
                callback.onError(Exception("Already running"))
            }
            pendingCallbacks.add(callback)
            return
        }

        Logger.debug(LogTags.INSPIRATION, "inspiration_data", "begin load inspiration data")
        fetching.set(true)
        val startTime = System.currentTimeMillis()
        // Computed before the request, so the report reflects the position at request time, not at
        // completion.
        val generateType = if (editPreviewApi.getCurrentPosition() == 0) IdeaTypeSource.TITLE else IdeaTypeSource.IDEAS
        // Stays null only if something other than an Exception escapes the try; finally then skips
        // reporting.
        var success: Boolean? = null
        var textLength: List<Int> = emptyList()
        try {
            val result = editorApi.fetchInspiration(publishEditModel)
            withContext(Dispatchers.Main) {
                // The callback runs before the cache update, so if onSuccess throws, the cache
                // keeps its old value and the Exception branch calls onError.
                callback.onSuccess(result)
                updateInspirationState(result)
            }
            success = true
            val textList1 = result.titles.map { it.title.length }
            val textList2 = result.ideaInspirations.map { it.title.length + it.content.length }
            // Idea lengths come first: two ideas of title 5 plus content 20, and one title of
            // length 8, give [25, 25, 8].
            textLength = textList2 + textList1
            Logger.debug(LogTags.INSPIRATION, "inspiration_data", "Successfully fetched inspiration data: $result")
        } catch (e: CancellationException) {
            Logger.error(LogTags.INSPIRATION, "inspiration_data", "receive fetchInspirationData was cancelled", e)
            success = false
            withContext(Dispatchers.Main) {
                callback.onCancelled(e)
            }
        } catch (e: Exception) {
            Logger.error(LogTags.INSPIRATION, "inspiration_data", "Failed to fetch inspiration data", e)
            success = false
            withContext(Dispatchers.Main) {
                callback.onError(e)
            }
        } finally {
            fetching.set(false)
            if (success != null) {
                // Reports the elapsed milliseconds, and sends text lengths only on success.
                IdeaReporter.reportGenerateResult(publishEditModel, entrance, generateType, success, System.currentTimeMillis() - startTime, if (success) textLength else emptyList())
            }
        }
    }

    /**
     * A result-returning variant of fetchDataAndShow: it gives Success with cached or fresh data,
     * Loading while another fetch runs, Fail(-1) on cancellation and Fail(-2) with the message on
     * other errors.
     */
    suspend fun fetchInspirationData(
        force: Boolean,
        entrance: PreviousEntranceSource
    ): ApiResult<InspirationData> {
        if (!force && isCacheValid(getCurrentInspiration())) {
            Logger.debug(LogTags.INSPIRATION, "inspiration_data", "getInspirationData: return cache data")
            return Success(
                getCurrentInspiration()
            )
        }
        // 检查是否正在fetch
        if (!force && fetching.get()) {
            Logger.debug(LogTags.INSPIRATION, "inspiration_data", "getInspirationData is already running, skip.")
            return Loading
        }

        Logger.debug(LogTags.INSPIRATION, "inspiration_data", "load inspiration data")
        fetching.set(true)
        val startTime = System.currentTimeMillis()
        val generateType = if (editPreviewApi.getCurrentPosition() == 0) IdeaTypeSource.TITLE else IdeaTypeSource.IDEAS
        var success: Boolean? = null
        var textLength: List<Int> = emptyList()
        try {
            val result = editorApi.fetchInspiration(publishEditModel)
            withContext(Dispatchers.Main) {
                updateInspirationState(result)
            }
            success = true
            val textList1 = result.titles.map { it.title.length }
            val textList2 = result.ideaInspirations.map { it.title.length + it.content.length }
            textLength = textList2 + textList1
            Logger.info(LogTags.INSPIRATION, "inspiration_data", "Successfully fetched inspiration data: $result")
            return Success(result)
        } catch (e: CancellationException) {
            Logger.error(LogTags.INSPIRATION, "inspiration_data", "receive fetchInspirationData was cancelled", e)
            success = false
            // Cancellation leaves the cache untouched and emits no close event, unlike the error
            // branch below.
            return Fail(-1, "Cancelled")
        } catch (e: Exception) {
            Logger.error(LogTags.INSPIRATION, "inspiration_data", "Failed to fetch inspiration data", e)
            success = false
            withContext(Dispatchers.Main) {
                // On error the panel is closed and the cache is reset to empty, so the next
                // non-forced call refetches.
                mutableCloseEvent.setValue(null)
                latestInspiration.set(
                    InspirationData(emptyList(), emptyList(), emptyList())
                )
            }
            return Fail(-2, e.message ?: "Unknown error")
        } finally {
            fetching.set(false)
            if (success != null) {
                IdeaReporter.reportGenerateResult(publishEditModel, entrance, generateType, success, System.currentTimeMillis() - startTime, if (success) textLength else emptyList())
            }
        }
    }

    companion object {
        /**
         * Marks an auto refresh as pending, then either loads only labels when the panel is hidden
         * or runs the full setPreviousEntrance flow when it is visible.
         */
        fun handleAutoRefresh(ci: InspirationComponent, entrance: PreviousEntranceSource) {
            ci.pendingAutoRefresh = true
            if (!ci.visibleState) {
                Logger.debug(LogTags.INSPIRATION, "inspiration_data", "don't support auto refresh, skip auto refresh inspiration data")
                ci.launchInitialLoad()
                return
            }
            ci.setPreviousEntrance(entrance)
        }
    }

    /**
     * Loads only labels; unlike setPreviousEntrance, it neither compares image paths nor fetches
     * inspiration data.
     */
    private fun launchInitialLoad() {
        // Clears the provider before fetching, the same first step setPreviousEntrance takes.
        editorApi.provider = null
        lifecycleScope.launch {
            fetchIdeas().let {
                cachedLabels = it
                mutableIdeaListEvent.setValue(it)
            }
        }.also {
            jobs.add(it)
        }
    }
}
