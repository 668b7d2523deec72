/*
 * Tracks the media a user selects while creating and matches that selection against cached
 * content-understanding results, so that an earlier understanding key can be reused. Selection
 * changes come in through selectMedia, deselectMedia and the single-picture entry points. Each
 * checks feature gates and settings, then launches a task on the shared scope;
 * updateCreateIdSelectedMedias instead replaces the path list directly. All caches belong to one
 * creationId: when a different id arrives, resetUrlContent clears the history, the path maps, the
 * hit cache and the pending subscribers. In this object, only findBestMatchUnderstandingResult
 * writes zipUrlCache, which getZipUrlCache and getIntersectionsSize later read.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingResult
import com.ss.android.ugc.aweme.music.understanding.IContentUnderstandingService
import com.ss.android.ugc.aweme.music.understanding.IContentUnderstandingServiceWrap
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ConcurrentModificationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * A single process-wide instance, so every field below is shared by all callers and keeps its
 * value across screens until one of the reset methods clears it.
 */
object ListLayoutHelper {
    private const val TAG = "PreEmbTaskManager"
    private const val MUSIC_PANEL_TAG = "EditMusicPanelOptHelper"

    /**
     * Every select, deselect and picture preload task launched in this object runs on this scope,
     * whose context combines the default dispatcher with the IO dispatcher.
     */
    private val scope = CoroutineScopeFactory.create(
        DispatcherProvider.defaultDispatcher() + Dispatchers2.ioDispatcher
    )

    /**
     * 存储所有的选中媒体信息
     */
    private val selectedMediaRecords = CopyOnWriteArrayList<MediaRecord>()

    private val mutex: Mutex2 = CoroutineScopeFactory3.createMutex()

    private var lastZipUrl: Pair<String, Long>? = null
    /**
     * 上一次的理解结果：creationId 与理解key
     */
    private var lastUnderstandingKey: Pair<String, String>? = null
    /**
     * 上一次的交集结果
     */
    private var lastIntersectionResult: Pair<String, Int>? = null

    /**
     * Creation whose caches are currently held. selectMedia and updateCreateIdSelectedMedias call
     * resetUrlContent when the id changes, but performTaskForSinglePic overwrites it without
     * resetting anything.
     */
    private var creationId: String? = null

    /**
     * 存储缓存历史中的所有 ZipUrl
     */
    private val urlHistory = UrlHistorySet<String>()

    /**
     * 本次缓存中ZipUrl和path映射关系
     */
    private val zipUrlToPaths = mutableMapOf<String, List<String>>()
    /**
     * 存储当前选中的媒体 URI 列表
     */
    private val selectedPaths = CopyOnWriteArrayList<String>()
    /**
     * 存储当前理解缓存的key命中情况，包含命中的ZipUrl和参数相交数量
     */
    private val zipUrlCache = ConcurrentHashMap<String, Pair<String, Int>>()

    /**
     * 记录用户反选的path
     */
    private var deselectedPath: String? = null
    // 图片 -> Url 映射表
    private val picPathToUrl = mutableMapOf<String, String>()
    // 图片帧最大预加载帧数
    private val maxPreloadCount: Int = PreloadMaxCountSetting.getValue()
    /**
     * Both limits are read once, when the object is first initialized, so later changes to the
     * settings are not picked up while the process lives.
     */
    private val maxFrameLimit: Int = PreloadFrameLimitSetting.getValue()
    //图片预加载的理解时选择类型
    private var selectType: Int = 0
    // 记录理解请求的帧数
    private var frameCount = AtomicInteger(0)
    // 相册面板类型
    private var panelType: Int = 0
    // 记录理解服务来源：TOS URI 或 Cloud Content Understanding
    private var understandingSource = UnderstandingSource.TOS_URI

    // 待处理的外部结果订阅者列表
    private val pendingResults: MutableList<PendingUnderstandingResult> = CopyOnWriteArrayList()

    /**
     * True only when edit preload is allowed, at least one record exists and none is a video. For
     * example, two pictures give true, while a picture plus a video gives false.
     */
    fun hasPendingSelection(): Boolean {
        if (!isPreloadEnabledInEdit()) return false
        return selectedMediaRecords.isNotEmpty() && selectedMediaRecords.none { it.isVideo }
    }

    /**
     * Clears the selected paths, the picture URL map and the last-result pairs, but leaves
     * selectedMediaRecords and zipUrlCache alone. Once selectedPaths is empty, getZipUrlCache and
     * getIntersectionsSize still return null and 0.
     */
    fun clearSelectedMediaList() {
        if (!isPreloadEnabledInEdit()) return
        Logger6.error(TAG, "clearSelectedMediaListInEditScene")
        selectedPaths.clear()

        // 清空图片路径到 URL 的映射表
        picPathToUrl.clear()

        lastZipUrl = null
        lastUnderstandingKey = null
        lastIntersectionResult = null
    }

    /**
     * A null filePath or fileName becomes an empty string, and a non-null localGalleryId is stored
     * in videoDuration as it stands.
     */
    fun createMediaRecord(media: MediaModel?, localGalleryId: Long?): MediaRecord? {
        if (!PreloadMainSceneSwitch.isAllowed()) return null
        if (media == null) return null
        return MediaRecord(
            media.id, media.filePath ?: "", media.fileName ?: "", null, media.isVideo
        ).apply {
            localGalleryId?.let {
                this@apply.videoDuration = it
            }
        }
    }

    /**
     * The gate depends on the scene: posts that are not private stories need the main-scene
     * switch, and private stories need the album gate. A failed gate returns without launching
     * anything.
     */
    fun deselectMedia(media: MediaRecord, isAdaptiveOrderAlbum: Boolean, isStoryPostedPrivate: Boolean, context: ShortVideoContext?) {
        if (!isStoryPostedPrivate) {
            if (!PreloadMainSceneSwitch.isAllowed()) {
                Logger6.info(
                    TAG,
                    "isAllowPreloadInMainScene in deselectMedia: ${PreloadMainSceneSwitch.isAllowed()}"
                )
                return
            }
        } else {
            if (!AlbumFeatureGate.isAllowed()) {
                Logger6.info(
                    TAG,
                    "isAllowPreloadInStory in deselectMedia: ${AlbumFeatureGate.isAllowed()}"
                )
                return
            }
        }
        // Skips media whose path equals the recorded deselectedPath; that field is cleared only by
        // resetUrlContent.
        if (deselectedPath != null && deselectedPath == media.localUriPath) {
            Logger6.error(TAG, "already deselected this media ")
            return
        }
        CoroutineLauncher4.launch(scope, DeselectMediaTask(media, isAdaptiveOrderAlbum, context, isStoryPostedPrivate))
    }

    /**
     * Single-select mode always reports 1. Otherwise the count stored by
     * findBestMatchUnderstandingResult for this creation id is returned; for example, a cached
     * (u3, 2) gives 2, and a missing entry gives 0.
     */
    fun getIntersectionsSize(createId: String): Int {
        if (selectType == PhotoSelectType.SINGLE_SELECT_PHOTO.ordinal) {
            return 1
        }
        if (selectedPaths.isEmpty()) return 0
        if (!zipUrlCache.containsKey(createId)) {
            Logger6.error(TAG, "getIntersectionsSize createId = $createId, before = $creationId")
            return 0
        }
        return zipUrlCache[createId]?.second ?: 0
    }

    /**
     * True when either the main-scene switch or the album gate allows preload, so one enabled
     * scene is enough.
     */
    fun isPreloadEnabledInEdit(): Boolean {
        if (PreloadMainSceneSwitch.isAllowed() || AlbumFeatureGate.isAllowed()) {
            return true
        }
        return false

    }

    /**
     * Uses the same two gates as isPreloadEnabledInEdit; the picture paths below check it before
     * doing any work.
     */
    fun isPreloadEnabledForPic(): Boolean {
        if (PreloadMainSceneSwitch.isAllowed() || AlbumFeatureGate.isAllowed()) {
            return true
        }
        return false
    }

    /**
     * A null context or a null or empty musicId gives false, because isNullOrEmpty is true for
     * null and the result is negated.
     */
    fun hasMusicId(context: ShortVideoContext?) : Boolean {
        return !context?.musicId.isNullOrEmpty()
    }

    /**
     * Needs a non-null model with no videos that is also in one of the three photo or canvas
     * modes; a null model gives false.
     */
    fun isEmptyVideoModel(videoModel: VideoPublishEditModel?): Boolean {
        return videoModel != null && videoModel.getVideoCount() == 0
                && (ContentInfoUtils.isPhotoCreationMode(videoModel)
                || ContentInfoUtils.isPhotoCreationNotNows(videoModel)
                || ContentInfoUtils.isCanvasSingleSource(videoModel))
    }

    /**
     * Returns null when the preload gate is enabled and the source is cloud content understanding;
     * otherwise it runs a full best-match search, which also updates zipUrlCache.
     */
    fun getCurrentUnderstandingKey(): String? {
        if (!isPreloadEnabledForPic()) return null
        if (PreloadFeatureGate.isEnabled() && understandingSource == UnderstandingSource.CLOUD_CONTENT_UNDERSTANDING) {
            return null
        }
        return findBestMatchUnderstandingResult()
    }

    /**
     * 获取选中媒体的本地路径列表
     * @return List<String> 选中媒体的路径，没有选中媒体时返回 null
     */
    fun collectSelectedPaths(): List<String>? {
        // map walks a snapshot of the CopyOnWriteArrayList, so adds from running tasks do not
        // disturb it. An empty list gives null rather than an empty list.
        val mediaList = selectedMediaRecords
        if (mediaList.isEmpty()) return null
        return mediaList.map { it.localUriPath }
    }

    /**
     * 计算文件内容的 SHA-256 摘要，支持 content:// 与本地路径
     */
    fun calculateFileHash(context: Context, path: String): ByteArray? {
        try {
            val stream: InputStream = if (path.startsWith("content://")) {
                SafeContentResolver.openInputStream(context.contentResolver, UriProtector.parse(path)) ?: return null
            } else {
                SafeFileInputStream(SafeFile(path))
            }
            // use closes the stream both after a normal read and when an exception escapes the
            // loop.
            return stream.use { input ->
                val buffer = ByteArray(4096)
                val digest = MessageDigest.getInstance("SHA-256")
                // Reads in 4096-byte chunks and feeds only the bytes actually read; a 10000-byte
                // file is digested as 4096, 4096 and 1808 bytes before read returns -1.
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    digest.update(buffer, 0, read)
                }
                digest.digest()
            }
        } catch (e: SecurityException) {
            Logger6.info(TAG, "SecurityException: No permission to access $path, e: ${e.message}")
            return null
        } catch (e: FileNotFoundException) {
            // FileNotFoundException is a subclass of IOException, so this clause must stay before
            // the IOException one to be reached. Every failure path logs and returns null instead
            // of throwing.
            Logger6.info(TAG, "FileNotFoundException: $path not found , e: ${e.message}")
            return null
        } catch (e: IllegalArgumentException) {
            Logger6.info(TAG, "IllegalArgumentException: Invalid path format, e: ${e.message}")
            return null
        } catch (e: NoSuchAlgorithmException) {
            Logger6.info(TAG, "NoSuchAlgorithmException: MD5 not supported, e: ${e.message}")
            return null
        } catch (e: IOException) {
            Logger6.info(TAG, "IOException: Failed to read $path")
            return null
        } catch (e: NullPointerException) {
            Logger6.info(TAG, "NullPointerException: Context or path is null")
            return null
        } catch (e: Exception) {
            Logger6.info(TAG, "Unexpected error msg: ${e.message}")
            return null
        }
    }

    /**
     * 获取音乐面板请求的音乐数量，非编辑场景固定为 30
     */
    fun getRequestMusicCount(context: Context?, isEditPro: Boolean): Int {
        // With no context or no activity, the scene check is skipped and only the setting decides.
        // With an activity that is in neither edit scene, the method returns 30 at once.
        val activity: Activity? = context?.let { ContextActivityUtils.findActivity(it) }
        var pageSize = 30
        if (activity != null) {
            val isEditScene = pluggableSpi(ICreativeSAAService::class.java)?.isEditScene(activity)
            val isEditSceneInStory = pluggableSpi(ICreativeSAAService::class.java)?.isEditSceneInStory(activity)
            Logger6.info(
                MUSIC_PANEL_TAG,
                "getRequestMusicCount isEditScene:$isEditScene, isEditPro:$isEditPro, isEditSceneInStory:$isEditSceneInStory"
            )
            // Comparing with != true counts a missing service (null) as not an edit scene, so that
            // case also returns 30.
            if (isEditSceneInStory != true && isEditScene != true) {
                Logger6.error(MUSIC_PANEL_TAG, "getRequestMusicCount return")
                return 30
            }
        }
        // The setting can only lower the page size, and only when isEditPro is false. A value of
        // 20 gives 20, a value of 50 keeps 30, and isEditPro true keeps 30.
        if (SettingsProvider.getPrimaryProvider().getIntValue(31744, 30, "studio_request_panel_music_counts", true) < 30 && !isEditPro) {
            pageSize = SettingsProvider.getPrimaryProvider().getIntValue(31744, 30, "studio_request_panel_music_counts", true)
        }
        Logger6.info(MUSIC_PANEL_TAG, "getRequestMusicCount pageSize:$pageSize")
        return pageSize
    }

    /**
     * Runs its checks in order: it records the draft flag, stops when music is already chosen,
     * checks the scene gate, then null media, then an empty path. Only after that does it handle a
     * creation-id change and choose between select and deselect.
     */
    fun selectMedia(media: MediaRecord?,
                    isSelect: Boolean,
                    context: ShortVideoContext?,
                    isAdaptiveOrderAlbum: Boolean,
                    isStoryPostedPrivate: Boolean) {
        PreloadFeatureGate.updateFromDraft(context?.mIsFromDraft ?: false)
        if (hasMusicId(context)) {
            Logger6.error(TAG, "selectMedia musicId:${context?.musicId}")
            return
        }
        if (!isStoryPostedPrivate) {
            if (!PreloadMainSceneSwitch.isAllowed()) {
                Logger6.info(
                    TAG,
                    "isAllowPreloadInMainScene: ${PreloadMainSceneSwitch.isAllowed()}"
                )
                return
            }
        } else {
            if (!AlbumFeatureGate.isAllowed()) {
                Logger6.info(
                    TAG,
                    "isAllowPreloadInStory: ${AlbumFeatureGate.isAllowed()}"
                )
                return
            }
        }
        if (media == null) {
            Logger6.error(TAG, "selectMedia media is null")
            return
        }
        // A null localUriPath passes this check, because null == 0 is false; only an empty string
        // stops here.
        if (media.localUriPath?.length == 0) {
            Logger6.info(TAG, "selectMedia fileLocalUriPath is empty")
            return
        }
        try {
            context?.let {
                val createId = context.creationId
                if (createId != null) {
                    Logger6.info(TAG, "-------------------- creationId: ${createId}")
                    // A new creation id wipes every cached understanding result before the
                    // selection is processed, so results from an earlier creation are never
                    // matched.
                    if (createId != creationId) {
                        creationId = createId
                        resetUrlContent()
                        Logger6.info(TAG, "resetUrlContent happened in selectMedia method: ${createId}")
                    }
                }
            }
            // Deselection goes through the same creation-id handling first, so a deselect under a
            // new id also resets the caches.
            if (!isSelect) {
                deselectMedia(media, isAdaptiveOrderAlbum, isStoryPostedPrivate, context)
                return
            }
            val mediaList = selectedMediaRecords
            // contains uses equality of the records; the mediaId check that follows also catches a
            // different record object for the same media.
            if (mediaList.contains(media)) {
                Logger6.info(TAG, "already selected")
                return
            }
            //再次校验mediaId是否已经存在
            if (mediaList.isNotEmpty() && mediaList.any { it.mediaId == media.mediaId }) {
                Logger6.info(TAG, "already selected")
                return
            }
            CoroutineLauncher4.launch(scope, SelectMediaTask(media, isAdaptiveOrderAlbum, context, isStoryPostedPrivate))
        } catch (e: ConcurrentModificationException) {
            Logger6.error(TAG, "happen ConcurrentModificationException in selectMedia e: ${e.message}")
        }
    }

    /**
     * The branches are tested in order, so single-select mode always gives preload_emb. A picture
     * panel with isPreEmb gives panel_emb even when zipUrlCache holds the key, and capsule_emb is
     * the fallback.
     */
    fun getZipUrlType(zipUrl: String, isPreEmb: Boolean): String {
        return when {
            selectType == PhotoSelectType.SINGLE_SELECT_PHOTO.ordinal -> "preload_emb"
            panelType == PanelType.PANEL_PIC.ordinal && isPreEmb -> "panel_emb"
            zipUrlCache.containsKey(zipUrl) && selectedPaths.isNotEmpty() -> {
                Logger6.info(TAG, "getZipUrlType preload_emb")
                "preload_emb"
            }
            else -> "capsule_emb"
        }
    }

    /**
     * An empty path is rejected. A given url is remembered for the path, and a given createId
     * replaces creationId without calling resetUrlContent.
     */
    fun performTaskForSinglePic(context: ShortVideoContext?, path: String, url: String? = null, createId: String? = null, isFirstSelectPic: Boolean, isStoryPostedPrivate: Boolean, selectPageRouterMode: String?) {
        if (path.isEmpty()) {
            Logger6.error(TAG, "performTaskForSinglePic path is null")
            return
        }
        url?.let {
            picPathToUrl[path] = it
        }
        createId?.let {
            creationId = it
        }

        CoroutineLauncher4.launch(scope, PicPreloadTask(isFirstSelectPic, path, context, isStoryPostedPrivate, selectPageRouterMode))
    }

    /**
     * Records the draft flag, refuses the comment_reply shoot way, checks the per-scene
     * shoot-picture setting and the music id, then forwards with no url and the context's creation
     * id.
     */
    fun syncPreLaunchTaskForShootPic(
        path: String,
        context: ShortVideoContext?,
        isFirstSelectPic: Boolean,
        isStoryPostedPrivate: Boolean
    ) {
        PreloadFeatureGate.updateFromDraft(context?.mIsFromDraft ?: false)
        if (context?.shootWay == "comment_reply") {
            Logger6.error(TAG, "shoot pic in comment reply scene not support preload frame")
            return
        }
        if (!isStoryPostedPrivate) {
            if (!SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "studio_preload_frame_for_shoot_pic", true, false)) {
                Logger6.error(TAG, "No main scene shooting optimization")
                return
            }
        } else {
            if (!SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "studio_preload_frame_for_shoot_pic_in_story", true, false)) {
                Logger6.error(TAG, "No optimization for shooting in story scenes")
                return
            }
        }
        if (hasMusicId(context)) {
            Logger6.error(TAG, "syncPreLaunchTaskForShootPic musicId:${context?.musicId}")
            return
        }
        performTaskForSinglePic(context, path, null, context?.creationId, isFirstSelectPic, isStoryPostedPrivate, "video_shoot_page")
    }

    /**
     * Only main-scene calls get through. Comment replies and chosen music are refused, and the
     * preload mode of the scene's gate must be 2 or 3.
     */
    fun syncPreLaunchTaskForSingleSelectPic(
        path: String,
        url: String?,
        createId: String?,
        context: ShortVideoContext? = null,
        isStoryPostedPrivate: Boolean = false,
        isMainScene: Boolean = false
    ) {
        if (!isMainScene) {
            Logger6.error(TAG, "scene is not main scene")
            return
        }
        if (context?.shootWay == "comment_reply") {
            Logger6.error(TAG, "upload pic in comment reply scene not support preload frame")
            return
        }
        if (hasMusicId(context)) {
            Logger6.error(TAG, "syncPreLaunchTaskForSingleSelectPic musicId:${context?.musicId}")
            return
        }
        if (!isStoryPostedPrivate) {
            if (PreloadMainSceneSwitch.getPreloadMode() != 2 && PreloadMainSceneSwitch.getPreloadMode() != 3) {
                Logger6.error(TAG, "not support single pic in preload extract frame in album for pic on Main shooting scene")
                return
            }
        } else {
            if (AlbumFeatureGate.getPreloadMode() != 2 && AlbumFeatureGate.getPreloadMode() != 3) {
                Logger6.error(TAG, "not support single pic in preload extract frame in album for pic on story Main shooting scene")
                return
            }
        }
        // Unlike the shoot path, this always passes isFirstSelectPic as false and tags the page as
        // upload_page.
        performTaskForSinglePic(context, path, url, createId, false, isStoryPostedPrivate, "upload_page")
    }

    fun updateCreateIdSelectedMediaModels(createId: String?, mediaList: List<MediaModel>) {
        if (!PreloadMainSceneSwitch.isAllowed()) return
        // Models with a null filePath are dropped by mapNotNull rather than stored as empty
        // entries.
        updateCreateIdSelectedMedias(createId, mediaList.mapNotNull { it.filePath })
    }

    /**
     * The steps go in this order: reset on a changed id, clear the old selection, then add the new
     * paths. When isPreloadEnabledInEdit is false, clearSelectedMediaList returns early and the
     * paths are appended to whatever list remains.
     */
    fun updateCreateIdSelectedMedias(createId: String?, paths: List<String>) {
        if (creationId != createId) {
            Logger6.info(TAG, "final updateCreateIdSelectedMedias different createId = $createId, before = $creationId")
            creationId = createId
            resetUrlContent()
        }
        clearSelectedMediaList()
        selectedPaths.addAll(paths)
        Logger6.info(TAG, "final updateCreateIdSelectedMedias list = $paths")
    }

    /**
     * Clears only selectedMediaRecords; selected paths and caches are left in place.
     */
    fun resetSelectedMedias(isStoryPostedPrivate: Boolean) {
        if (!isStoryPostedPrivate) {
            if (!PreloadMainSceneSwitch.isAllowed()) {
                return
            }
        } else {
            if (!AlbumFeatureGate.isAllowed()) {
                return
            }
        }
        selectedMediaRecords.clear()
        Logger6.info(TAG, "reset select medias")
    }

    /**
     * 重置发布页所有预抽帧实验相关缓存
     */
    fun resetAllPreloadFrameCache() {
        // creationId is set to null first, so the next call with any id counts as a change and
        // resets again.
        if (!isPreloadEnabledInEdit()) return
        Logger6.error(TAG, "resetAllPreloadFrameCache")
        creationId = null
        selectedMediaRecords.clear()
        resetUrlContent()
        clearSelectedMediaList()
    }

    /**
     * 重置所有与理解预取相关的内容
     */
    fun resetUrlContent() {
        // Unlike the other reset methods, this one has no gate check, so it always clears the
        // history, the path map, the hit cache and the pending subscribers.
        urlHistory.clear()
        zipUrlToPaths.clear()
        zipUrlCache.clear()

        // 清理 pendingResults 列表
        pendingResults.clear()

        // Assigns a fresh counter instead of setting the old one to zero.
        frameCount = AtomicInteger(0)
        selectType = 0
        panelType = 0

        deselectedPath = null
        lastZipUrl = null
        lastUnderstandingKey = null
        lastIntersectionResult = null

        understandingSource = UnderstandingSource.TOS_URI
        // 只在理解服务启用时调用reset
        if (PreloadFeatureGate.isEnabled()) {
            // The understanding service is reset only when the preload gate is on and the cloud
            // understanding gate is off; a missing service is skipped.
            pluggableSpi(IContentUnderstandingService::class.java)?.apply {
                if (!CloudUnderstandingGate.isEnabled()) {
                    reset(ContentUnderstandingScene.scene)
                }
            }
        }

        Logger6.error(TAG, "resetUrlContent")
    }

    /**
     * 在所有缓存历史中查找与当前选中媒体完全匹配的ZipUrl，找不到则返回交集最多的那组
     * @return String? 当前命中的ZipUrl
     */
    fun findBestMatchUnderstandingResult(): String? {
        // Example: the selection is {a, b} and the history holds u1 to [a], u2 to [a, b, c] and u3
        // to [a, b]. u1 is best with 1, u2 takes over with 2, and u3 matches exactly, so the loop
        // stops and stores (u3, 2) for creationId.
        return try {
            val selectedMediaList = selectedPaths.toList()
            val selectedMediaListInEditScene = selectedMediaList.toSet()
            // An empty selection also clears zipUrlCache, so the cache readers return nothing
            // afterwards.
            if (selectedMediaListInEditScene.isEmpty()) {
                Logger6.error(TAG, "findBestMatchUnderstandingResult: selectedMediaListInEditScene is empty")
                zipUrlCache.clear()
                return null
            }

            var maxIntersectionSize = 0
            var bestMatchUrl: String? = null
            // 优化策略：找出第一组100%匹配或交集最多的缓存结果
            var foundExactMatch = false
            for (zipUrl in urlHistory.getValues()) {
                // History entries without a path mapping are skipped instead of counting as zero.
                val uriList = zipUrlToPaths[zipUrl] ?: continue
                // 计算交集
                val intersection = uriList.intersect(selectedPaths)
                val intersectionSize = intersection.size
                if (intersectionSize == 0) continue
                // 如果找到一组100%匹配的结果，直接返回
                if (intersectionSize == selectedMediaListInEditScene.size && uriList.size == selectedMediaListInEditScene.size) {
                    maxIntersectionSize = intersectionSize
                    bestMatchUrl = zipUrl
                    foundExactMatch = true
                    Logger6.info(TAG, "hit foundExactMatch bestMatchUrl: ${bestMatchUrl}, maxIntersectionSize: ${maxIntersectionSize}")
                    break
                }
                // 否则记录交集最大的那组
                if (intersectionSize > maxIntersectionSize) {
                    maxIntersectionSize = intersectionSize
                    bestMatchUrl = zipUrl
                }
            }
            bestMatchUrl?.let { zipUrl ->
                val path = zipUrlToPaths[zipUrl] ?: emptyList()
                val intersection = path.intersect(selectedMediaListInEditScene)
                // 日志记录优化命中结果
                Logger6.info(TAG, "findBestMatchUnderstandingResult creationId:$creationId, zipUrl: $zipUrl, path: $path, size: ${urlHistory.getValues().size}，intersection: $intersection, foundExactMatch: ${foundExactMatch}")
                // With a null creationId, the match is returned but not cached, so getZipUrlCache
                // cannot find it later.
                creationId?.let {
                    zipUrlCache[it] = zipUrl to intersection.size
                }
                return zipUrl
            } ?: run {
              zipUrlCache.clear()
              Logger6.info(TAG, "findBestMatchUnderstandingResult no matching understanding result found")
              return null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 查找与当前选中媒体列表相交的外部结果订阅者
     * @return 符合条件 subject，否则返回 空值
     */
    fun findMatchingExternalResultSubject(): Pair<Int, ResultSubject<String>?> {
        // Returns the first pending subscriber, in insertion order, whose frame paths overlap
        // selectedPaths, paired with the overlap size. The size is 0 when the gates, the setting
        // or the pending list rule it out.
        if (!isPreloadEnabledForPic()) return 0 to null
        if (!SettingsProvider.getPrimaryProvider().getBooleanValue(31744,
                "studio_preload_frame_in_album_for_multi_select_pic_opt",
                true, false)) return 0 to null
        if (pendingResults.isEmpty()) return 0 to null

        for (pending in pendingResults) {
            val intersect = pending.selectedMediaInFrame.intersect(selectedPaths)
            val hasIntersection = intersect.isNotEmpty()
            Logger6.info(TAG, "findMatchingExternalResultSubject hasIntersection:$hasIntersection, size:${intersect.size}")
            if (hasIntersection) {
                return intersect.size to pending.subject
            }
        }
        Logger6.info(TAG, "findMatchingExternalResultSubject not found Intersection")
        return 0 to null
    }

    /**
     * Answers null when no hit is cached for the id or when the selection is empty; otherwise it
     * returns the stored zip URL.
     */
    fun getZipUrlCache(createId: String): String? {
        if (!zipUrlCache.containsKey(createId)) {
            Logger6.error(TAG, "getZipUrlCache createId = $createId, before = $creationId")
            return null
        }
        if (selectedPaths.isEmpty()) return null
        return zipUrlCache[createId]?.first
    }

    /**
     * 获取缓存中的理解结果
     * @param creationId 创建ID
     * @return String? 缓存的理解结果
     */
    fun getCachedUnderstandingKey(creationId: String?): String? {
        // Equality also holds when both ids are null, but the stored key is returned only when the
        // recorded creation id matches.
        return if (lastUnderstandingKey?.first == creationId) lastUnderstandingKey?.second else null
    }

    /**
     * 处理图片帧理解逻辑
     */
    fun requestPicUnderstandingKey(): String? {
        // The frame counter goes up even when no media is selected; in that case the method
        // returns null without registering a subscriber.
        if (!isPreloadEnabledForPic()) return null
        //上报当前进入相册帧进度
        frameCount.incrementAndGet()
        Logger6.info(TAG, "current frame count in pic: ${frameCount.get()}")
        //创建订阅者并登记到待处理列表
        val subject = ResultSubject<String>()
        var understandingKey: String? = null
        val selectedMediaForFrame = collectSelectedPaths()
        if (selectedMediaForFrame != null) {
            // The subscriber is listed only while extract runs synchronously, so only calls made
            // during that window can find it through findMatchingExternalResultSubject.
            val pending = PendingUnderstandingResult(ArrayList(selectedMediaForFrame), subject)
            pendingResults.add(pending)
            val request = MultiPicPreloadRequest(selectedMediaForFrame).apply {
                config.selectType = PhotoSelectType.MULTI_SELECT_PHOTO.ordinal
                // Marks the whole object as multi-select, which makes getIntersectionsSize and
                // getZipUrlType stop using their single-select answers.
                this@ListLayoutHelper.selectType = PhotoSelectType.MULTI_SELECT_PHOTO.ordinal
            }

            // 单次获取结果
            val result = PreloadExtractor.extract(request, isFromShoot = false)
            understandingKey = result?.latestValue
            understandingKey?.also { subject.onNext(it) }

            // Removed once the result is known, whether or not a key came back.
            if (pendingResults.contains(pending)) {
                pendingResults.remove(pending)
            }
        }

        return understandingKey
    }

    /**
     * 发起云端内容理解请求，并尝试同步获取理解key
     * @param creationId 创建ID
     */
    fun requestContentUnderstanding(
        context: ShortVideoContext?,
        paths: List<String>,
        isAllowPreloadPostFrame: Boolean,
        creationId: String?,
        selectedMediaListInEditScene: String?,
        isFromStory: Boolean,
        pagePosition: String?,
        isFromShoot: Boolean
    ): String? {
        // Returns null before touching any counter when the wrapper service or the created request
        // is missing.
        if (!isPreloadEnabledForPic()) return null
        val service = pluggableSpi(IContentUnderstandingServiceWrap::class.java) ?: return null
        val request = service.createRequest(
            paths,
            context,
            selectedMediaListInEditScene,
            creationId,
            "cloud_understanding",
            isFromStory,
            pagePosition
        )?.apply {
            extraParams["isFromStory"] = isFromStory.toString()
            extraParams["isFromShoot"] = isFromShoot.toString()
        } ?: return null
        // A missing understanding service skips sending the request, yet the frame counter and
        // select type below are still updated.
        pluggableSpi(IContentUnderstandingService::class.java)?.requestUnderstanding(
            ContentUnderstandingScene.scene, request
        )
        frameCount.incrementAndGet()
        selectType = PhotoSelectType.MULTI_SELECT_PHOTO.ordinal
        var understandingKey: String? = null
        // 如果请求成功，尝试获取理解结果
        if (isAllowPreloadPostFrame) {
            val subject = ResultSubject<String>()
            val understandingService = pluggableSpi(IContentUnderstandingService::class.java)
            val observable = understandingService?.getResultObservable(ContentUnderstandingScene.scene)
            val pending = PendingUnderstandingResult(ArrayList(paths), subject)
            pendingResults.add(pending)

            // Reads the observable's current value right away; only a RequestResult carries a key,
            // and any other value or none leaves the key null.
            val latestValue =
                observable?.latestValue as? ContentUnderstandingResult.RequestResult
            understandingKey = latestValue?.understandingKey
            understandingKey?.let { key ->
                subject.onNext(key)
            }

            if (pendingResults.contains(pending)) pendingResults.remove(pending)
        }
        return understandingKey
    }

}
