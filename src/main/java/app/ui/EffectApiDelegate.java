/*
 * Wraps one EffectPlatform2 and passes each call on to it, returning whatever it returns, so
 * callers can hold this wrapper in place of the wrapped object. Most methods are one-line
 * pass-throughs, but a few change behaviour on the way. checkDefaultChannel and
 * fetchAdjustChannelEffects replace some caller arguments with fixed values. fetchEffectChannel
 * and checkChannelUpdate place the forwarded call between two MethodIDManager calls.
 * isEffectAvailable and isEffectReady load native libraries through TENativeLibsLoader before
 * querying. The class keeps no state of its own beyond the two references set in the constructor.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ttve.nativePort.TENativeLibsLoader;
import com.ss.android.ugc.effectmanager.EffectConfiguration;
import com.ss.android.ugc.effectmanager.EffectManager;
import com.ss.android.ugc.effectmanager.effect.listener.ICheckChannelListener;
import com.ss.android.ugc.effectmanager.effect.listener.IDownloadProviderEffectListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetCategoryInfo;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetItemInfo;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetPanelInfo;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchPanelInfoListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchProviderEffect;
import com.ss.android.ugc.effectmanager.effect.listener.IIsTagNeedUpdatedListener;
import com.ss.android.ugc.effectmanager.effect.listener.IModFavoriteList;
import com.ss.android.ugc.effectmanager.effect.listener.IUpdateTagListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel;
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsQueryAdditionalParameters;
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsRequestBodyInfo;
import com.ss.android.ugc.effectmanager.effect.model.MixedItemAssetsRequestBodyInfo;
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;
import com.ss.android.ugc.effectmanager.effect.model.net.AssetCategoryResponse;
import com.ss.android.ugc.effectmanager.effect.model.net.AssetPanelResponse;
import com.ss.ugc.effectplatform.model.net.GetCustomizedEffectIDData;
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect;

import java.util.List;
import java.util.Map;

/*
 * Forwards every call to the wrapped EffectPlatform2.
 */
public final class EffectApiDelegate implements EffectPlatform2 {
    /**
     * Target of every pass-through method. The field is public and final, so other code can reach
     * the wrapped object directly and skip this wrapper's argument rewriting.
     */
    public final EffectPlatform2 delegate;
    /**
     * Target of the two native-backed queries, isEffectAvailable and isEffectReady. The
     * constructor assigns it the same object as delegate, so both fields refer to one instance;
     * pointing them at different objects would split those two checks from every other call.
     */
    public final EffectPlatform2 nativeDelegate;

    /**
     * Stores the single argument in both fields. There is no null check, so a null argument is
     * accepted here and only fails with a NullPointerException on the first forwarded call.
     */
    public EffectApiDelegate(EffectPlatform2 delegate) {
        this.nativeDelegate = delegate;
        this.delegate = delegate;
    }

    /**
     * The wrapper keeps no copy of the listener, so the registration lives only in the wrapped
     * object under the given id.
     */
    @Override
    public final void setDownloadListener(String id, EffectDownloadListener13 listener) {
        delegate.setDownloadListener(id, listener);
    }

    @Override
    public final boolean isEffectValid(Effect effect) {
        // The answer is returned unchanged. Unlike isEffectAvailable and isEffectReady, no native
        // library load happens first.
        return delegate.isEffectValid(effect);
    }

    @Override
    public final void setExtraParams(Map<String, String> map) {
        // The map reference is handed over as given; this wrapper neither copies nor stores it.
        delegate.setExtraParams(map);
    }

    @Override
    public final void setCallback(EffectLoadCallback3 cb) {
        delegate.setCallback(cb);
    }

    @Override
    public final boolean hasEffectPath(String path, String name) {
        return delegate.hasEffectPath(path, name);
    }

    // The given token is ignored; the "default" channel is always checked.
    @Override
    public final void checkDefaultChannel(String token, String url, ICheckChannelListener cb) {
        // Example: checkDefaultChannel("abc", url, cb) reaches the wrapped object as
        // checkDefaultChannel("default", url, cb), with url and cb passed through untouched.
        delegate.checkDefaultChannel("default", url, cb);
    }

    @Override
    public final void fetchEffectListByIdsWithParams(List<String> ids, Map<String, String> params, IFetchEffectListByIdsListener extraParams) {
        // The parameter named extraParams is the result listener, not a map; it is forwarded in
        // the third position unchanged.
        delegate.fetchEffectListByIdsWithParams(ids, params, extraParams);
    }

    @Override
    public final void fetchChannelEffectsByName(String channel, IFetchEffectChannelListener listener) {
        delegate.fetchChannelEffectsByName(channel, listener);
    }

    @Override
    public final Map<String, String> getExtraParams() {
        return delegate.getExtraParams();
    }

    @Override
    public final void fetchEffectListByIds(List<String> ids, Map<String, String> params, IFetchEffectListByIdsListener extraParams) {
        // Same argument shape as fetchEffectListByIdsWithParams, but it goes to the wrapped
        // object's fetchEffectListByIds rather than its WithParams variant.
        delegate.fetchEffectListByIds(ids, params, extraParams);
    }

    @Override
    public final void fetchEffect(String effectId, Map<String, String> params, IFetchEffectListener listener) {
        delegate.fetchEffect(effectId, params, listener);
    }

    @Override
    public final void loadEffect(Effect effect, IFetchEffectListener listener) {
        delegate.loadEffect(effect, listener);
    }

    @Override
    public final void handleEffectId(String s) {
        delegate.handleEffectId(s);
    }

    @Override
    public final void downloadEffect(Effect effect, boolean wifiOnly, boolean ignoreCache, boolean ignoreExpiry, IFetchEffectListener limitedDownload) {
        delegate.downloadEffect(effect, wifiOnly, ignoreCache, ignoreExpiry, limitedDownload);
    }

    /**
     * The parameter names do not match their roles: listeners is the raw List, listener is a
     * boolean flag, and callback is the actual listener. All four are forwarded in the order
     * received.
     */
    @Override
    public final void fetchEffectList(List listeners, boolean listener, Map extraParams, IFetchEffectListListener callback) {
        delegate.fetchEffectList(listeners, listener, extraParams, callback);
    }

    // Wrapped in method-id tracing.
    @Override
    public final void fetchEffectChannel(String channel, boolean napping, IFetchEffectChannelListener cb) {
        // The boolean returned by MethodIDManager.LJI(137381) decides whether MethodIDManager.LJ()
        // is called after the wrapped fetchEffectChannel returns; when it is false, the forwarded
        // call runs with no closing step.
        boolean saved = MethodIDManager.LJI(137381);
        // The forwarded call must stay between the two MethodIDManager calls for them to stay
        // paired around it.
        delegate.fetchEffectChannel(channel, napping, cb);
        if (saved) {
            MethodIDManager.LJ();
        }
    }

    @Override
    public final void removeEffect(Effect effect) {
        delegate.removeEffect(effect);
    }

    @Override
    public final boolean isEffectAvailable(Effect effect) {
        // The native library load runs on every call, before the query, so nativeDelegate is never
        // asked before TENativeLibsLoader.loadLibrary has been invoked.
        TENativeLibsLoader.loadLibrary();
        // Goes to nativeDelegate rather than delegate. Since the constructor sets both fields to
        // the same object, the result matches what delegate would give.
        return nativeDelegate.isEffectAvailable(effect);
    }

    @Override
    public final void fetchPanelInfo(String tag, boolean enabled, String name, int all, int level, Map<String, String> cb, IFetchPanelInfoListener childEffectCount, boolean isDataConfig) {
        // All eight arguments pass through in order. Despite their names, cb is the
        // extra-parameter map and childEffectCount is the listener.
        delegate.fetchPanelInfo(tag, enabled, name, all, level, cb, childEffectCount, isDataConfig);
    }

    @Override
    public final void downloadProviderEffect(ProviderEffect effect, IDownloadProviderEffectListener listener) {
        delegate.downloadProviderEffect(effect, listener);
    }

    @Override
    public final void fetchEffectSummary(Effect effectId, IFetchEffectListener limitedDownload) {
        // effectId here is an Effect object, not a string id, and limitedDownload is the listener.
        delegate.fetchEffectSummary(effectId, limitedDownload);
    }

    @Override
    public final void fetchMixedAssets(MixedAssetsQueryAdditionalParameters id, String callback, MixedAssetsRequestBodyInfo panel, MixedAssetsCallback queryCallback) {
        delegate.fetchMixedAssets(id, callback, panel, queryCallback);
    }

    @Override
    public final void fetchMixedAssetCategory(MixedAssetsQueryAdditionalParameters receiver, String key, String id, int callback, int extraParams, MixedAssetsRequestBodyInfo requestBody, IFetchAssetCategoryInfo panel) {
        delegate.fetchMixedAssetCategory(receiver, key, id, callback, extraParams, requestBody, panel);
    }

    @Override
    public final AssetPanelResponse fetchAssetPanel(String effectTag, int count) {
        // One of the few methods that returns a response object directly instead of through a
        // listener. The wrapper returns it as is, null included.
        return delegate.fetchAssetPanel(effectTag, count);
    }

    @Override
    public final void fetchMixedAssetsPage(MixedAssetsQueryAdditionalParameters parameters, int callback, int queryCallback, AssetListCallback id) {
        delegate.fetchMixedAssetsPage(parameters, callback, queryCallback, id);
    }

    @Override
    public final void fetchEffectByKey(String effectId, Map<String, String> params, IFetchEffectListener extraParams) {
        delegate.fetchEffectByKey(effectId, params, extraParams);
    }

    @Override
    public final void fetchEffectPage(String name, String all, String level, int childEffectCount, int page, Map map, int value, ProviderEffectCallback callback) {
        delegate.fetchEffectPage(name, all, level, childEffectCount, page, map, value, callback);
    }

    @Override
    public final void fetchHorizontalEffects(Map<String, String> params, FetchCallback7<HorizontalEffectsModel> total, boolean page, String configRegions, int effectTag) {
        // total is the callback; page, configRegions and effectTag carry a boolean, a string and
        // an int in that order.
        delegate.fetchHorizontalEffects(params, total, page, configRegions, effectTag);
    }

    @Override
    public final void applyInfoSticker(StickerTarget callback, InfoStickerEffect listener) {
        // callback is the sticker target and listener is the sticker effect; both go through
        // untouched.
        delegate.applyInfoSticker(callback, listener);
    }

    @Override
    public final void fetchChannelEffects(String channel, IFetchEffectChannelListener cb) {
        delegate.fetchChannelEffects(channel, cb);
    }

    @Override
    public final void fetchFilteredChannelEffects(String channel, ChannelFilter filter, boolean flag, int callback, IFetchEffectChannelListener effectTag) {
        delegate.fetchFilteredChannelEffects(channel, filter, flag, callback, effectTag);
    }

    @Override
    public final boolean isEffectReady(Effect effect) {
        TENativeLibsLoader.loadLibrary();
        // Follows the same load-then-query order as isEffectAvailable, and likewise queries
        // nativeDelegate.
        return nativeDelegate.isEffectReady(effect);
    }

    @Override
    public final void cancelEffect(Effect effect) {
        delegate.cancelEffect(effect);
    }

    @Override
    public final void fetchMixedAssetsAll(MixedAssetsQueryAdditionalParameters parameters, MixedAssetsRequestBodyInfo queryCallback, MixedAssetsListener listener) {
        delegate.fetchMixedAssetsAll(parameters, queryCallback, listener);
    }

    @Override
    public final void fetchAssetPanelInfo(MixedAssetsQueryAdditionalParameters parameters, String key, int callback, MixedAssetsRequestBodyInfo requestBody, IFetchAssetPanelInfo panel) {
        delegate.fetchAssetPanelInfo(parameters, key, callback, requestBody, panel);
    }

    @Override
    public final void fetchPanelInfoByChannel(String tag, int pageSize, int page, int all, String name, Map params, IFetchPanelInfoListener listener, boolean needFetchPanelInfo) {
        delegate.fetchPanelInfoByChannel(tag, pageSize, page, all, name, params, listener, needFetchPanelInfo);
    }

    @Override
    public final void fetchTagInfo(String tag, ChannelResultHandler httpCallback) {
        delegate.fetchTagInfo(tag, httpCallback);
    }

    @Override
    public final AssetCategoryResponse fetchAssetCategory(String effectTag, int offset, int count) {
        // Returns the wrapped object's response directly. offset and count are passed through with
        // no range check here.
        return delegate.fetchAssetCategory(effectTag, offset, count);
    }

    @Override
    public final EffectConfiguration getEffectConfiguration() {
        return delegate.getEffectConfiguration();
    }

    @Override
    public final void fetchEffectListByTags(List tag, boolean page, Map map, IFetchEffectListListener cb) {
        delegate.fetchEffectListByTags(tag, page, map, cb);
    }

    @Override
    public final void fetchProviderEffectList(String name, String all, int pageSize, int page, boolean isDataConfig, String extra, String cursor, IFetchProviderEffect listener) {
        delegate.fetchProviderEffectList(name, all, pageSize, page, isDataConfig, extra, cursor, listener);
    }

    @Override
    public final void fetchChannelWithParams(String channel, Map dataRequest, IFetchEffectChannelListener res) {
        // dataRequest is a raw Map, so nothing here checks its key or value types before it is
        // forwarded.
        delegate.fetchChannelWithParams(channel, dataRequest, res);
    }

    // Wrapped in method-id tracing.
    @Override
    public final void checkChannelUpdate(String channel, String tag, int value, Map map, ICheckChannelListener listener) {
        // Same bracketing as fetchEffectChannel, but with its own id; the closing
        // MethodIDManager.LJ() runs only when the first call returned true.
        boolean saved = MethodIDManager.LJI(137816);
        delegate.checkChannelUpdate(channel, tag, value, map, listener);
        if (saved) {
            MethodIDManager.LJ();
        }
    }

    @Override
    public final void markChannelChecked(String token) {
        delegate.markChannelChecked(token);
    }

    @Override
    public final void fetchAssetPanelWithMix(MixedAssetsQueryAdditionalParameters parameters, String extra, int page, int count, MixedAssetsRequestBodyInfo category, boolean total, IFetchAssetPanelInfo panel) {
        delegate.fetchAssetPanelWithMix(parameters, extra, page, count, category, total, panel);
    }

    @Override
    public final void fetchAssetItems(MixedAssetsQueryAdditionalParameters receiver, MixedItemAssetsRequestBodyInfo effectTag, IFetchAssetItemInfo listener) {
        delegate.fetchAssetItems(receiver, effectTag, listener);
    }

    @Override
    public final void fetchPanelInfoWithOptions(String tag, boolean enabled, String name, int all, int level, boolean total, boolean option, int value, IFetchPanelInfoListener needFetchPanelInfo, Map<String, String> map) {
        // All ten arguments pass through in order; needFetchPanelInfo is the listener and map
        // carries the extra parameters.
        delegate.fetchPanelInfoWithOptions(tag, enabled, name, all, level, total, option, value, needFetchPanelInfo, map);
    }

    @Override
    public final void fetchCategoryEffects(int pageSize, int page, int all, int level, IFetchCategoryEffectListener listener, String name, String panel, String extra, Map params, boolean flag) {
        // The four ints lead, then the listener, then three strings, a map and a flag, all
        // forwarded in that order.
        delegate.fetchCategoryEffects(pageSize, page, all, level, listener, name, panel, extra, params, flag);
    }

    @Override
    public final void fetchChannelEffectList(String channel, IFetchEffectChannelListener cb) {
        delegate.fetchChannelEffectList(channel, cb);
    }

    @Override
    public final void fetchCustomizedEffectIds(long filterId, FetchCallback7<GetCustomizedEffectIDData> filterEffectIds) {
        delegate.fetchCustomizedEffectIds(filterId, filterEffectIds);
    }

    @Override
    public final void fetchInfoStickers(String query, String extra, int page, int count, int category, String id, ProviderEffectListener name) {
        delegate.fetchInfoStickers(query, extra, page, count, category, id, name);
    }

    @Override
    public final void fetchCategoryEffectsPage(int pageSize, int page, int all, IFetchCategoryEffectListener effectTag, String tag, String receiver, String name, boolean configRegions) {
        delegate.fetchCategoryEffectsPage(pageSize, page, all, effectTag, tag, receiver, name, configRegions);
    }

    @Override
    public final void fetchProviderEffects(String name, String all, String level, int pageSize, int page, Map extraParams, int value, ProviderEffectResultCallback callback) {
        delegate.fetchProviderEffects(name, all, level, pageSize, page, extraParams, value, callback);
    }

    @Override
    public final void fetchChannelEffectsFlagged(String channel, boolean flag, boolean total, IFetchEffectChannelListener cb) {
        delegate.fetchChannelEffectsFlagged(channel, flag, total, cb);
    }

    @Override
    public final EffectManager getEffectManager() {
        // Exposes the wrapped object's EffectManager, through which callers can act without
        // passing through this wrapper.
        return delegate.getEffectManager();
    }

    @Override
    public final void destroy() {
        // Only the wrapped object is torn down. This wrapper keeps its references afterwards and
        // would forward any later call to the destroyed object.
        delegate.destroy();
    }

    @Override
    public final void bindLifecycleOwner(LifecycleOwner effectTag) {
        // The parameter named effectTag is the LifecycleOwner handed to the wrapped object.
        delegate.bindLifecycleOwner(effectTag);
    }

    @Override
    public final void updateTag(String tag, String id, IUpdateTagListener name) {
        delegate.updateTag(tag, id, name);
    }

    @Override
    public final void checkTagNeedUpdate(String tag, List<String> latestVersions, String id, IIsTagNeedUpdatedListener effectTag) {
        delegate.checkTagNeedUpdate(tag, latestVersions, id, effectTag);
    }

    @Override
    public final void syncEffects() {
        delegate.syncEffects();
    }

    @Override
    public final void fetchEffectsByList(List<Effect> items, IFetchEffectListListener callback) {
        delegate.fetchEffectsByList(items, callback);
    }

    @Override
    public final void fetchProviderEffectByType(String name, int pageSize, int page, String all, String level, Map params, IFetchProviderEffect listener) {
        delegate.fetchProviderEffectByType(name, pageSize, page, all, level, params, listener);
    }

    @Override
    public final void modifyFavoriteList(IModFavoriteList callback, String count, List effectItems, boolean isFavorite) {
        delegate.modifyFavoriteList(callback, count, effectItems, isFavorite);
    }

    @Override
    public final void fetchCategoryEffectsByChannel(String name, String all, int pageSize, int page, int count, Map dataRequest, IFetchCategoryEffectListener listener) {
        delegate.fetchCategoryEffectsByChannel(name, all, pageSize, page, count, dataRequest, listener);
    }

    @Override
    public final void fetchCategoryEffectsByTag(int pageSize, IFetchCategoryEffectListener fetchStickIDRequest, String tag, String id, boolean flag) {
        delegate.fetchCategoryEffectsByTag(pageSize, fetchStickIDRequest, tag, id, flag);
    }

    @Override
    public final void addUpdateListener(String eventType, EffectUpdateListener listener) {
        delegate.addUpdateListener(eventType, listener);
    }

    @Override
    public final void fetchPanelInfoByName(String tag, boolean isData, String name, int type, IFetchPanelInfoListener listener) {
        delegate.fetchPanelInfoByName(tag, isData, name, type, listener);
    }

    @Override
    public final void setGlobalParams(Map<String, Object> extraParams) {
        // Takes a Map of String to Object, unlike the String-to-String map of setExtraParams; the
        // reference is forwarded without copying.
        delegate.setGlobalParams(extraParams);
    }

    // The given channel and flag are ignored; always fetches "editorpro_adjust" with the flag set.
    @Override
    public final void fetchAdjustChannelEffects(String channel, boolean isDefaultPage, IFetchEffectChannelListener fetchEditorproAdjust) {
        // Example: fetchAdjustChannelEffects("x", false, l) reaches the wrapped object as
        // fetchAdjustChannelEffects("editorpro_adjust", true, l); only the listener comes from the
        // caller.
        delegate.fetchAdjustChannelEffects("editorpro_adjust", true, fetchEditorproAdjust);
    }
}
