/*
 * Keeps noticeboard drafts in a lazily created in-memory cache keyed by draftId and mirrors each
 * one to a draft_item.json file in the host app cache, with every cache access synchronized on the
 * cache object. loadDrafts reads the file paths stored in LivePreferences, keeps only drafts that
 * pass isValid with type 3 and draftVersion other than 1, deletes the folders of the rest, and
 * then rewriteImages copies each draft's images into that draft's own folder. Removal, image and
 * IM-update methods end in persistAll, which rewrites every draft file and stores the new path
 * list; saveDraft and removePreviewFile do not persist by themselves. Because JVM monitors are
 * reentrant, the nested synchronized calls such as persistAll inside clearInvalidDrafts do not
 * deadlock.
 */
package app.ui

import X._0NOX
import android.graphics.Bitmap
import android.os.Build
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.HidePreviewEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestNoticeboardEditorSetting
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths

/**
 * 草稿缓存管理：在内存中缓存草稿，并把草稿及其图片持久化到本地文件。
 */
class DraftCacheManager {
    /**
     * The Lazy is exposed as a field and cache delegates to it, so the map object behind it is
     * created on first use.
     */
    @JvmField
    val cacheLazy = lazy { object : _0NOX<String, DraftItem>(100) {} }
    val cache by cacheLazy

    companion object {
        @JvmField
        @Volatile
        var instance: DraftCacheManager? = null

        fun getInstance(): DraftCacheManager = instance ?: synchronized(this) {
            instance ?: DraftCacheManager().also { instance = it }
        }

        @JvmStatic
        fun isValid(item: DraftItem): Boolean {
            // isValid can change the item: it refreshes empty image paths before the file check
            // reads contentImagePath.
            if (item.contentImagePath.isEmpty()) item.refreshPaths()
            // This clears needsRefresh for types other than 1 and has no effect on the returned
            // value.
            if (item.type != 1 && item.needsRefresh) {
                item.needsRefresh = false
            }
            // Valid means the content image exists, the age is within historyExpireTime days (7
            // days gives 604,800,000 ms), and both editorId and nodeUuid are non-blank.
            return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Files.exists(Paths.get(item.contentImagePath))
                    else LocalFile(item.contentImagePath).exists()) &&
                    System.currentTimeMillis() - item.createdTime <= MultiGuestNoticeboardEditorSetting.historyExpireTime * 24 * 60 * 60 * 1000L &&
                    item.editorId.isNotBlank() && item.nodeUuid.isNotBlank()
        }

        @JvmStatic
        fun writeDraftFile(item: DraftItem): String {
            try {
                // The relative path is "<draftId>/draft_item.json", so each draft owns one folder
                // that removeDraft and clearInvalidDrafts delete as a whole.
                val pathInAppCache = "${item.draftId()}${File.separator}draft_item.json"
                val file = ServiceManager.getService(IHostMultiCanvas::class.java)
                    .getFileInAppCache(pathInAppCache, true)
                // loadDrafts parses this text back with Gson, so item.toString() is the form a
                // draft takes when it is reloaded.
                FileUtils.write(file, item.toString())
                return file.absolutePath ?: ""
            } catch (e: Exception) {
                // Do nothing
            }
            // On any exception the result is "", and persistAll still stores it; loadDrafts skips
            // empty paths.
            return ""
        }
    }

    /**
     * This uses the fixed key "preview_id", the same one getPreviewDraft reads. It deletes that
     * draft's folder but does not persist.
     */
    fun removePreviewFile() = synchronized(cache) {
        val preview = cache.LJ("preview_id")
        if (preview != null) {
            val previewDir = ServiceManager.getService(IHostMultiCanvas::class.java)
                .getFileInAppCache(preview.draftId(), false)
            MultiCanvasUtils.deleteRecursively(previewDir)
        }
        Unit
    }

    fun clearInvalidDrafts() = synchronized(cache) {
        // filter copies the type-2 items into a new list, so the loop below can change the cache
        // without iterating its live values.
        val invalidDrafts = cache.LJI().values.filter { it.type == 2 }
        invalidDrafts.forEach {
            val oldDir = ServiceManager.getService(IHostMultiCanvas::class.java)
                .getFileInAppCache(it.draftId(), false)
            MultiCanvasUtils.deleteRecursively(oldDir)
            cache.LJ(it.draftId())
        }
        persistAll()
    }

    fun listByTypeAndKey(type: Int, key: String): List<DraftItem> = synchronized(cache) {
        cache.LJI().values.filter { it.nodeUuid == key && it.type == type }
    }

    fun findFirstByKey(key: String): DraftItem? = synchronized(cache) {
        if (key.isEmpty()) null else {
            // 类型 -> 排序优先级
            val priority = mapOf(
                3 to 1,
                2 to 2,
                1 to 3
            )
            cache.LJI().values.filter { it.nodeUuid == key }
                .sortedWith(compareBy { priority[it.type] })
                .getOrNull(0)
        }
    }

    fun listByKey(key: String): List<DraftItem> = synchronized(cache) {
        if (key.isEmpty()) emptyList() else {
            val priority = mapOf(
                3 to 1,
                2 to 2,
                1 to 3
            )
            cache.LJI().values.filter { it.nodeUuid == key }
                .sortedWith(compareBy { priority[it.type] })
        }
    }

    fun listByTimestamp(timestamp: Long): List<DraftItem> = synchronized(cache) {
        cache.LJI().values.filter {
            // Drafts with a null noticeboardTemplateId never match.
            it.noticeboardTemplateId?.compareTo(timestamp) == 0
        }
    }

    fun getPreviewDraft(): DraftItem? = synchronized(cache) {
        cache.LIZIZ("preview_id")
    }

    fun getLatestCompleted(): DraftItem? = synchronized(cache) {
        // Returns the newest type-2 draft by createdTime, or null when there is none.
        cache.LJI().values.filter { it.type == 2 }
            .maxByOrNull { it.createdTime }
    }

    fun loadDrafts() {
        synchronized(cache) {
            val paths = LivePreferences.NOTICEBOARD_DRAFT_PATHS.getValue()
            if (paths.isNotEmpty()) {
                paths.forEach { path ->
                    if (path.isNullOrEmpty()) return@forEach
                    val file = LocalFile(path)
                    // A missing file, unreadable content or a Gson failure all give null, and the
                    // draft's folder is then deleted at the else branch.
                    val item = if (!file.exists()) null else {
                        val content = FileUtils.read(file)
                        if (content == null) null else try {
                            MultiGuestNoticeboardEditorSDKApi.gsonInstance.fromJson(content, DraftItem::class.java)
                        } catch (e: Exception) {
                            LiveReporterUtil.reportError(e)
                            null
                        }
                    }
                    // isValid runs here before the type and version checks, so its path refresh
                    // also applies to drafts that are later rejected.
                    if (item != null && isValid(item) && item.type == 3 && item.draftVersion != 1) {
                        cache.LIZLLL(item.draftId(), item)
                    } else {
                        // The parent of draft_item.json is the draft folder, so a rejected draft
                        // loses its images too.
                        LocalFile(path).parentFile?.let { MultiCanvasUtils.deleteRecursively(it) }
                    }
                }
                // This runs only when stored paths existed. It does not lock by itself; here it
                // runs under loadDrafts' lock.
                rewriteImages()
            }
        }
    }

    fun rewriteImages() {
        cache.LJI().forEach {
            val item = it.value
            val contentImageFile = LocalFile(it.value.contentImagePath)
            val originContentImageFile = ServiceManager.getService(IHostMultiCanvas::class.java)
                .getFileInAppCache("${item.draftId()}${File.separator}content_image.${contentImageFile.extension}", false)
            MultiCanvasUtils.copyFileIfDifferent(contentImageFile, originContentImageFile)
            it.value.contentImagePath = originContentImageFile.absolutePath

            val originImageFile = LocalFile(it.value.originImagePath)
            val originFile = ServiceManager.getService(IHostMultiCanvas::class.java)
                .getFileInAppCache("${item.draftId()}${File.separator}origin_image.${originImageFile.extension}", false)
            MultiCanvasUtils.copyFileIfDifferent(originImageFile, originFile)
            it.value.originImagePath = originFile.absolutePath
        }
        persistAll()
    }

    /**
     * This only updates the cache; persistAll must follow for the change to survive the next
     * loadDrafts.
     */
    fun saveDraft(draft: DraftItem) = synchronized(cache) {
        cache.LIZLLL(draft.draftId(), draft)
    }

    fun removeDraft(draftId: String) = synchronized(cache) {
        cache.LJ(draftId)
        val oldDir = ServiceManager.getService(IHostMultiCanvas::class.java)
            .getFileInAppCache(draftId, false)
        MultiCanvasUtils.deleteRecursively(oldDir)
        persistAll()
    }

    fun persistAll() = synchronized(cache) {
        val draftPaths = ArrayList<String>()
        // Every draft file is rewritten, and the resulting list replaces the stored preference as
        // a whole, so drafts no longer in the cache drop out of it.
        draftPaths.addAll(cache.LJI().values.map { writeDraftFile(it) })
        LivePreferences.NOTICEBOARD_DRAFT_PATHS.setValue(draftPaths)
    }

    fun saveContentImage(item: DraftItem?, contentBitmap: Bitmap?) = synchronized(cache) {
        // A null draft or bitmap returns without saving anything.
        if (item == null || contentBitmap == null) return@synchronized
        // The bitmap is scaled to exactly maxCanvasWidth × maxCanvasHeight, so the aspect ratio is
        // not preserved.
        val resizeImage = Bitmap.createScaledBitmap(
            contentBitmap,
            MultiGuestNoticeboardEditorSetting.maxCanvasWidth,
            MultiGuestNoticeboardEditorSetting.maxCanvasHeight,
            true
        )
        val destPath = "${item.draftId()}${File.separator}content_image.webp"
        // WEBP_LOSSLESS is used from API 30; older devices get the plain WEBP format. The file
        // name keeps ".webp" in both cases.
        val format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Bitmap.CompressFormat.WEBP_LOSSLESS else Bitmap.CompressFormat.WEBP
        val filePath = MultiCanvasUtils.saveBitmapToFile(resizeImage, destPath, format)
        item.contentImagePath = filePath
        saveDraft(item)
        persistAll()
    }

    fun updateByNoticeboardIM(dataChannel: DataChannel?, pair: Pair<String, Int>) {
        fun logger(msg: String) = LiveLogger.d("DraftCacheManager", "updateDraftByNoticeboardIM, $msg")
        logger("pair: $pair")

        synchronized(cache) {
            // Codes 3 and 4 map to version 3, codes 5 and 6 to version 2, and any other code to
            // version 1.
            val targetVersion = when (pair.second) {
                3, 4 -> 3
                5, 6 -> 2
                else -> 1
            }
            cache.LJI().values.filter {
                it.nodeUuid == pair.first
            }.forEach {
                if (targetVersion == 3) {
                    // Version 3 does not overwrite drafts already at 4 or 5. With pair ("n1", 4),
                    // a draft at version 4 stays at 4 and the others on n1 become 3.
                    if (it.draftVersion != 4 &&
                        it.draftVersion != 5) {
                        it.draftVersion = targetVersion
                    }
                } else {
                    it.draftVersion = targetVersion
                }
            }
            if (targetVersion == 3) {
                // When the node has no type-3 draft, its first type-1 draft is duplicated as type
                // 3 and cached. That copy gets the version only if duplicateAsDraft carries it
                // over.
                if (cache.LJI().values.find { it.nodeUuid == pair.first && it.type == 3 } == null) {
                    cache.LJI().values.find { it.nodeUuid == pair.first && it.type == 1 }
                        ?.duplicateAsDraft(3)?.let { saveDraft(it) }
                }
            }
            dataChannel?.sendEvent(HidePreviewEvent::class.java)
            removePreviewFile()
            persistAll()
        }
    }

    fun updateByReviewIM(pairs: List<Pair<String, Int>>) {
        fun logger(msg: String) = LiveLogger.i("DraftCacheManager", "updateDraftByReviewIM, $msg")
        logger("pairs: $pairs")
        synchronized(cache) {
            pairs.forEach { pair ->
                if (pair.second == 20 || pair.second == 30) {
                    // Only codes 20 (version 4) and 30 (version 5) change anything; every other
                    // code is ignored.
                    val targetVersion = if (pair.second == 20) 4 else 5
                    // For each node one draft is updated, picked from those not yet at version 5
                    // in type order 3, 1, 2; types outside that order sort first.
                    cache.LJI().values.filter { it.nodeUuid == pair.first && it.draftVersion != 5 }
                        .sortedWith(compareBy { v ->
                            when (v.type) {
                                3 -> 1
                                1 -> 2
                                2 -> 3
                                else -> null
                            }
                        }).getOrNull(0)?.apply { draftVersion = targetVersion }
                        ?: LiveLogger.d("DraftCacheManager", "on updateDraft, not fount media node id: $pair")
                }
            }
            persistAll()
        }
    }
}
