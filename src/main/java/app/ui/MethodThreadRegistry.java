/*
 * Decides which ExecutionThread a named bridge method runs on. resolveThread tries, in order, a
 * per-method entry in the config's threadTypes map, then the built-in methodThreads table when
 * defaultMap is true, then fallbackThread. The table and the fallback are built once in the static
 * block. As a result, defaultThread is read only at class load, while threadTypes and defaultMap
 * are read again on every call.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class MethodThreadRegistry extends BridgeBaseRegistry {

    /**
     * Static initializers run in textual order, so this instance is constructed before the static
     * block assigns methodThreads and fallbackThread. Those fields are still null at that point.
     */
    public static final MethodThreadRegistry INSTANCE = new MethodThreadRegistry();
    /**
     * Maps exact method names to threads. It is consulted only when defaultMap is set, and names
     * missing from it fall through to fallbackThread.
     */
    public static final Map<String, ExecutionThread> methodThreads;
    /**
     * Used when neither the config nor the table supplies a thread for the name.
     */
    public static final ExecutionThread fallbackThread;

    /**
     * Example: for "x.vibrate" with no threadTypes entry and defaultMap true, the table gives
     * MAIN_THREAD. With defaultMap false, the result is fallbackThread instead.
     */
    @Override
    public ExecutionThread resolveThread(String methodName) {
        // Fetched on each call rather than kept in a field, so the lookup follows whatever config
        // getConfig returns at that moment.
        EcJsbOptConfig config = EcJsbOptConfig.getConfig();

        // A thread type set in the config for this method wins, even if it cannot be parsed
        String configThreadName = config.threadTypes.get(methodName);
        if (configThreadName != null) {
            return ExecutionThreadLookup.parse(configThreadName);
        }

        // With defaultMap false, the table is ignored entirely, even for names listed in it.
        if (config.defaultMap) {
            ExecutionThread registryThread = methodThreads.get(methodName);
            // A missing name yields null here and drops through to the fallback.
            if (registryThread != null) {
                return registryThread;
            }
        }

        return fallbackThread;
    }

    static {
        // Thirteen names map to CURRENT_THREAD and the rest map to MAIN_THREAD. When
        // fallbackThread is also MAIN_THREAD, only the CURRENT_THREAD entries change the result of
        // resolveThread.
        methodThreads = MapUtilsKt.mutableMapOf(
            new Pair<>("getPrefetchResult", ExecutionThread.CURRENT_THREAD),
            new Pair<>("x.getStorageItem", ExecutionThread.CURRENT_THREAD),
            new Pair<>("x.removeStorageItem", ExecutionThread.CURRENT_THREAD),
            new Pair<>("x.setStorageItem", ExecutionThread.CURRENT_THREAD),
            new Pair<>("x.getStorageInfo", ExecutionThread.CURRENT_THREAD),
            new Pair<>("fetch", ExecutionThread.CURRENT_THREAD),
            new Pair<>("getAppInfo", ExecutionThread.CURRENT_THREAD),
            new Pair<>("webcast_i18n.lruCacheGet", ExecutionThread.CURRENT_THREAD),
            new Pair<>("webcast_i18n.lruCacheSet", ExecutionThread.CURRENT_THREAD),
            new Pair<>("x.getSettings", ExecutionThread.CURRENT_THREAD),
            new Pair<>("x.request", ExecutionThread.CURRENT_THREAD),
            new Pair<>("appInfo", ExecutionThread.CURRENT_THREAD),
            new Pair<>("x.publishEvent", ExecutionThread.CURRENT_THREAD),

            new Pair<>("x.vibrate", ExecutionThread.MAIN_THREAD),
            new Pair<>("ec_page_get_distance", ExecutionThread.MAIN_THREAD),
            new Pair<>("searchOpenSchema", ExecutionThread.MAIN_THREAD),
            new Pair<>("x.showToast", ExecutionThread.MAIN_THREAD),
            new Pair<>("toast", ExecutionThread.MAIN_THREAD),
            new Pair<>("openLive", ExecutionThread.MAIN_THREAD),
            new Pair<>("chooseImageForSubV2", ExecutionThread.MAIN_THREAD),
            new Pair<>("close", ExecutionThread.MAIN_THREAD),
            new Pair<>("chooseImageForGame", ExecutionThread.MAIN_THREAD),
            new Pair<>("uploadImage", ExecutionThread.MAIN_THREAD),
            new Pair<>("chooseImage", ExecutionThread.MAIN_THREAD),
            new Pair<>("chooseImageForSub", ExecutionThread.MAIN_THREAD),
            new Pair<>("editImageForSub", ExecutionThread.MAIN_THREAD),
            new Pair<>("dialog", ExecutionThread.MAIN_THREAD),
            new Pair<>("x.showLoading", ExecutionThread.MAIN_THREAD),
            new Pair<>("x.hideLoading", ExecutionThread.MAIN_THREAD),
            new Pair<>("x.configureStatusBar", ExecutionThread.MAIN_THREAD),
            new Pair<>("x.setContainer", ExecutionThread.MAIN_THREAD),
            new Pair<>("x.showModel", ExecutionThread.MAIN_THREAD),
            new Pair<>("x.close", ExecutionThread.MAIN_THREAD),
            new Pair<>("x.open", ExecutionThread.MAIN_THREAD),
            new Pair<>("x.scanCode", ExecutionThread.MAIN_THREAD),
            new Pair<>("downloadFileWithLoadingView", ExecutionThread.MAIN_THREAD),
            new Pair<>("downloadPartneringGame", ExecutionThread.MAIN_THREAD),
            new Pair<>("gameOpenSheetSchema", ExecutionThread.MAIN_THREAD),
            new Pair<>("liveNotification", ExecutionThread.MAIN_THREAD),
            new Pair<>("liveReplayRemux", ExecutionThread.MAIN_THREAD),
            new Pair<>("liveReplayTranscode", ExecutionThread.MAIN_THREAD),
            new Pair<>("login", ExecutionThread.MAIN_THREAD),
            new Pair<>("openCalendarSelect", ExecutionThread.MAIN_THREAD),
            new Pair<>("openInvoiceFile", ExecutionThread.MAIN_THREAD),
            new Pair<>("openPlaybookDetailPanel", ExecutionThread.MAIN_THREAD),
            new Pair<>("openPlaybookManagerPanel", ExecutionThread.MAIN_THREAD),
            new Pair<>("openRegionListPage", ExecutionThread.MAIN_THREAD),
            new Pair<>("openReplayPlayer", ExecutionThread.MAIN_THREAD),
            new Pair<>("openStoreSubscribePage", ExecutionThread.MAIN_THREAD),
            new Pair<>("openSubActionSheet", ExecutionThread.MAIN_THREAD),
            new Pair<>("openVideoClipPage", ExecutionThread.MAIN_THREAD),
            new Pair<>("openVideoFullScreen", ExecutionThread.MAIN_THREAD),
            new Pair<>("operateCustomBadgeKeyboard", ExecutionThread.MAIN_THREAD),
            new Pair<>("partnershipMixRegisterEvent", ExecutionThread.MAIN_THREAD),
            new Pair<>("postVideo", ExecutionThread.MAIN_THREAD),
            new Pair<>("shareGameLive", ExecutionThread.MAIN_THREAD),
            new Pair<>("sharePanel", ExecutionThread.MAIN_THREAD),
            new Pair<>("shareSubInvitation", ExecutionThread.MAIN_THREAD),
            new Pair<>("showCPPDialog", ExecutionThread.MAIN_THREAD),
            new Pair<>("showLivePopup", ExecutionThread.MAIN_THREAD),
            new Pair<>("showLocationPicker", ExecutionThread.MAIN_THREAD),
            new Pair<>("startVideoEdit", ExecutionThread.MAIN_THREAD),
            new Pair<>("streamPlayerControl", ExecutionThread.MAIN_THREAD),
            new Pair<>("subLinkShare", ExecutionThread.MAIN_THREAD),
            new Pair<>("updateReplayInfo", ExecutionThread.MAIN_THREAD),
            new Pair<>("uploadImageForGame", ExecutionThread.MAIN_THREAD),
            new Pair<>("userAction", ExecutionThread.MAIN_THREAD),
            new Pair<>("gameJumpToApp", ExecutionThread.MAIN_THREAD),
            new Pair<>("downloadMediaToSystem", ExecutionThread.MAIN_THREAD),
            new Pair<>("copyToClipboard", ExecutionThread.MAIN_THREAD)
        );
        // Read once at class load; a null name skips parsing.
        String defaultThreadName = EcJsbOptConfig.getConfig().defaultThread;
        ExecutionThread parsedFallback = defaultThreadName != null ?
            ExecutionThreadLookup.parse(defaultThreadName) : null;
        // A null name and a null parse result both lead to MAIN_THREAD, so fallbackThread is never
        // null once this line runs.
        fallbackThread = parsedFallback != null ? parsedFallback : ExecutionThread.MAIN_THREAD;
    }
}
