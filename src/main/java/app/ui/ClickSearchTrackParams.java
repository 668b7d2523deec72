/*
 * Builds the mutable tracking map for click-search events from the caller's ids, the card type and
 * the search context. Search id, raw query and entrance are read from the context ability's
 * preload and entrance results. Each of these falls back to an empty string when the ability, the
 * result, its data or the field is null. Group type and card type strings come from
 * ClickSearchRepository.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.Map;

import kotlin.Pair;

public final class ClickSearchTrackParams {

    /**
     * imprId, groupId and cardId are stored as given, null included; cardId is reported under
     * enter_product_id.
     */
    public static Map buildParams(
            String imprId,
            String groupId,
            String cardId,
            ClickSearchCardType clickSearchCardType,
            ISearchContextAbility ability) {

        // The map has ten pairs; words_source and search_position always carry the same fixed
        // values.
        return MapUtilsKt.mutableMapOf(
                new Pair[]{
                        new Pair("impr_id", imprId),
                        new Pair("search_id", ability != null
                                ? getSearchId(ability)
                                : ""),
                        new Pair("words_source", "ecom_click_search"),
                        new Pair("raw_query", ability != null
                                ? getRawQuery(ability)
                                : ""),
                        new Pair("search_position",
                                "general"),
                        new Pair("search_entrance", ability != null
                                ? getSearchEntrance(ability)
                                : ""),
                        new Pair("enter_group_id", groupId),
                        new Pair("enter_product_id", cardId),
                        new Pair("enter_group_type", ClickSearchRepository.groupType(clickSearchCardType)),
                        new Pair("card_type", ClickSearchRepository.cardType(clickSearchCardType))
                });
    }

    /**
     * Walks preload result, then data, then rawQuery, stopping at the first null; for example,
     * data present with a null rawQuery yields an empty string.
     */
    private static String getRawQuery(ISearchContextAbility ability) {
        SearchResult2<SearchContext> result = ability.getPreloadResult();
        SearchContext data = result != null ? result.getData() : null;
        String rawQuery = data != null ? data.rawQuery : null;
        if (rawQuery == null) {
            rawQuery = "";
        }
        return rawQuery;
    }

    /**
     * Uses the same null-safe walk as getRawQuery, but reads searchId from the preload data.
     */
    private static String getSearchId(ISearchContextAbility ability) {
        SearchResult2<SearchContext> result = ability.getPreloadResult();
        SearchContext data = result != null ? result.getData() : null;
        String searchId = data != null ? data.searchId : null;
        if (searchId == null) {
            searchId = "";
        }
        return searchId;
    }

    /**
     * Reads the entrance result rather than the preload result; the final check also covers data
     * whose entrance field is null.
     */
    private static String getSearchEntrance(ISearchContextAbility abilityFlow) {
        String entrance = "";
        SearchResult2<SearchEntranceInfo> entranceResult = abilityFlow.getEntranceResult();
        if (entranceResult != null) {
            SearchEntranceInfo entranceInfo = entranceResult.getData();
            if (entranceInfo != null) {
                entrance = entranceInfo.entrance;
            }
        }
        return entrance != null ? entrance : "";
    }
}
