/*
 * Maps each scope name to the JSB api names that scope grants, and turns a list of granted scopes
 * into one flat list of allowed api names. The map is filled once when the class loads, and
 * filterAllowedApis only reads it, walking the caller's scopes in order and appending each known
 * scope's apis.
 */
package app.ui;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

/**
 * Per-scope allow-list of JSB apis. Keys are scope names; values are the
 * apis that scope may invoke.
 */
public final class JsbApiWhitelist {
    /**
     * A LinkedHashMap, so iteration follows the order the two pairs are listed in;
     * "default.allowed.jsb" carries the long list and "user.info.basic" grants one api. Adding a
     * scope means adding a Pair here.
     */
    public static final LinkedHashMap<String, List<String>> scopeApiWhitelist = MapsKt.linkedMapOf(new Pair[]{
        new Pair<String, List<String>>("default.allowed.jsb", CollectionsKt.listOf(new String[]{
            "minis.sendLog",
            "minis.startEntranceMission",
            "minis.getEntranceMissionReward",
            "minis.addShortcut",
            "minis.getShortcutMissionReward",
            "sendLog",
            "x.subscribeEvent",
            "minis.enableCapture",
            "minis.disableCapture",
            "minis.pay",
            "minis.hideRibbon",
            "minis.showSurfaceCoupon",
            "minis.report",
            "minis.share",
            "minis.shareAppMessage",
            "minis.recharge",
            "minis.checkBalance",
            "minis.openBalance",
            "minis.prefetch",
            "x.reportAppLog",
            "minis.subscriptionChange",
            "minis.subscriptionCreate",
            "minis.subscriptionReactive",
            "minis.publishEvent",
            "minis.setNavigationBarColor",
            "minis.userStorageAPI",
            "minis.clearStorage",
            "minis.getStorageItem",
            "minis.removeStorageItem",
            "minis.setStorageItem",
            "minis.createRewardedVideoAd",
            "minis.rewardedVideoAdShow",
            "minis.createInterstitialAd",
            "minis.interstitialAdShow",
            "minis.rewardClaimed",
            "minis.shareCurrentContentToTikTokStory",
            "minis.console",
            "minis.getPlayerConfig",
            "minis.getDramaInfo",
            "sendLogV3"
        })),
        new Pair<String, List<String>>("user.info.basic", Collections.singletonList("jumpOpenAuthPage"))
    });

    /** Expands the active scopes into the concrete list of allowed api names. */
    public static List<String> filterAllowedApis(List<String> list) {
        // A fresh list per call; entries are not deduplicated, so a scope named twice in the input
        // contributes its apis twice, and an empty input yields an empty list.
        List<String> callback = new ArrayList<String>();
        for (String api : list) {
            // Unknown scope names are skipped silently. Example: ["user.info.basic", "other"]
            // gives ["jumpOpenAuthPage"].
            if (scopeApiWhitelist.containsKey(api)) {
                Collection items = scopeApiWhitelist.get(api);
                // A key mapped to null adds nothing instead of failing inside addAll.
                if (items != null) {
                    callback.addAll(items);
                }
            }
        }
        return callback;
    }
}
