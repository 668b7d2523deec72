/*
 * Entry point for effect, channel and panel-info requests. Each request first tests initialized;
 * when it is false, an init failure with code -1 goes to the caller's listener and effectManager
 * is not called. Otherwise the call reaches effectManager through wrapper listeners from this
 * package that carry globalParams and record successes in EffectPlatformCaching. Recent-fetch
 * checks in that cache decide between cache and network.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.effectplatform.EffectPlatformCaching;
import com.ss.android.ugc.effectmanager.EffectManager;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.ICheckChannelListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchPanelInfoListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EffectSdkManager {
    /**
     * Only the category cache path and CategoryEffectRetryListener test this for null; elsewhere
     * initialized alone guards its use.
     */
    public EffectManager effectManager;
    /**
     * Each wrapper built here is given this same map reference, not a copy.
     */
    public Map<String, Object> globalParams;
    /**
     * mergeParams adds these to every outgoing parameter map, and they override caller entries
     * with the same key.
     */
    public final Map<String, String> extraParams = new HashMap<>();
    public boolean initialized;

    /**
     * Builds a fresh result on each call. The -1 code and the message are what listeners can
     * inspect.
     */
    public static ExceptionResult createInitFailedResult() {
        ExceptionResult result = new ExceptionResult(new RuntimeException());
        result.setErrorCode(-1);
        result.setMsg("effect sdk manager init failed");
        return result;
    }

    public static EffectException2 createInitFailedErrorResult() {
        EffectException2 exception = new EffectException2(new RuntimeException());
        exception.errorCode = -1;
        exception.errorMessage = "effect sdk manager init failed";
        return exception;
    }

    // Returns null when neither the caller nor the manager has parameters to send.
    public final Map<String, String> mergeParams(Map<String, String> params) {
        // Example: params {k=x} with extraParams {k=y, a=1} gives {k=y, a=1}, because extraParams
        // are put last. A non-null but empty params with no extras gives an empty map, not null.
        if (params == null && extraParams.isEmpty()) {
            return null;
        }
        HashMap<String, String> result = new HashMap<>();
        if (params != null && !params.isEmpty()) {
            result.putAll(params);
        }
        if (!extraParams.isEmpty()) {
            result.putAll(extraParams);
        }
        return result;
    }

    /**
     * Two cases skip the SDK. Uninitialized reports checkChannelFailed, and a panel the cache
     * counts as recently fetched reports checkChannelSuccess(false) without a request. Otherwise
     * checkPanelIsUpdate answers through ChannelCheckListenerWrapper.
     */
    public final void checkChannel(String channel, ICheckChannelListener listener) {
        if (!initialized) {
            listener.checkChannelFailed(createInitFailedResult());
            return;
        }
        if (EffectPlatformCaching.getInstance().isPanelFetchRecent(channel)) {
            listener.checkChannelSuccess(false);
            return;
        }
        effectManager.checkPanelIsUpdate(channel, null, new ChannelCheckListenerWrapper(listener));
    }

    /**
     * Makes the same decision as checkChannel but calls checkedEffectListUpdate. Both recording
     * flags are read once at entry. On each of the three exits, the nested flag is flushed before
     * the start flag; any new return path needs the same two flushes.
     */
    public final void checkChannelIfNeeded(String channel, ICheckChannelListener listener) {
        boolean startRecording = MethodIDManager.shouldRecord(137382);
        boolean nestedRecording = MethodIDManager.shouldRecord(137816);
        if (!this.initialized) {
            listener.checkChannelFailed(EffectSdkManager.createInitFailedResult());
            if (nestedRecording) {
                MethodIDManager.flush();
            }
            if (startRecording) {
                MethodIDManager.flush();
            }
            return;
        }
        if (EffectPlatformCaching.getInstance().isPanelFetchRecent(channel)) {
            listener.checkChannelSuccess(false);
            if (nestedRecording) {
                MethodIDManager.flush();
            }
            if (startRecording) {
                MethodIDManager.flush();
            }
            return;
        }
        this.effectManager.checkedEffectListUpdate(channel, null, new ChannelCheckListenerWrapper(listener));
        if (nestedRecording) {
            MethodIDManager.flush();
        }
        if (startRecording) {
            MethodIDManager.flush();
        }
    }

    public final void downloadEffects(List<Effect> effects, IFetchEffectListListener listener) {
        if (!initialized) {
            listener.onFail(createInitFailedResult());
            return;
        }
        effectManager.downloadEffectList(effects, listener, null);
    }

    /**
     * Loads one page of a category's effects. The cache path is taken when fallbackOnFail is true
     * or the cache reports a recent fetch for sortType, category and categoryKey; there,
     * CategoryEffectRetryListener retries over the network if the cache read fails. Otherwise a
     * network fetch runs whose success is marked through CategoryEffectCacheListener.
     */
    public final void fetchCategoryEffectInternal(int cursor, int pageSize,
                                                    int offset, int sortType,
                                                    IFetchCategoryEffectListener listener,
                                                    String category, String categoryKey,
                                                    String versionCode, Map params,
                                                    boolean fallbackOnFail) {
        if (!initialized) {
            listener.onFail(createInitFailedResult());
            return;
        }

        // A listener that is already a CategoryListenerWrapper is reused, so repeated passes do
        // not stack wrappers; the cast below needs the result to be one.
        IFetchCategoryEffectListener wrapped = listener;
        if (!(listener instanceof CategoryListenerWrapper)) {
            wrapped = CategoryListenerWrapper.wrap(category, cursor, pageSize, listener);
        }
        ((CategoryListenerWrapper) wrapped).globalParams = globalParams;

        // The cache read itself takes no parameters; only its network retry and the direct network
        // fetch receive the merged map.
        Map<String, String> merged = mergeParams(params);
        if (fallbackOnFail || EffectPlatformCaching.getInstance().isCategoryFetchRecent(sortType, category, categoryKey)) {
            if (effectManager == null || !initialized) {
                if (wrapped != null) {
                    wrapped.onFail(createInitFailedResult());
                }
            } else {
                // versionCode fills the retry listener's sortType slot, and the retry forwards it
                // to fetchCategoryEffect.
                effectManager.fetchCategoryEffectFromCache(category, categoryKey,
                        cursor, pageSize, offset, versionCode, sortType,
                        new CategoryEffectRetryListener(this, wrapped, category, categoryKey,
                                cursor, pageSize, offset, versionCode, merged));
            }
        } else {
            IFetchCategoryEffectListener cacheWrapped = new CategoryEffectCacheListener(wrapped, category, categoryKey);
            effectManager.fetchCategoryEffect(category, categoryKey,
                    cursor, pageSize, offset,
                    versionCode, sortType,
                    merged, cacheWrapped);
        }
    }

    /**
     * Fixes the integer sortType at 0 and reorders the arguments. forceRefresh becomes
     * fallbackOnFail, so true always selects the cache path.
     */
    public final void fetchCategoryEffectWithDefaults(String category, String categoryKey,
                                                        int cursor, int pageSize,
                                                        int offset, String versionCode,
                                                        boolean forceRefresh,
                                                        IFetchCategoryEffectListener listener,
                                                        Map<String, String> params) {
        fetchCategoryEffectInternal(cursor, pageSize, offset, 0,
                listener, category, categoryKey, versionCode,
                params, forceRefresh);
    }

    /**
     * When uninitialized, the cache is skipped and fetchListener.onFail falls back to
     * fetchEffectChannel. That method's own check then reports the init failure.
     */
    public final void fetchEffectChannelFromCache(String channel, boolean fetchEffects, IFetchEffectChannelListener listener) {
        ChannelFetchListener fetchListener = new ChannelFetchListener(this, listener, channel, fetchEffects);
        if (!initialized) {
            fetchListener.onFail(EffectSdkManager.createInitFailedResult());
        } else {
            effectManager.fetchEffectListFromCache(channel, fetchListener);
        }
    }

    public final void fetchEffectChannel(String panel, boolean forceFetchEffects, IFetchEffectChannelListener listener) {
        // The listener chain is built before the init check, so a failure goes through the same
        // adapter and wrapper as a success.
        ChannelCallbackAdapter callbackAdapter = new ChannelCallbackAdapter(panel, listener);
        EffectListListenerWrapper wrapper = new EffectListListenerWrapper(panel, callbackAdapter);
        wrapper.globalParams = globalParams;
        if (!initialized) {
            wrapper.onFail(createInitFailedResult());
            return;
        }
        effectManager.fetchEffectList(panel, forceFetchEffects, wrapper);
    }

    /**
     * Network panel-info fetch with merged parameters. The listener is reused if it is already a
     * PanelInfoListenerWrapper and wrapped for the panel otherwise; either way it receives
     * globalParams.
     */
    public final void fetchPanelInfo(String panel, boolean cacheOnly, String category, int pageSize, int offset,
                                       int sortingPosition, Map params, PanelInfoCacheListener listener) {
        if (!initialized) {
            listener.onFail(createInitFailedResult());
            return;
        }
        PanelInfoListenerWrapper wrapped = (Object) listener instanceof PanelInfoListenerWrapper
                ? (PanelInfoListenerWrapper) (Object) listener
                : PanelInfoListenerWrapper.wrap(panel, listener);
        wrapped.globalParams = globalParams;
        effectManager.fetchPanelInfo(panel, cacheOnly, category, pageSize, offset, sortingPosition, mergeParams(params), wrapped);
    }

    /**
     * Unlike fetchPanelInfo, this sends no request parameters and always passes 0 as the sorting
     * position.
     */
    public final void fetchPanelInfoFromCache(String panel, boolean forceRefresh, String category, int pageSize, int offset, IFetchPanelInfoListener listener) {
        if (!initialized) {
            listener.onFail(createInitFailedResult());
            return;
        }
        PanelInfoListenerWrapper wrapped = listener instanceof PanelInfoListenerWrapper
                ? (PanelInfoListenerWrapper) listener
                : PanelInfoListenerWrapper.wrap(panel, listener);
        wrapped.globalParams = globalParams;
        effectManager.fetchPanelInfoFromCache(panel, forceRefresh, category, pageSize, offset, 0, wrapped);
    }
}
