/*
 * Fixed name sets used to recognise feed tab names and detail-page scene identifiers.
 */
package app.ui;

import java.util.Set;

public final class FeedSceneConstants {

    /**
     * Display names of the feed tabs.
     */
    public static final Set<String> feedTabs;
    /**
     * Scene keys treated as detail pages; the set is built from the literal array below and keeps
     * each name once.
     */
    public static final Set<String> detailScenes;

    static {
        // Lookups match by exact string, so case and spacing must agree with these literals.
        feedTabs = SetFactory.setOf(new String[]{"For You", "Following", "Popular", "Nearby", "Friends", "Topic", "Stem", "Repost", "Live", "Series"});
        detailScenes = SetFactory.setOf(new String[]{"DETAIL", "DETAIL_MUSIC", "DETAIL_PODCAST", "DETAIL_STORY", "DETAIL_MIX_VIDEO", "DETAIL_TRENDING", "SCENE_DETAIL_TRENDING_FILTER", "SCENE_DETAIL_OFFLINE_MODE", "DETAIL_ECOM_SEARCH", "DETAIL_EC_MIX_FEED", "DETAIL_TOP_PRODUCTS_CARD_INFLOW", "ECOM_SEARCH_PRODUCTS_CARD_INFLOW", "PUBLISH_PREVIEW", "DETAIL_TEMPLATE", "DETAIL_CREATIVE_TOOL_DUET", "DETAIL_CREATIVE_TOOL_AI_MAGIC", "DETAIL_MUSIC_FAN_SPOTLIGHT", "DETAIL_MUSIC_FAN_SPOTLIGHTED", "DETAIL_BULLETIN_BOARD_PAGE", "DETAIL_TRASH_BIN_RESTORE", "DETAIL_SIMILAR_VIDEO", "DETAIL_FOLLOW_FEED", "DETAIL_IM", "DETAIL_TTMALL_HOMEPAGE", "DETAIL_MUSIC_SPOTLIGHT", "DETAIL_REPOST_FEED", "DETAIL_VIBE_FEED", "DETAIL_TTMALL_HOMEPAGE", "DETAIL_ECOM_PDP_CREATOR_VIDEO", "DETAIL_ECOM_SEA_PDP_CREATOR_VIDEO", "DETAIL_FOOTNOTE", "SCENE_DETAIL_FRIENDS", "MUSIC_RECOMMEND_TEMPLATE", "DETAIL_MUSIC_TRENDING_HASHTAG", "DETAIL_COLD_CACHE_DEBUG_TOOL"});
    }
}
