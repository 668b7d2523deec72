/*
 * Holds the default grouping of feed-left tag names into low_tag, high_tag and genre_tag sets.
 * getTagGroups reads the active grouping from the setting feed_left_tag_priority_settings and
 * falls back to these defaults.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class FeedLeftTagPriorityConfig {
    /**
     * Built once in the static initializer; getTagGroups also passes it to the settings lookup as
     * its default value.
     */
    public static final Map<String, Set<String>> tagGroups;

    /**
     * Returns the tag priority groups from settings, falling back to the built-in defaults.
     */
    public static final Map<String, Set<String>> getTagGroups() {
        SettingsManager ls = SettingsManager.getInstance();
        // The cast to Map<String, Set<String>> is unchecked, so the key and element types are only
        // checked when entries are read.
        Map<String, Set<String>> abTagGroups = (Map<String, Set<String>>) ls.getValue(
                "feed_left_tag_priority_settings", Map.class, FeedLeftTagPriorityConfig.tagGroups);
        // Covers a lookup that yields null even though a default was supplied, so callers never
        // receive null.
        return abTagGroups != null ? abTagGroups : tagGroups;
    }

    static {
        // Three groups: low_tag with 5 names, high_tag with 20 and genre_tag with 5. Each name is
        // stored in a set under its group key.
        Map<String, Set<String>> tagGroups2 = (Map<String, Set<String>>) MapUtilsKt.mapOfPairs(
                new Pair("low_tag", ArrayUtils.toSet("low_tag_story", "low_tag_photo", "low_tag_text", "low_tag_live_photo", "low_tag_paid_content_preview_tag")),
                new Pair("high_tag", ArrayUtils.toSet("high_tag_studio_followers_viewed", "high_tag_studio_similar_creators", "sov_preview", "high_tag_dm_shared", "high_tag_paid_content_preview_tag", "high_tag_privacy", "high_tag_friend", "high_tag_following", "high_tag_relation_unknown", "high_tag_maf", "high_tag_live_related", "high_tag_multilabel", "high_tag_label", "high_tag_poi", "high_tag_fan_spotlight", "high_tag_reconsumption", "high_tag_prompt_related", "high_tag_interest_reselection", "high_tag_ttec_recommend_tag_creator", "high_tag_ttec_recommend_tag_customer")),
                new Pair("genre_tag", ArrayUtils.toSet("genre_tag_story", "genre_tag_photo", "genre_tag_text", "genre_tag_live_photo", "genre_tag_recast")));
        tagGroups = tagGroups2;
    }
}
