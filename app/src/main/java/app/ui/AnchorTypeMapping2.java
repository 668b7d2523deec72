/*
 * Turns an integer anchor type into a sort group number by looking it up in one of two fixed
 * tables. resolveAnchorType reads an integer setting on every call and uses it to pick
 * sortedTypeMap or defaultMap. Both maps are built once when the class loads, and any type absent
 * from the chosen map gets 101, one above NO_TYPE's 100, the largest group in either table.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Anchor type to sort group mapping.
 *
 * The "anchor_with_new_sort" setting selects between the default mapping and the
 * new sort mapping. Types missing from the selected mapping resolve to 101.
 */
public final class AnchorTypeMapping2 {

    /**
     * The setting is re-read on each call, so a change takes effect on the next lookup without
     * rebuilding either map. Example: AI_IMAGINE_ANCHOR_TYPE is absent from defaultMap and gives
     * 101 there, but gives 14 when the new sort is on. AI_SELF_ANCHOR gives 1 under defaultMap and
     * 14 under sortedTypeMap.
     */
    public static int resolveAnchorType(int type) {
        int sortSetting = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "anchor_with_new_sort", true);
        // Only a value of exactly 1 selects sortedTypeMap; every other value the provider returns
        // falls back to defaultMap.
        boolean useSorted = (sortSetting == 1);
        if (useSorted) {
            // The int is boxed to Integer for the lookup, matching the map's Integer keys.
            if (sortedTypeMap.keySet().contains(type)) {
                Integer value = sortedTypeMap.get(type);
                // Guards the unboxing on return: a key present with a null value throws
                // IllegalArgumentException instead of a NullPointerException. The values written
                // in sortedTypeMap are all non-null int literals.
                if (value == null) {
                    "Required value was null.".toString();
                    throw new IllegalArgumentException("Required value was null.");
                }
                return value;
            } else {
                // Fallback group for types the new mapping does not list.
                return 101;
            }
        } else {
            // defaultMap's key type is a wildcard, so membership is tested through the Kotlin
            // contains helper on its key set. get is reached only for a present key, whose value
            // is one of the int literals below, so unboxing it does not meet null.
            if (CollectionsKt.contains(defaultMap.keySet(), type)) {
                return defaultMap.get(type);
            } else {
                // Same 101 fallback as the new-sort branch, so both modes give unknown types the
                // same group.
                return 101;
            }
        }
    }

    /**
     * Group table used when the setting is not 1. Many types share a group; for example, the shop,
     * photo and several AI types all map to 1. TIKTOK_GAME appears twice, first with 2 and later
     * with 5. Kotlin mapOf keeps the value from the last pair with a given key, so it resolves to
     * 5.
     */
    public static final Map<? extends Object, Integer> defaultMap = kotlin.collections.MapsKt.mapOf(
            new Pair<>(AnchorType4.SUBSCRIPTION_ANCHOR.getTYPE(), 16),
            new Pair<>(AnchorType4.ARTICLE_PHOTO_MODE.getTYPE(), 1),
            new Pair<>(AnchorType4.ANCHOR_AIGC_AVATAR.getTYPE(), 1),
            new Pair<>(AnchorType4.AI_SELF_ANCHOR.getTYPE(), 1),
            new Pair<>(AnchorType4.ANCHOR_SHOP_WINDOW.getTYPE(), 1),
            new Pair<>(AnchorType4.ANCHOR_SHOP_LINK.getTYPE(), 1),
            new Pair<>(AnchorType4.ANCHOR_SHOP_MIX.getTYPE(), 1),
            new Pair<>(AnchorType4.ANCHOR_SHOWCASE.getTYPE(), 1),
            new Pair<>(AnchorType4.TIME_PORTAL_ANCHOR.getTYPE(), 1),
            new Pair<>(AnchorType4.GO_LIVE_INCENTIVE_ANCHOR.getTYPE(), 1),
            new Pair<>(AnchorType4.AI_LIVE_PHOTO_ANCHOR_TYPE.getTYPE(), 1),
            new Pair<>(AnchorType4.TIKTOK_GAME.getTYPE(), 2),
            new Pair<>(AnchorType4.VERTICAL_SOLUTION_GAME.getTYPE(), 2),
            new Pair<>(AnchorType4.PROP.getTYPE(), 4),
            new Pair<>(AnchorType4.ANCHOR_EDIT_EFFECT.getTYPE(), 4),
            new Pair<>(AnchorType4.POI.getTYPE(), 3),
            new Pair<>(AnchorType4.TIKTOK_GAME.getTYPE(), 5),
            new Pair<>(AnchorType4.MV_TEMPLATE.getTYPE(), 7),
            new Pair<>(AnchorType4.LIVE_EVENT.getTYPE(), 9),
            new Pair<>(AnchorType4.NEWS.getTYPE(), 10),
            new Pair<>(AnchorType4.TTS_VOICE.getTYPE(), 12),
            new Pair<>(AnchorType4.DONATION_STICKER.getTYPE(), 13),
            new Pair<>(AnchorType4.GREEN_SCREEN.getTYPE(), 14),
            new Pair<>(AnchorType4.PAID_COLLECTION.getTYPE(), 15),
            new Pair<>(AnchorType4.MUSIC_DSP.getTYPE(), 19),
            new Pair<>(AnchorType4.CAPCUT.getTYPE(), 20),
            new Pair<>(AnchorType4.VIA_MAKER.getTYPE(), 20),
            new Pair<>(AnchorType4.WIKIPEDIA.getTYPE(), 26),
            new Pair<>(AnchorType4.WIKI_ON_EDIT.getTYPE(), 29),
            new Pair<>(AnchorType4.THIRD_PART_GENERAL.getTYPE(), 30),
            new Pair<>(AnchorType4.PHOTO_SPARK_ANCHOR.getTYPE(), 97),
            new Pair<>(AnchorType4.PHOTO_EVERGREEN_ANCHOR.getTYPE(), 98),
            new Pair<>(AnchorType4.COMMON_TYPE.getTYPE(), 99),
            new Pair<>(AnchorType4.NO_TYPE.getTYPE(), 100)
    );

    /**
     * Group table used when the setting equals 1. Compared with defaultMap, AI_SELF_ANCHOR moves
     * from 1 and TTS_VOICE moves from 12 into group 14, and several types that defaultMap lacks
     * are added at 14. GREEN_SCREEN is not listed here, so it resolves to 101 in this mode. The
     * other shared types keep their defaultMap group. TIKTOK_GAME again appears twice, and the
     * later value, 5, is the one stored.
     */
    public static final Map<Integer, Integer> sortedTypeMap = kotlin.collections.MapsKt.mapOf(
            new Pair<>(AnchorType4.ARTICLE_PHOTO_MODE.getTYPE(), 1),
            new Pair<>(AnchorType4.ANCHOR_AIGC_AVATAR.getTYPE(), 1),
            new Pair<>(AnchorType4.ANCHOR_SHOP_WINDOW.getTYPE(), 1),
            new Pair<>(AnchorType4.ANCHOR_SHOP_LINK.getTYPE(), 1),
            new Pair<>(AnchorType4.ANCHOR_SHOP_MIX.getTYPE(), 1),
            new Pair<>(AnchorType4.ANCHOR_SHOWCASE.getTYPE(), 1),
            new Pair<>(AnchorType4.TIME_PORTAL_ANCHOR.getTYPE(), 1),
            new Pair<>(AnchorType4.GO_LIVE_INCENTIVE_ANCHOR.getTYPE(), 1),
            new Pair<>(AnchorType4.AI_IMAGINE_ANCHOR_TYPE.getTYPE(), 14),
            new Pair<>(AnchorType4.AI_LIVE_PHOTO_ANCHOR_TYPE.getTYPE(), 1),
            new Pair<>(AnchorType4.TIKTOK_GAME.getTYPE(), 2),
            new Pair<>(AnchorType4.VERTICAL_SOLUTION_GAME.getTYPE(), 2),
            new Pair<>(AnchorType4.POI.getTYPE(), 3),
            new Pair<>(AnchorType4.PROP.getTYPE(), 4),
            new Pair<>(AnchorType4.ANCHOR_EDIT_EFFECT.getTYPE(), 4),
            new Pair<>(AnchorType4.TIKTOK_GAME.getTYPE(), 5),
            new Pair<>(AnchorType4.MV_TEMPLATE.getTYPE(), 7),
            new Pair<>(AnchorType4.LIVE_EVENT.getTYPE(), 9),
            new Pair<>(AnchorType4.NEWS.getTYPE(), 10),
            new Pair<>(AnchorType4.DONATION_STICKER.getTYPE(), 13),
            new Pair<>(AnchorType4.AI_SELF_ANCHOR.getTYPE(), 14),
            new Pair<>(AnchorType4.CT_AI_MAGIC_ANCHOR.getTYPE(), 14),
            new Pair<>(AnchorType4.AI_PLAYGROUND_ANCHOR.getTYPE(), 14),
            new Pair<>(AnchorType4.CT_FILTER_ANCHOR.getTYPE(), 14),
            new Pair<>(AnchorType4.TEXT_TO_IMAGE_ANCHOR.getTYPE(), 14),
            new Pair<>(AnchorType4.CAMERA_LAYOUT_ANCHOR_TYPE.getTYPE(), 14),
            new Pair<>(AnchorType4.GREEN_SCREEN_ANCHOR_TYPE.getTYPE(), 14),
            new Pair<>(AnchorType4.CT_DUET_ANCHOR.getTYPE(), 14),
            new Pair<>(AnchorType4.EDITOR_PRO_CAPTIONS_ANCHOR.getTYPE(), 14),
            new Pair<>(AnchorType4.ANCHOR_VOICECONVERSION.getTYPE(), 14),
            new Pair<>(AnchorType4.TTS_VOICE.getTYPE(), 14),
            new Pair<>(AnchorType4.PAID_COLLECTION.getTYPE(), 15),
            new Pair<>(AnchorType4.SUBSCRIPTION_ANCHOR.getTYPE(), 16),
            new Pair<>(AnchorType4.MUSIC_DSP.getTYPE(), 19),
            new Pair<>(AnchorType4.CAPCUT.getTYPE(), 20),
            new Pair<>(AnchorType4.VIA_MAKER.getTYPE(), 20),
            new Pair<>(AnchorType4.WIKIPEDIA.getTYPE(), 26),
            new Pair<>(AnchorType4.WIKI_ON_EDIT.getTYPE(), 29),
            new Pair<>(AnchorType4.THIRD_PART_GENERAL.getTYPE(), 30),
            new Pair<>(AnchorType4.PHOTO_SPARK_ANCHOR.getTYPE(), 97),
            new Pair<>(AnchorType4.PHOTO_EVERGREEN_ANCHOR.getTYPE(), 98),
            new Pair<>(AnchorType4.COMMON_TYPE.getTYPE(), 99),
            new Pair<>(AnchorType4.NO_TYPE.getTYPE(), 100)
    );

}
