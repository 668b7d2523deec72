/*
 * Declares an effect-handling contract covering several kinds of work: fetching effects, panels,
 * categories, channels, provider effects and mixed assets; downloading, loading, cancelling and
 * removing effects; updating tags and favorites; and configuration and teardown. Most methods
 * return void and take a listener or callback, so a result can reach the caller only through that
 * argument. fetchAssetPanel and fetchAssetCategory instead return a response object, and
 * isEffectAvailable and isEffectReady return a boolean. The interface also holds one constant,
 * Companion, which points at RefreshableContentCompanion.INSTANCE.
 */
package app.ui;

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

/**
 * No method has a default body, so adding a method here breaks every implementing class until that
 * class supplies one.
 */
public interface RefreshableContent {
    /**
     * Interface fields are implicitly public static final, so Companion is fixed when the
     * interface is initialised and is shared by every user of it.
     */
    RefreshableContentCompanion Companion = RefreshableContentCompanion.INSTANCE;

    void fetchEffectListByIds(List<String> effectIds, Map<String, String> extraParams, IFetchEffectListByIdsListener listener);

    /**
     * Three booleans sit side by side in the order wifiOnly, ignoreCache, ignoreExpiry. Swapping
     * two of them still compiles, so callers must keep this order.
     */
    void downloadEffect(Effect effect, boolean wifiOnly, boolean ignoreCache, boolean ignoreExpiry, IFetchEffectListener listener);

    void fetchEffect(String effectId, Map<String, String> extraParams, IFetchEffectListener listener);

    void loadEffect(Effect effect, IFetchEffectListener listener);

    void handleEffectId(String effectId);

    /**
     * The List and Map are raw types, so element types are not checked at compile time. A wrong
     * element type surfaces only when an implementation casts what it reads.
     */
    void fetchEffectList(List effects, boolean flag, Map extraParams, IFetchEffectListListener listener);

    void fetchEffectChannel(String channel, boolean flag, IFetchEffectChannelListener listener);

    void removeEffect(Effect effect);

    boolean isEffectAvailable(Effect effect);

    /**
     * There are two ints, count then cursor, and two booleans, flag then option; the compiler
     * cannot catch a swap within either pair.
     */
    void fetchPanelInfo(String panel, boolean flag, String category, int count, int cursor, Map<String, String> extraParams, IFetchPanelInfoListener listener, boolean option);

    void downloadProviderEffect(ProviderEffect effect, IDownloadProviderEffectListener listener);

    void fetchEffectSummary(Effect effect, IFetchEffectListener listener);

    void fetchMixedAssets(MixedAssetsQueryAdditionalParameters parameters, String key, MixedAssetsRequestBodyInfo requestBody, MixedAssetsCallback callback);

    void fetchMixedAssetCategory(MixedAssetsQueryAdditionalParameters parameters, String panel, String category, int count, int cursor,
                                         MixedAssetsRequestBodyInfo requestBody, IFetchAssetCategoryInfo listener);

    /**
     * Returns the response to the caller instead of passing it to a listener.
     */
    AssetPanelResponse fetchAssetPanel(String panel, int count);

    void fetchMixedAssetsPage(MixedAssetsQueryAdditionalParameters parameters, int count, int cursor, AssetListCallback callback);

    void fetchEffectByKey(String key, Map<String, String> extraParams, IFetchEffectListener listener);

    /**
     * Three strings lead (panel, category, key), then count, cursor, the raw map and an int value
     * before the callback.
     */
    void fetchEffectPage(String panel, String category, String key, int count, int cursor, Map extraParams, int value, ProviderEffectCallback callback);

    void fetchHorizontalEffects(Map<String, String> extraParams, FetchCallback7<HorizontalEffectsModel> callback, boolean flag, String key, int value);

    void applyInfoSticker(StickerTarget target, InfoStickerEffect effect);

    void fetchChannelEffects(String channel, IFetchEffectChannelListener listener);

    void fetchFilteredChannelEffects(String channel, ChannelFilter filter, boolean flag, int value, IFetchEffectChannelListener listener);

    boolean isEffectReady(Effect effect);

    void cancelEffect(Effect effect);

    void fetchMixedAssetsAll(MixedAssetsQueryAdditionalParameters parameters, MixedAssetsRequestBodyInfo requestBody, MixedAssetsListener listener);

    void fetchAssetPanelInfo(MixedAssetsQueryAdditionalParameters parameters, String panel, int count, MixedAssetsRequestBodyInfo requestBody, IFetchAssetPanelInfo listener);

    /**
     * Three ints follow the panel in a row (pageSize, pageOffset, categoryId); swapping any of
     * them still compiles.
     */
    void fetchPanelInfoByChannel(String panel, int pageSize, int pageOffset, int categoryId, String channelId, Map extra, IFetchPanelInfoListener listener, boolean hasCallback);

    void fetchTagInfo(String tag, ChannelResultHandler handler);

    /**
     * offset comes before count; both are plain ints with no range declared here.
     */
    AssetCategoryResponse fetchAssetCategory(String panel, int offset, int count);

    EffectConfiguration getEffectConfiguration();

    void fetchEffectListByTags(List tags, boolean isDefaultPage, Map extraParams, IFetchEffectListListener callback);

    void fetchProviderEffectList(String provider, String keyword, int count, int cursor, boolean flag, String extra, String key, IFetchProviderEffect listener);

    void fetchChannelWithParams(String channel, Map extraParams, IFetchEffectChannelListener listener);

    void checkChannelUpdate(String channel, String key, int value, Map extraParams, ICheckChannelListener listener);

    void markChannelChecked(String channel);

    void fetchAssetPanelWithMix(MixedAssetsQueryAdditionalParameters parameters, String panel, int count, int cursor, MixedAssetsRequestBodyInfo requestBody, boolean flag, IFetchAssetPanelInfo listener);

    void fetchAssetItems(MixedAssetsQueryAdditionalParameters parameters, MixedItemAssetsRequestBodyInfo requestBody, IFetchAssetItemInfo listener);

    void fetchPanelInfoWithOptions(String panel, boolean flag, String category, int count, int cursor, boolean option, boolean secondOption, int value, IFetchPanelInfoListener listener, Map<String, String> extraParams);

    /**
     * Four leading ints (count, cursor, sortingPosition, version) come before the listener.
     * fetchCategoryEffectsPage has only three leading ints and places its listener right after
     * them, so the two methods' arguments do not line up.
     */
    void fetchCategoryEffects(int count, int cursor, int sortingPosition, int version, IFetchCategoryEffectListener listener,
                      String panel, String category, String extra, Map extraParams, boolean flag);

    void fetchChannelEffectList(String channel, IFetchEffectChannelListener listener);

    /**
     * Takes a long id, unlike the String ids taken by the other effect lookups.
     */
    void fetchCustomizedEffectIds(long id, FetchCallback7<GetCustomizedEffectIDData> callback);

    void fetchInfoStickers(String query, String extra, int count, int cursor, int value, String key, ProviderEffectListener listener);

    void fetchCategoryEffectsPage(int count, int cursor, int value, IFetchCategoryEffectListener listener, String panel,
                                      String category, String extra, boolean flag);

    void fetchProviderEffects(String panel, String category, String key, int count, int cursor, Map extraParams, int value, ProviderEffectResultCallback callback);

    void fetchChannelEffectsFlagged(String channel, boolean flag, boolean option, IFetchEffectChannelListener listener);

    /** Returns the underlying EffectManager. */
    EffectManager getEffectManager();

    /**
     * There is neither a return value nor a listener, so finishing teardown is not reported back
     * to the caller.
     */
    void destroy();

    void updateTag(String tag, String value, IUpdateTagListener listener);

    void checkTagNeedUpdate(String tag, List<String> values, String value, IIsTagNeedUpdatedListener listener);

    void syncEffects();

    /**
     * Takes Effect objects rather than id strings, unlike fetchEffectListByIds.
     */
    void fetchEffectsByList(List<Effect> effectIds, IFetchEffectListListener cb);

    void fetchProviderEffectByType(String provider, int count, int cursor, String keyword, String extra, Map extraParams, IFetchProviderEffect listener);

    /**
     * The listener comes first here, the reverse of the listener-last order that most methods in
     * this interface use.
     */
    void modifyFavoriteList(IModFavoriteList listener, String panel, List effectIds, boolean isFavorite);
}
