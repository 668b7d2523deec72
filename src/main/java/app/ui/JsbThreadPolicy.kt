/*
 * Decides on which thread each named bridge method runs. The defaultThreads map holds the built-in
 * choices: storage, fetch, settings and app-info calls stay on the calling thread, while UI-facing
 * calls such as dialogs, toasts, pickers and page openers go to the main thread.
 * getExecutionThread puts a remote per-name setting and an optimize switch ahead of this map, and
 * falls back to NORMAL_THREAD for any name the map lacks.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.hybrid.LiveHybridJsbThreadConfigMapSetting
import com.bytedance.android.livesdk.livesetting.hybrid.LiveHybridJsbThreadDispatchOptimizeSetting

object JsbThreadPolicy : BridgeBaseRegistry() {

    /**
     * The map is public and mutable, so entries put here at runtime also change what
     * getExecutionThread returns for names that neither remote config nor the openLive/x.open
     * switch overrides. Keys are matched exactly, case included.
     */
    val defaultThreads =
        mutableMapOf<String, ExecutionThread>().apply {

            // These local aliases only shorten the put calls below, and every entry maps to one of
            // these two values.
            val currentThread = ExecutionThread.CURRENT_THREAD
            val mainThread = ExecutionThread.MAIN_THREAD

            put("getPrefetchResult", currentThread)
            put("x.getStorageItem", currentThread)
            put("x.removeStorageItem", currentThread)
            put("x.setStorageItem", currentThread)
            put("x.getStorageInfo", currentThread)
            put("fetch", currentThread)
            put("getAppInfo", currentThread)
            put("webcast_i18n.lruCacheGet", currentThread)
            put("webcast_i18n.lruCacheSet", currentThread)
            put("x.getSettings", currentThread)
            put("x.request", currentThread)
            put("appInfo", currentThread)
            // "getAppInfo" was already put above with the same value, so this put only replaces it
            // and the map keeps a single entry for that key.
            put("getAppInfo", currentThread)

            put("x.publishEvent", mainThread)
            put("x.showToast", mainThread)
            put("toast", mainThread)
            put("openLive", mainThread)
            put("chooseImageForSubV2", mainThread)
            put("close", mainThread)
            put("chooseImageForGame", mainThread)
            put("uploadImage", mainThread)
            put("chooseImage", mainThread)
            put("chooseImageForSub", mainThread)
            put("editImageForSub", mainThread)
            put("dialog", mainThread)

            put("x.showLoading", mainThread)
            put("x.hideLoading", mainThread)
            put("x.configureStatusBar", mainThread)
            put("x.setContainer", mainThread)
            put("x.showModel", mainThread)
            put("x.close", mainThread)
            put("x.open", mainThread)
            put("x.scanCode", mainThread)

            put("downloadFileWithLoadingView", mainThread)
            put("downloadPartneringGame", mainThread)
            put("gameOpenSheetSchema", mainThread)
            put("liveNotification", mainThread)
            put("liveReplayRemux", mainThread)
            put("liveReplayTranscode", mainThread)
            put("login", mainThread)
            put("openCalendarSelect", mainThread)
            put("openInvoiceFile", mainThread)
            put("openPlaybookDetailPanel", mainThread)
            put("openPlaybookManagerPanel", mainThread)
            put("openRegionListPage", mainThread)
            put("openReplayPlayer", mainThread)
            put("openStoreSubscribePage", mainThread)
            put("openSubActionSheet", mainThread)
            put("openVideoClipPage", mainThread)
            put("openVideoFullScreen", mainThread)
            put("operateCustomBadgeKeyboard", mainThread)
            put("partnershipMixRegisterEvent", mainThread)
            put("postVideo", mainThread)
            put("shareGameLive", mainThread)
            put("sharePanel", mainThread)
            put("shareSubInvitation", mainThread)
            put("showCPPDialog", mainThread)
            put("showLivePopup", mainThread)
            put("showLocationPicker", mainThread)
            put("startVideoEdit", mainThread)
            put("streamPlayerControl", mainThread)
            put("subLinkShare", mainThread)
            put("updateReplayInfo", mainThread)
            put("uploadImageForGame", mainThread)
            put("userAction", mainThread)

            put("gameJumpToApp", mainThread)
            put("downloadMediaToSystem", mainThread)
            put("copyToClipboard", mainThread)

        }

    /**
     * For "x.open" the resolution goes like this. A non-null remote thread type wins. Otherwise,
     * with the optimize switch on, the name gets MAIN_THREAD_IMMEDIATE. With the switch off it
     * gets MAIN_THREAD from defaultThreads. A name such as "foo" that appears in neither place
     * gets NORMAL_THREAD.
     */
    override fun getExecutionThread(name: String): ExecutionThread {

        // A remotely configured thread type takes precedence over the defaults
        val configValue =
            LiveHybridJsbThreadConfigMapSetting.getThreadType(name)

        if (configValue != null) {
            return ExecutionThreadLookup.fromType(configValue)
        }

        // This switch affects only openLive and x.open. Every other name goes on to the map
        // lookup, and a configured value has already returned before this check.
        if (LiveHybridJsbThreadDispatchOptimizeSetting.getValue()) {

            when (name) {

                "openLive" ->
                    return ExecutionThread.MAIN_THREAD_IMMEDIATE

                "x.open" ->
                    return ExecutionThread.MAIN_THREAD_IMMEDIATE

                else -> {}
            }
        }

        return defaultThreads[name] ?: ExecutionThread.NORMAL_THREAD
    }
}
