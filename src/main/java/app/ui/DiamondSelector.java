/*
 * Picks which diamond package in a list starts out selected. selectDiamond tries a coin-target
 * match (selectDiamondForCoins) and a preferred-id match (selectById) in an order set by a setting
 * and a feature flag, then falls back to a cached or fallback id. selectDefault stands apart and
 * returns the first entry whose LIZ equals defaultId.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeHitCacheOptimizationSetting;
import com.bytedance.android.livesdk.wallet.Diamond;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.List;

public final class DiamondSelector {
    /**
     * An entry must have this LIZ value to be picked by id, by the fallback loop or by
     * selectDefault; selectDiamondForCoins does not check it.
     */
    public static final int defaultId = 0;

    public static Diamond selectDiamond(List<? extends Diamond> list, Integer preferredId, Integer fallbackId, RechargeBannerParams bannerParams) {
        Diamond next = null;
        if (list.isEmpty()) {
            return null;
        }
        long targetCoins = bannerParams.endTime;
        LiveRechargeHitCacheOptimizationSetting setting = LiveRechargeHitCacheOptimizationSetting.INSTANCE;
        // When the hit-cache setting is on and the target lies in (0, threshold], only the coin
        // match decides and ids are ignored; for example, with threshold 100 and target 60,
        // selection goes straight to selectDiamondForCoins.
        if (setting.getValue().enable && targetCoins > 0 && targetCoins <= setting.getValue().coinsThreshold) {
            return selectDiamondForCoins(list, bannerParams);
        }
        // Cache-first order tries the coin match before the preferred id; otherwise the id match
        // goes first.
        if (RechargeFeatureRegistry.getFeatureFlags().isCacheFirstEnabled()) {
            Diamond selectForCoins = selectDiamondForCoins(list, bannerParams);
            if (selectForCoins != null) {
                return selectForCoins;
            }
            Diamond selectById = selectById(preferredId, list);
            if (selectById != null) {
                return selectById;
            }
        } else {
            Diamond selectById2 = selectById(preferredId, list);
            if (selectById2 != null) {
                return selectById2;
            }
            Diamond selectForCoins2 = selectDiamondForCoins(list, bannerParams);
            if (selectForCoins2 != null) {
                return selectForCoins2;
            }
        }
        // This is reached only when neither match found anything, and it runs only if a preferred
        // id was given; a null cached id clears fallbackId, so the loop then matches nothing.
        if (preferredId != null) {
            Integer cachedId = (Integer) DataChannelGlobal.LLILLJJLI.cd0(IntZeroSetting.class);
            // A cached id of 0 keeps the given fallback id
            if (cachedId == null || cachedId.intValue() != 0) {
                fallbackId = cachedId;
            }
            for (Diamond candidate : list) {
                if (fallbackId != null && fallbackId.intValue() == candidate.id && candidate.LIZ == defaultId) {
                    return candidate;
                }
            }
        }
        // Returns null when no rule matched.
        return next;
    }

    /**
     * Returns the first entry whose id equals preferredId and whose LIZ equals defaultId; a null
     * preferredId returns null at once.
     */
    public static Diamond selectById(Integer preferredId, List<? extends Diamond> list) {
        if (preferredId == null) {
            return null;
        }
        for (Diamond candidate : list) {
            if (preferredId.intValue() == candidate.id && candidate.LIZ == defaultId) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Scans in list order for the first package whose count reaches the target, adding givingCount
     * when mode is 0; for example, with target 120 and packages 100+30 and 200 in mode 0, the
     * first gives 130 ≥ 120 and is chosen. If none reaches the target, ListUtils17.lastOrNull
     * supplies the fallback.
     */
    public static Diamond selectDiamondForCoins(List<? extends Diamond> list, RechargeBannerParams bannerParams) {
        long targetCoins = bannerParams.endTime;
        // A target of zero or less, or a null or empty list, yields null.
        if (targetCoins > 0 && !CollectionUtils6.isNullOrEmpty(list)) {
            for (Diamond candidate : list) {
                int i = candidate.count;
                if (bannerParams.mode == 0) {
                    i += candidate.givingCount;
                }
                if (i >= targetCoins) {
                    return candidate;
                }
            }
            return (Diamond) ListUtils17.lastOrNull(list);
        }
        return null;
    }

    /**
     * Ignores ids and coins: returns the first entry whose LIZ equals defaultId, or null.
     */
    public static Diamond selectDefault(List<? extends Diamond> list) {
        if (list.isEmpty()) {
            return null;
        }
        for (Diamond next : list) {
            if (next.LIZ == defaultId) {
                return next;
            }
        }
        return null;
    }
}
