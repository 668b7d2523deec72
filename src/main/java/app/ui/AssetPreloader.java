/*
 * Preloads gift effect assets and records gift ids. When the cache setting is on, preloadEffects
 * can finish early through the GiftLookup cache. Otherwise it merges the requested ids into
 * GiftManager's current effect collection and passes that whole collection to GiftLookup.load,
 * together with the room id from the data channel.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelLoadDuration2Settings;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 礼物资源预加载相关的工具方法。
 * <p>
 * 缓存优化开关（GiftReceiveFlowFluencyOptSetting.assetsModelCacheOpt）打开，且所有 id 都能从
 * GiftLookup 缓存中取到（或 id 列表为空）时，直接回调 onReady，不再加载。
 * <p>
 * 否则把 effectIds 合并进 GiftManager 当前的 effect 集合，再通过 GiftLookup.load 加载，
 * 回调交给 AssetLoadCallback2。
 */
public final class AssetPreloader {

    /**
     * Folder argument passed as the first parameter of GiftLookup.load.
     */
    private static final int FOLDER_SPECIAL = 4;

    /**
     * 把 AssetsModel 列表里的 id 追加到 GiftIdList.giftIds，已存在的跳过。
     * 列表为 null 时不做任何事。
     */
    public static void addGiftIds(List<AssetsModel> models) {
        if (models == null) {
            return;
        }
        // Each id is checked after the earlier ones have been added, so duplicates inside models
        // are also added only once.
        for (AssetsModel asset : models) {
            if (!GiftIdList.giftIds.contains(asset.id)) {
                GiftIdList.giftIds.add(asset.id);
            }
        }
    }

    /**
     * 按开关选路径预加载一批礼物素材。
     *
     * @param effectIds  待加载的 giftId
     * @param onReady    全部命中缓存时直接调用；也交给 AssetLoadCallback2
     * @param onFailed   交给 AssetLoadCallback2
     * @return GiftLookup.load 的结果；全部命中缓存时返回 null
     */
    public static AssetLoadHandle preloadEffects(Collection<Long> effectIds, Function0<Unit> onReady, Function0<Unit> onFailed) {
        if (GiftReceiveFlowFluencyOptSetting.INSTANCE.getAssetsModelCacheOpt()) {
            boolean allCached = true;
            // One missing id is enough to fall through to loading; an empty effectIds leaves
            // allCached true, so onReady runs and null is returned.
            for (Long id : effectIds) {
                if (GiftLookup.getCached(id.longValue()) == null) {
                    allCached = false;
                    break;
                }
            }
            if (allCached) {
                if (onReady != null) {
                    onReady.invoke();
                }
                return null;
            }
        }

        // The settings flag picks the set or the list form of the current effect collection, and
        // ids are added directly into whichever object GiftManager returns.
        Collection<Long> mergedIds = LiveGiftPanelLoadDuration2Settings.INSTANCE.getEnabled()
                ? GiftManager.inst().getCurrentEffectSet()
                : GiftManager.inst().getCurrentEffectList();

        // Merging is skipped when every id is already present or there is nothing to add; the
        // inner contains check keeps the list form free of duplicates.
        if (!mergedIds.containsAll(effectIds) && !effectIds.isEmpty()) {
            for (Long id : effectIds) {
                long value = id.longValue();
                if (!mergedIds.contains(Long.valueOf(value))) {
                    mergedIds.add(Long.valueOf(value));
                }
            }
        }

        Room room = DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        // Without a room in the data channel, the load uses room id 0.
        long roomId = room != null ? room.getId() : 0L;
        return GiftLookup.load(FOLDER_SPECIAL, roomId, mergedIds, new AssetLoadCallback2(onReady, onFailed));
    }
}
