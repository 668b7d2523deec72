/*
 * Tracks AI matting for the editor's video slots. It adds up matting cost per source file in a
 * persistent key-value repo, keyed by the md5 of the slot's media file. It keeps a single
 * lifecycle listener attached to the session's matting service and reloads the cache and blend
 * paths from the repo. restoreCache is the entry point: it re-attaches the listener, drops UI
 * listeners, reloads the paths and scans the video slots. clearMattingSlots undoes work for the
 * slots in pendingSlotIds and then clears the service; all of this state lives in shared object
 * fields.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting
import com.bytedance.keva.Keva
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet

object AIMattingManager {
    /**
     * Built once by updateMattingListener and reused after that, so it keeps the context from that
     * first call.
     */
    var lifecycleListener: MattingLifecycleListener? = null
    /**
     * registerMattingListener clears this set before adding, so it holds at most one UI listener.
     */
    val listeners = CopyOnWriteArraySet<MattingListener>()

    var cachePath = ""
    var blendPath = ""
    var tempPath = ""
    var tempDir = ""

    /**
     * Slot uuids whose results clearMattingSlots deletes; clearMattingSlots and resetAllTask both
     * empty it.
     */
    val pendingSlotIds = CopyOnWriteArraySet<String>()
    val kevaRepo = Keva.getRepo("ep_video_cutout_repo")

    private const val sp_key_inner_path = "ep_video_cutout_res_inner_path"
    private const val sp_key_blend_path = "ep_video_cutout_res_blend_path"

    /**
     * Cost keys are this prefix plus the md5, e.g. md5 "ab12" gives "key_video_cutot_cost_ab12".
     */
    private const val PREFIX = "key_video_cutot_cost_"

    val costs = mutableMapOf<String, Long>()
    val progressMap = mutableMapOf<String, Float>()

    var currentTask = TaskRecord()

    /**
     * Adds the cost to the stored total, e.g. 300 stored plus 200 gives 500; when no md5 resolves,
     * nothing is stored.
     */
    fun addMattingCost(slotId: String?, cost: Long, context: EditorContext?) {
        val md5 = getSlotMd5(context, slotId)
        Logger.d("-----AIMattingManager", "mating_cost---- key=$md5 ")
        if (!md5.isNullOrBlank()) {
            val key = PREFIX + md5
            val before = kevaRepo.getLong(key, 0)
            Logger.d("-----AIMattingManager", "mating_cost---- key=$key oldCost = $before cost = $cost")
            kevaRepo.storeLong(key, before + cost)
        }
    }

    /**
     * Returns 0 when the key has never been written.
     */
    fun getStoredCost(context: EditorContext?, slotId: String): Long {
        val key = getCostKey(context, slotId)
        return kevaRepo.getLong(key, 0)
    }

    /**
     * Falls back to the raw uuid when no md5 resolves, e.g. slot "s1" with a missing file gives
     * the prefix plus "s1".
     */
    fun getCostKey(context: EditorContext?, slotUUID: String): String {
        val md5 = getSlotMd5(context, slotUUID)
        Logger.d("-----AIMattingManager", "getCostKeyForSlot slotUUID=$slotUUID md5=$md5")
        return PREFIX + (if (!md5.isNullOrBlank()) md5 else slotUUID)
    }

    // Resolves the md5 of the media file behind a video slot, used as a stable cost key.
    fun getSlotMd5(context: EditorContext?, slotUUID: String?): String? {
        if (slotUUID.isNullOrBlank()) return null
        // The per-slot cache is consulted only while the multithreaded setting is on.
        if (SettingsManager.get(SettingKey.ENABLE_MULTITHREADED_OPT, false) && slotKeyCache.keys.contains(slotUUID)) {
            return slotKeyCache.get(slotUUID)
        }
        if (context == null) return null
        val tracks = EditorUtils.getModel(context).tracks ?: return null
        val videoTracks = tracks.filter { TrackType.VIDEO == it.LJIJ() }
        val allSlots = videoTracks.flatMap { it.LJIILLIIL() }
        val slot = allSlots.firstOrNull { it.uuid == slotUUID } ?: return null
        // Any null link in this chain leaves mediaId as an empty string.
        val mediaId = slot.LJIJJLI()?.LIZIZ()?.LIZJ() ?: ""

        val cachedMd5 = resourceKeyCache.get(mediaId)
        if (!cachedMd5.isNullOrBlank()) {
            return resourceKeyCache.get(mediaId)
        }

        val uri = UriHelper.parse(mediaId)
        val path = UriResolver.resolvePath(EditorHolder.getEditor().getContext(), uri)
        if (PathUtils.exists(path)) {
            // ':' becomes '_' and ';' is dropped from the hash before it is returned as a key
            // part.
            val md5 = Md5Utils.md5(File(path)).replace(":", "_").replace(";", "")
            resourceKeyCache.get(slotUUID)
            return md5
        }
        // Null when the resolved path does not exist on disk.
        return null
    }

    /**
     * Yields the session only while the context reports it active; a null context gives null.
     */
    fun getEditorSession(context: EditorContext?): EditorSession? {
        return if (context?.isSessionActive() == true) {
            context.getSession()
        } else {
            null
        }
    }

    /**
     * Without an active session or service the caller gets a new empty list.
     */
    fun getMattingItems(context: EditorContext?): MutableList<*> {
        return getEditorSession(context)?.getMattingService()?.getItems() ?: mutableListOf<Any?>()
    }

    /**
     * An existing listener is re-installed after resetting the service; otherwise one is built for
     * this context and installed.
     */
    fun updateMattingListener(context: EditorContext?) {
        if (lifecycleListener != null) {
            Logger.d("-----AIMattingManager", "MattingLifecycle - removeMattingListener($lifecycleListener)")
            getEditorSession(context)?.getMattingService()?.reset()
            Logger.d("-----AIMattingManager", "MattingLifecycle - setMattingListener($lifecycleListener)")
            getEditorSession(context)?.getMattingService()?.setListener(lifecycleListener)
            return
        }
        lifecycleListener = MattingLifecycleListener(context)
        Logger.d("-----AIMattingManager", "MattingLifecycle - setMattingListener($lifecycleListener)")
        getEditorSession(context)?.getMattingService()?.setListener(lifecycleListener)
    }

    /**
     * Returns -1 when slotId or context is null, the slot is missing, or the matting lookup yields
     * null.
     */
    fun getMattingValue(context: EditorContext?, slotId: String?): Int {
        if (slotId == null) return -1
        if (context != null) {
            TrackUtils.findSlotByUuid(EditorUtils.getModel(context), slotId)?.let { slot ->
                NLESegmentAIMatting.LIZLLL(slot.LJIILIIL()?.LIZIZ())?.let { return it.LJIIIZ() }
            }
        }
        return -1
    }

    fun getTask(slotUUID: String?): TaskRecord {
        // A null uuid shares the "default" record.
        val key = slotUUID ?: "default"
        // The record is created once per key and the same instance is returned on later calls.
        if (!taskList.containsKey(key)) {
            taskList[key] = TaskRecord(slotUUID)
        }
        return taskList.getOrDefault(key, TaskRecord(slotUUID))
    }

    /**
     * True only when both the blend and cache paths exist.
     */
    fun isCachePathValid(): Boolean = PathUtils.exists(blendPath) && PathUtils.exists(cachePath)

    fun registerMattingListener(listener: MattingListener?) {
        Logger.d("-----AIMattingManager", "registerMattingListener")
        // A null listener leaves the current set untouched.
        listener?.let {
            this.listeners.clear()
            this.listeners.add(listener)
        }
    }

    /**
     * Clears the service and the pending ids; taskList and the key caches are kept.
     */
    fun resetAllTask(context: EditorContext?) {
        Logger.d("-----AIMattingManager", "resetAllTask")
        getEditorSession(context)?.getMattingService()?.clear()
        this.pendingSlotIds.clear()
    }

    val taskList: HashMap<String, TaskRecord> = hashMapOf()

    fun collectVideoSlots(context: EditorContext) {
        // Only slots with a non-null LJIILIIL are kept.
        val videoSlots = EditorUtils.getModel(context).tracks.filter { TrackType.VIDEO == it.LJIJ() }
            .flatMap { it.LJIILLIIL() }.filter { it.LJIILIIL() != null }
        if (videoSlots.isNotEmpty()) {
            fun cacheSlot() {

            }
            // With the multithreaded setting on, this runs on the caller's thread; otherwise it is
            // posted to the main thread.
            if (SettingsManager.get(SettingKey.ENABLE_MULTITHREADED_OPT, false)) {
                cacheSlot()
            } else {
                MainThreadHelper.runOnMainThread { cacheSlot() }
            }
        }
    }

    val slotKeyCache = mutableMapOf<String, String>()

    val resourceKeyCache = mutableMapOf<String, String>()

    /**
     * UI listeners are always dropped first; the editor walk, fixEditor and pending clear run only
     * when pending slots exist.
     */
    fun clearMattingSlots(context: EditorContext?) {
        listeners.clear()
        if (pendingSlotIds.isNotEmpty()) {
            context?.getSessionHolder()?.getNleEditor()?.let { nleEditor ->
                nleEditor.LJIIIIZZ()?.let { model ->
                    model.getTracks()?.flatMap { it.LJIILLIIL() }
                        ?.filter { pendingSlotIds.contains(it.uuid) }
                        ?.forEach { item ->
                            if (item.LJIILIIL() != null) {
                                item.LJIILIIL()!!.LIZIZ().LJIIL()?.let {
                                    // Deletion is posted to the main thread and runs only for a
                                    // non-blank path that exists.
                                    if (!it.isBlank() && File(it).exists()) {
                                        MainThreadHelper.runOnMainThread {
                                            deleteRecursive(File(it))
                                        }
                                    }
                                }
                            }
                            // Runs for every pending slot, including ones with no LJIILIIL.
                            item.LJJIJLIJ(null)
                        }
                }
            }
            NleEditorFixer.fixEditor(context?.getSessionHolder()?.getNleEditor(), true, false)
            pendingSlotIds.clear()
        }
        // The service is cleared whether or not any slots were pending.
        getEditorSession(context)?.getMattingService()?.clear()
    }

    fun restoreCache(context: EditorContext?) {
        // The listener is re-attached before UI listeners are dropped and paths reloaded.
        updateMattingListener(context)
        listeners.clear()
        val innerPath = kevaRepo.getString(sp_key_inner_path, "")
        Logger.d("-----AIMattingManager", "cachePath = ${innerPath}")
        // A stored path is adopted only if non-blank and present on disk; otherwise cachePath
        // keeps its value.
        if (innerPath != null && !innerPath.isBlank() && File(innerPath).exists()) {
            cachePath = innerPath
        }
        val blendPath = kevaRepo.getString(sp_key_blend_path, "")
        if (blendPath != null && !blendPath.isBlank() && File(blendPath).exists()) {
            this.blendPath = blendPath
        }
        Logger.d("-----AIMattingManager", "cachePath blendPath = ${this.blendPath}")
        context?.let {
            collectVideoSlots(it)
        }
    }

    /**
     * Recurses into children first, so FileUtil.removeDir is reached only after each child has
     * been handled.
     */
    fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            for (child in fileOrDirectory.listFiles()) {
                deleteRecursive(child)
            }
            FileUtil.removeDir(fileOrDirectory)
            return
        }
        fileOrDirectory.delete()
    }
}
