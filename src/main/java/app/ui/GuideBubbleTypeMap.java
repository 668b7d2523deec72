/*
 * Static lookup from two guide experiment string values to their GuideType4 bubble types, built
 * once when the class loads.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class GuideBubbleTypeMap {
    public static final GuideBubbleTypeMap INSTANCE = new GuideBubbleTypeMap();
    public static final Map<String, GuideType4> bubbleTypes;

    static {
        // The first-recharge backpack bubble maps to BACKPACK_ACTIVATED_GIFTS and the notice
        // bubble to BACKPACK_2_REMINDER_GIFTS. Adding an entry means growing this array.
        Pair[] pairArr = new Pair[2];
        String value = GuideExperiment.GIFT_GUIDE_BUBBLE_TYPE_FIRST_RECHARGE_BACKPACK.getValue();
        GuideType4 type = GuideType4.BACKPACK_ACTIVATED_GIFTS;
        Pair pair = new Pair(value, type);
        pairArr[0] = pair;
        String value2 = GuideExperiment.GIFT_GUIDE_FIRST_RECHARGE_BACKPACK_GIFT_NOTICE_BUBBLE.getValue();
        GuideType4 type2 = GuideType4.BACKPACK_2_REMINDER_GIFTS;
        Pair pair2 = new Pair(value2, type2);
        pairArr[1] = pair2;
        Map<String, GuideType4> map = MapUtilsKt.mapOfPairs(pairArr);
        bubbleTypes = map;
    }
}
