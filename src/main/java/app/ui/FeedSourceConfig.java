/*
 * Static lookup tables for feed sources, all built once when the class loads. Two integer sets
 * group type IDs: 2 and 6 in one, and 4, 7 and 12 in the other. A third set holds only 10000. A
 * map assigns each source key to a category string, where a key is either a named source or a
 * numeric ID written as text.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class FeedSourceConfig {
    public static final Set<Integer> pagedTypeIds;
    public static final Set<Integer> secondaryTypeIds;
    public static final Map<String, String> sourceCategories;
    public static final Set<Integer> specialTypeIds;

    static {
        // The sets hold boxed Integers, so membership checks take int IDs, for example
        // pagedTypeIds.contains(6) is true and contains(4) is false.
        pagedTypeIds = ArrayUtils.toSet(2, 6);
        secondaryTypeIds = ArrayUtils.toSet(4, 7, 12);

        // Keys are strings, so a numeric ID must be looked up as text: get("7") gives e_commerce,
        // while get(7) finds nothing. Many keys share one category, for example 34, 35 and 38 all
        // map to search.
        sourceCategories = MapUtilsKt.mutableMapOf((new Pair[]{TuplesKt.to("fyp_server", "fyp_server"), TuplesKt.to("top_view", "monetization"), TuplesKt.to("ad_rerank", "monetization"), TuplesKt.to("push_video", "ug"), TuplesKt.to("shared_video", "ug"), TuplesKt.to("new_user_interaction_video", "product_infra"), TuplesKt.to("survey_card", "ecosystem"), TuplesKt.to("referral_card", "ug"), TuplesKt.to("friend_recommend_card", "social"), TuplesKt.to("playback_recovery_when_accident", "product_infra"), TuplesKt.to("id_interests_reselection_card", "ug"), TuplesKt.to("1", "creation"), TuplesKt.to("2", "creation"), TuplesKt.to("3", "location"), TuplesKt.to("4", "e_commerce"), TuplesKt.to("5", "pgc"), TuplesKt.to("6", "ecosystem"), TuplesKt.to("7", "e_commerce"), TuplesKt.to("8", "product_infra"), TuplesKt.to("9", "lemon8"), TuplesKt.to("10", "commerce"), TuplesKt.to("55", "commerce"), TuplesKt.to("11", "messaging"), TuplesKt.to("12", "tns"), TuplesKt.to("10000", "ug"), TuplesKt.to("10004", "pgc"), TuplesKt.to("10005", "creation"), TuplesKt.to("20", "ug"), TuplesKt.to("29", "notes"), TuplesKt.to("34", "search"), TuplesKt.to("35", "search"), TuplesKt.to("38", "search"), TuplesKt.to("57", "social"), TuplesKt.to("92", "pgc")}));
        // Collections.singleton returns an immutable set, so adding to specialTypeIds throws
        // UnsupportedOperationException.
        specialTypeIds = Collections.singleton(10000);
    }

}
