/*
 * Remembers a user's album selection per page and decides whether it may be offered for restore.
 * applySelection stores the chosen media to AlbumSelectionStore with a timestamp when enough items
 * are picked, and clears them otherwise. shouldRestoreSelection checks the saved time, the current
 * user, expiry, a process-wide shown map and the last exit reason, in that order.
 * notifyDataChanged turns the preview flag on and logs a show event once restore data exists, and
 * setSelectedPaths records how a final selection matches the restored paths.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.restore.AlbumSelection
import com.ss.android.vesdk.VEUtils

class RecordComponent(
    override val diContainer: DiContainer
) : BaseComponent2(), ChooseMediaView, DiContainerOwner {

    private val rootScene: BaseScene3 by DiProvider.inject(diContainer, BaseScene3::class.java, null)
    private val selectMaterialContext: SelectMaterialContext by DiProvider.inject(diContainer, SelectMaterialContext::class.java, null)
    private val aiContentDataManager: AiContentDataManager by DiProvider.inject(diContainer, AiContentDataManager::class.java, null)
    private val mediaModelFactory: MediaModelCache by DiProvider.inject(diContainer, MediaModelCache::class.java, null)
    val shortVideoContext: ShortVideoContext by DiProvider.inject(diContainer, ShortVideoContext::class.java, null)

    /**
     * Combines the root scene class name with the business name, so each scene and business pair
     * has its own stored selection and timestamp.
     */
    private val pageKey: String by lazy {
        "${rootScene.javaClass.name}_${selectMaterialContext.getBusinessName()}"
    }

    /**
     * Started in onCreate; applySelection cancels and drops it before handling any selection.
     */
    private var collectJob: Job2? = null
    /**
     * Set by clear(); once true, applySelection only turns the preview off and stores nothing.
     */
    private var dismissed = false
    /**
     * Restored paths compared in setSelectedPaths; while empty, the restore state there is reset
     * to null.
     */
    private val selectedPaths = mutableSetOf<String>()
    private val chooseMediaViewModel: ChooseMediaViewModel by lazy {
        rootScene.getViewModel(ChooseMediaViewModel::class.java)
    }
    /**
     * Starts false; applySelection reads its current value to decide whether a dismiss event is
     * logged.
     */
    private val previewEnabledState = DistinctLiveData(false)

    private val apiComponentHost = this

    override val previewEnabledEvent: LiveDataSourceAdapter<Boolean>
        get() = previewEnabledState

    override val apiComponent: ComponentMarker
        get() = apiComponentHost

    override fun notifyDataChanged() {
        // Returns without posting when there is no default selection list or it is empty, so the
        // show event is logged only for real restore data.
        val restoreData = chooseMediaViewModel.getState().defaultSelectMediaList ?: return
        if (restoreData.mediaList.isNullOrEmpty()) return
        previewEnabledState.postValue(true)
        ShortVideoMobHelper.logRestoreEvent(
            shortVideoContext = shortVideoContext,
            restoreShowAction = "show",
            totalVideoCount = totalCount,
            totalAlbumRowCount = itemCount,
            restoreVideoCount = selectedCount
        )
    }

    override fun clear() {
        dismissed = true
        // Erases both the stored selection and its timestamp for this page.
        AlbumSelectionStore.clearSelection(pageKey)
    }

    /**
     * Counters passed to every restore log event; they start at zero.
     */
    private var totalCount = 0
    private var itemCount = 0
    private var selectedCount = 0

    override fun onCreate() {
        super.onCreate()
        // The returned job is kept so applySelection can cancel it.
        collectJob = CoroutineLauncher6.launch(
            scope = lifecycleScope,
            block = RestoreOnCreateCoroutine(this, null)
        )
    }

    override fun setSelectedPaths(paths: List<String>) {
        if (paths.isEmpty() || selectedPaths.isEmpty()) {
            shortVideoContext.creativeModel.albumModel.albumSelectionRestoreState = null
            return
        }
        // Example: restored {a,b,c} and paths [a,b,c] give hit 3, miss 0, state 1. Paths [a,b,d]
        // give hit 2, state 2. Paths [d] give state 0.
        val hitCount = paths.count { selectedPaths.contains(it) }
        val missCount = paths.size - hitCount
        // 1: selection equals the restored set, 2: partly restored, 0: nothing restored
        shortVideoContext.creativeModel.albumModel.albumSelectionRestoreState = when {
            hitCount == selectedPaths.size && missCount == 0 -> 1
            hitCount > 0 -> 2
            else -> 0
        }
    }

    private fun shouldRestoreSelection(context: Context): Boolean {
        val selectionTime = AlbumSelectionStore.keva.getLong(
            AlbumSelectionStore.selectionTimeKey(pageKey),
            0L
        )
        // A zero time means nothing was saved for this page, so true is returned before the user
        // and expiry checks.
        if (selectionTime == 0L) {
            return true
        }
        val lastUser = AlbumSelectionStore.keva.getString("last_used_uid", "")
        val currentUser = ServiceLocator30.getInstance()
            .getAccountService()
            .currentUserID
        // On a user change, all stored selections except the last user id are erased, unless the
        // stored id is empty. The current id is then stored and true returned.
        if (lastUser != currentUser) {
            if (lastUser.isNotEmpty()) {
                AlbumSelectionStore.clearAllExceptLastUser()
            }
            AlbumSelectionStore.keva.storeString("last_used_uid", currentUser)
            return true
        }
        // Example: with the default 60 minutes, a selection saved 61 minutes ago compares greater,
        // so it is cleared and true returned; exactly 60 minutes does not compare greater.
        val elapsed = DurationUtilsKt.durationOfLong(
            System.currentTimeMillis() - selectionTime,
            TimeUnit2.MILLISECONDS
        )
        val expiredMinutes = AlbumRestoreConfigHolder.restoreConfig.value.expiredMinutes ?: 60
        val expiredTime = DurationUtilsKt.durationOfInt(expiredMinutes, TimeUnit2.MINUTES)
        if (DurationCompanion.compare(elapsed, expiredTime) > 0) {
            AlbumSelectionStore.clearSelection(pageKey)
            return true
        }
        // The first check for a page in a process records true and continues. Later checks return
        // the negation of the stored value: false after a check or a saved selection, true after a
        // selection too small to keep.
        val previousShown = shownKeys[pageKey]
        if (previousShown != null) {
            return previousShown.not()
        }

        shownKeys[pageKey] = true

        // App state is refreshed before the last exit reason is read. A kill_app exit erases every
        // stored key but the last user id.
        ServiceLocator30.getInstance().refreshAppState()
        val exitType = StayTimeUtils.getLastExitReason(context, true)
        if (exitType == "kill_app") {
            AlbumSelectionStore.clearAllExceptLastUser()
            return true
        }

        // Reached only on the first unexpired check for the same user and page, when the last exit
        // was not kill_app.
        return false
    }

    /**
     * Uses the cached flag when present, where 1 means live photo. Otherwise it probes the JPEG
     * and persists 1 or 0 through LivePhotoDao; the passed map itself is not updated.
     */
    private fun isLivePhotoFile(cache: Map<String, Int>, path: String): Boolean {
        return if (cache.containsKey(path)) {
            cache[path]?.equals(1) == true
        } else {
            val isLive = VEUtils.isLivePhotoForJPEGFile(path, null, false)
            LivePhotoDao.saveLivePhotoFlag(if (isLive) 1 else 0, path)
            isLive
        }
    }

    override fun applySelection(tag: AiTagMarker, mediaList: List<TikTokMediaModel>) {
        collectJob?.cancel(null)
        collectJob = null
        if (dismissed) {
            previewEnabledState.postValue(false)
            return
        }
        val isClearAll = tag is ClearAllSelection
        // A clear-all from the clear-last action logs a click. Otherwise a dismiss is logged only
        // while the preview flag is true.
        if (isClearAll && (tag as? ClearAllSelection)?.fromClearLast == true) {
            ShortVideoMobHelper.logRestoreEvent(
                shortVideoContext = shortVideoContext,
                restoreShowAction = "click",
                totalVideoCount = totalCount,
                totalAlbumRowCount = itemCount,
                restoreVideoCount = selectedCount
            )
        } else if (previewEnabledState.currentValue()) {
            ShortVideoMobHelper.logRestoreEvent(
                shortVideoContext = shortVideoContext,
                restoreShowAction = "dismiss",
                totalVideoCount = totalCount,
                totalAlbumRowCount = itemCount,
                restoreVideoCount = selectedCount
            )
        }

        // The preview always ends off here, after the event above has been logged.
        previewEnabledState.postValue(false)
        // Example: with the default minimum of 3, picking 3 items saves them. Picking 2, or any
        // clear-all, marks the page false in shownKeys and erases its stored data.
        val minSelection = AlbumRestoreConfigHolder.restoreConfig.value.minSelectionCount ?: 3
        if (mediaList.size >= minSelection && !isClearAll) {
            shownKeys[pageKey] = true
            // Each item is cast to MediaModel for its id and stored as a JSON string of id, type
            // and load source key; null JSON results are dropped.
            val selections = mediaList.map { mediaModel ->
                AlbumSelection(
                    (mediaModel as MediaModel).id,
                    mediaModel.type,
                    mediaModel.loadSource.key
                )
            }
            AlbumSelectionStore.keva.storeStringArray(
                pageKey,
                selections.mapNotNull { GsonHelper2.toJson(it) }.toTypedArray()
            )
            // This timestamp is what shouldRestoreSelection compares against the expiry window.
            AlbumSelectionStore.keva.storeLong(
                AlbumSelectionStore.selectionTimeKey(pageKey),
                System.currentTimeMillis()
            )
        } else {
            shownKeys[pageKey] = false
            AlbumSelectionStore.clearSelection(pageKey)
        }
    }

    companion object {
        /**
         * Shared by all instances for the life of the process. True once a page was checked or a
         * selection saved; false after a selection too small or cleared.
         */
        val shownKeys = mutableMapOf<String, Boolean>()
    }
}
