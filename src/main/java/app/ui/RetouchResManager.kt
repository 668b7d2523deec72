/*
 * Process-wide coordinator that fetches three retouch prerequisites (the auto retouch list, the
 * retouch effect list and the algorithm models) and fans one combined result out to registered
 * listeners. Each category has a state: 0 initially, 4 in flight, 5 succeeded, 3 failed; requests
 * start only from states below 4. Callbacks set the state, copy the matching flag into result and
 * call notifyIfReady, which notifies every listener once all three states are finished. A caller
 * whose requested categories are already at 5 is answered synchronously instead.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

object RetouchResManager {
    // 4: 请求中  5: 已成功
    private var autoRetouchFetchState = 0
    private var retouchFetchState = 0
    private var modelFetchState = 0

    /**
     * Model assets that downloadModels checks and downloads when they are missing or flagged.
     */
    private val resourceNames = listOf("tt_face", "tt_face_extra")

    @Volatile
    private var result = RetouchResFetchResult(null, null, null, null)
    /**
     * An immutable set swapped on add and remove, so a listener can remove itself from inside
     * onFetched while notifyIfReady iterates the earlier set.
     */
    private var listeners: Set<ResFetchListener> = setOf()
    /**
     * Last successful effect list, passed with every listener notification.
     */
    private val resources = mutableListOf<ResourceItem>()

    fun fetchResources(
        flags: FetchFlags = FetchFlags(),
        resultCallback: ResFetchListener? = null,
        force: Boolean = false
    ) {
        synchronized(this) {
            // Becomes false when any requested category is not at 5; categories that were not
            // requested do not affect it.
            var allSuccess = true
            // Registered first, so the listener is in place before any request callback can reach
            // notifyIfReady.
            resultCallback?.let(::addListener)
            if (flags.withAutoRetouch) {
                val isFetchAutoRetouchSuccess = autoRetouchFetchState == 5
                allSuccess = allSuccess && isFetchAutoRetouchSuccess

                val needFetchResources = autoRetouchFetchState < 4
                // Starts a request when the category has not succeeded or force is set, but only
                // from state 0 or 3; e.g. force with state 5 gives 5 < 4 false, so nothing is
                // refetched.
                if ((!isFetchAutoRetouchSuccess || force) && needFetchResources) {
                    EditorLog.d("RetouchResManager", "fetchAllRetouchResources start fetchResourceList editor_pro_auto_retouch")
                    autoRetouchFetchState = 4
                    createEditorContext().fetchResourceList(
                        "editor_pro_auto_retouch",
                        false,
                        false,
                        false,
                        object : ResourceLoadCallback {
                            override fun onSuccess() {
                                autoRetouchFetchState = 5
                                result = result.copy(
                                    isFetchAutoRetouchSuccess = true
                                )
                                notifyIfReady()
                            }

                            override fun onError(errorCode: Int, msg: String?) {
                                // 3 is odd, so notifyIfReady treats a failed category as finished.
                                autoRetouchFetchState = 3
                                result = result.copy(
                                    isFetchAutoRetouchSuccess = false
                                )
                                notifyIfReady()
                            }
                        }
                    )
                }
            }

            if (flags.withRetouchEffect) {
                val isFetchRetouchSuccess = retouchFetchState == 5
                allSuccess = allSuccess && isFetchRetouchSuccess
                val needFetchResources = retouchFetchState < 4

                if ((!isFetchRetouchSuccess || force) && needFetchResources) {
                    EditorLog.d("RetouchResManager", "fetchAllRetouchResources start fetchResourceList editor_pro_retouch")

                    retouchFetchState = 4
                    createEditorContext().fetchResourceList(
                        "editor_pro_retouch",
                        false,
                        true,
                        false,
                        object : MapFetchCallbackEx() {
                            override fun onSuccess(effects: List<ResourceItem>, category: String?) {
                                retouchFetchState = 5
                                // Replaced, so each successful fetch holds only its own items.
                                resources.clear()
                                resources.addAll(effects)

                                result = result.copy(isFetchBeautyListSuccess = true)
                                notifyIfReady()
                            }

                            override fun onError(errorCode: Int, msg: String?) {
                                retouchFetchState = 3
                                result = result.copy(isFetchBeautyListSuccess = false)
                                notifyIfReady()
                            }
                        }
                    )
                }
            }

            if (flags.withModel) {
                val isFetchRetouchModelSuccess = modelFetchState == 5
                allSuccess = allSuccess && isFetchRetouchModelSuccess

                // downloadModels runs when any requested category, not only the models, is
                // unsuccessful or force is set; it applies its own state < 4 guard.
                if (!allSuccess || force) {
                    downloadModels()
                }
            }

            // 全部就绪且不强制刷新时直接回调，否则等请求结束后再通知
            if (allSuccess && !force) {
                // The listener stays registered after this direct call; one that does not remove
                // itself may be called again by notifyIfReady.
                resultCallback?.onFetched(result, resources)
            }
        }
    }

    /**
     * Builds a new EditorContext from a fresh DownloadConfig on each call, so each fetch gets its
     * own context.
     */
    fun createEditorContext(): EditorContext {
        val config = DownloadConfig()
        ServiceLocator.get().configService().getConfig()
        473824.toString()
        ServiceLocator.get().applicationService
        AppContextHolder.get()
        return EditorContext(EditorProHostFactory(config))
    }

    @Synchronized
    fun notifyIfReady() {
        // Bit 0 is set for 3 and 5 and clear for 0 and 4, e.g. states 5, 3, 5 notify while 5, 4, 5
        // or 5, 0, 5 do not; a category never requested keeps every listener waiting.
        if ((retouchFetchState and 1) > 0 && (autoRetouchFetchState and 1) > 0 && (modelFetchState and 1) > 0) {
            listeners.forEach { it.onFetched(result, resources) }
        }
    }

    fun downloadModels() {
        // Does nothing while a download is in flight or after one has succeeded.
        val needDownloadTaskNames = modelFetchState < 4
        if (needDownloadTaskNames) {
            val models = mutableListOf<String>()
            resourceNames.forEach { assetName ->
                val isAvailable =
                    ResourceManager.get().finder().isResourceAvailable(assetName)

                val isMd5Error = ResourceManager.get().finder()
                    .realFindResourceUri(0, null, assetName) == "asset://md5_error"
                if (isAvailable.not() || isMd5Error) {
                    models.add(assetName)
                }
            }
            // Nothing to download: success is recorded at once, and listeners may be notified
            // synchronously within the caller.
            if (models.isEmpty()) {
                result = result.copy(isFetchAlgModelSuccess = true)
                modelFetchState = 5
                notifyIfReady()
            } else {
                EditorLog.d("RetouchResManager", "fetchAllRetouchResources start download models models $models")

                modelFetchState = 4
                ResourceManager.get().download(
                    arrayOf(""),
                    mapOf("models" to models),
                    object : Downloader.ResourceDownloadCallback() {
                        override fun onSuccess() {
                            modelFetchState = 5

                            result = result.copy(isFetchAlgModelSuccess = true)
                            notifyIfReady()
                        }

                        override fun onError(error: Int, msg: String?) {
                            modelFetchState = 3

                            result = result.copy(isFetchAlgModelSuccess = false)
                            notifyIfReady()
                        }
                    })
            }
        }
    }

    @Synchronized
    fun addListener(listener: ResFetchListener) {
        // Set semantics keep a listener registered once, even if it is added again.
        listeners = listeners + listener
    }

    @Synchronized
    fun removeListener(listener: ResFetchListener?) {
        // A null listener is ignored.
        listener?.let { l ->
            listeners = listeners.filterNot { it == l }.toSet()
        }
    }
}
