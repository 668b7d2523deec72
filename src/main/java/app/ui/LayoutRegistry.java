/*
 * Builds a fixed table of layout prefetch entries once, during class initialization, and offers
 * two lookups into it. The static initializer first creates an int-keyed SparseArray and a
 * String-keyed HashMap, then calls registerAll. For each entry, registerAll builds a
 * PreloadItemInfo, stores that one object under its layout resource id in SUPPORT_IDS and under
 * one or more names in SUPPORT_NAMES, and then passes it to PreloadEngine.register. findById and
 * findByName only read the two maps, so they return null for anything registerAll did not insert.
 * Whether anything is inserted at all depends on PageLayoutPrefetcher.config being non-null when
 * registerAll runs.
 */
package app.ui;

import android.util.SparseArray;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

/**
 * Static table of prefetchable layouts, looked up by layout resource id or by layout name.
 */
public final class LayoutRegistry {

    /**
     * Maps each layout resource id to its entry; an entry that covers several layouts appears once
     * for each of its ids. SparseArray keeps its int keys sorted and finds them by binary search,
     * so a lookup among a couple of hundred ids takes about eight comparisons. The field reference
     * is final, but the contents can still change through put. The puts made during the static
     * initializer are visible to every thread that later reads the field, because class
     * initialization completes before any other thread can use the class.
     */
    public static final SparseArray<PreloadItemInfo> SUPPORT_IDS;
    /**
     * Maps layout names to the same objects held in SUPPORT_IDS, so findById and findByName return
     * the identical instance for a given layout. Keys are matched with String.equals, so case and
     * spelling must match exactly. A multi-layout entry is stored under several names, and only
     * the first of those names is the tagName passed to its constructor.
     */
    public static final HashMap<String, PreloadItemInfo> SUPPORT_NAMES;

    /**
     * Reads SUPPORT_IDS with SparseArray.get, which returns null for an id that was never put.
     * That covers every id when registerAll returned early because config was null. For example,
     * findById(R.layout.dv6) returns the entry built with a trailing argument of 3, and
     * findById(R.layout.feh) returns the same object stored under R.layout.iz.
     */
    public static PreloadItemInfo findById(int resId) {
        PreloadItemInfo item = SUPPORT_IDS.get(resId);
        return item;
    }

    /**
     * Plain HashMap lookup by exact string. An unknown name, a name with different case, or null
     * all return null, since no null key is ever inserted. findByName("spark_api_web_nav_bar") and
     * findByName("ad_web_nav_bar_start_view") return the same object, even though only the second
     * is the tagName given to that object's constructor.
     */
    public static PreloadItemInfo findByName(String tagName) {
        PreloadItemInfo item = SUPPORT_NAMES.get(tagName);
        return item;
    }

    /**
     * Fills both maps and registers every entry with PreloadEngine, in source order. It runs once
     * from the static initializer, which must create the maps first, or the first put would throw
     * a NullPointerException. Because the method is public, a second call builds fresh
     * PreloadItemInfo objects, replaces every map value with them (SparseArray.put and HashMap.put
     * overwrite an existing key), and calls PreloadEngine.register again for each new object.
     */
    public static void registerAll() {
        // With no config, the method returns before any put. Both maps then stay empty for the
        // life of the process unless registerAll is called again after config is set, because the
        // static initializer never reruns. The check also comes before every
        // config.getThemeResId() call below, so none of those calls can dereference a null config.
        if (PageLayoutPrefetcher.config == null) {
            return;
        }

        // The first entry is the only one that passes the fixed style R.style.wo as its theme;
        // every later entry asks config for its theme id. Its trailing integer is 1, the value
        // most entries use. The int array holds exactly one layout id, and that id must be the key
        // used in the SUPPORT_IDS put that follows.
        PreloadItemInfo h = new PreloadItemInfo(
                "homepage_common_activity_main",  // tagName
                new int[]{R.layout.cen},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                R.style.wo,
                1
        );
        // Each entry follows the same three steps: store it under its layout id, store it under
        // its name, then register it. The id here must be the one inside the entry's int array,
        // and the name must equal its tagName. If either were copied wrongly, a lookup would
        // return this entry for a layout it does not describe, or fail to find it.
        SUPPORT_IDS.put(R.layout.cen, h);
        SUPPORT_NAMES.put("homepage_common_activity_main", h);
        // Registration comes after both puts. The maps keep their own reference to this object, so
        // reassigning h for the next entry does not remove or alter it. Leaving out this call
        // would leave the entry findable through both lookups but never passed to PreloadEngine.
        PreloadEngine.register(h);

        // From this entry on, the theme comes from config.getThemeResId(), called once for every
        // entry as it is built. The call's int result is passed by value, so each entry gets
        // whatever the call returned at that moment. A theme change in config after registerAll
        // has finished does not reach entries already built here.
        h = new PreloadItemInfo(
                "legacy_fragment_page_container",  // tagName
                new int[]{R.layout.deb},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.deb, h);
        SUPPORT_NAMES.put("legacy_fragment_page_container", h);
        PreloadEngine.register(h);

        // This name differs from the later awemenotice_mus_new_popview_notification_side entry
        // only by a suffix. The two stay separate keys with separate ids, because HashMap compares
        // whole strings and does no prefix matching.
        h = new PreloadItemInfo(
                "awemenotice_mus_new_popview_notification",  // tagName
                new int[]{R.layout.a8u},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a8u, h);
        SUPPORT_NAMES.put("awemenotice_mus_new_popview_notification", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "profile_page_fragment_container",  // tagName
                new int[]{R.layout.elx},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.elx, h);
        SUPPORT_NAMES.put("profile_page_fragment_container", h);
        PreloadEngine.register(h);

        // The trailing argument here is 3, where most entries pass 1. The other entries in this
        // table with a value above 1 are profile_fragment_aweme_list_mus and
        // post_mode_feed_item_slide_photos_v2, which pass 2, and explore_item and
        // explore_recommend_topic_inner_item, which pass 3.
        h = new PreloadItemInfo(
                "music_dsp_api_view_audio_view_new",  // tagName
                new int[]{R.layout.dv6},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                3
        );
        SUPPORT_IDS.put(R.layout.dv6, h);
        SUPPORT_NAMES.put("music_dsp_api_view_audio_view_new", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_user_card_assem",  // tagName
                new int[]{R.layout.bc3},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bc3, h);
        SUPPORT_NAMES.put("common_feed_user_card_assem", h);
        PreloadEngine.register(h);

        // This entry and homepage_common_fragment_main_page_opt further down use different layout
        // ids and different names. Both are therefore kept in both maps and both are registered;
        // neither put overwrites the other. The table itself never chooses between such variants.
        h = new PreloadItemInfo(
                "homepage_common_fragment_main_page",  // tagName
                new int[]{R.layout.cew},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cew, h);
        SUPPORT_NAMES.put("homepage_common_fragment_main_page", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "awesome_splash_new_mask",  // tagName
                new int[]{R.layout.a9t},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a9t, h);
        SUPPORT_NAMES.put("awesome_splash_new_mask", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "search_legacy_fragment_integrated_search_old",  // tagName
                new int[]{R.layout.f6_},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.f6_, h);
        SUPPORT_NAMES.put("search_legacy_fragment_integrated_search_old", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "search_fragment_search_intermediate",  // tagName
                new int[]{R.layout.f1q},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.f1q, h);
        SUPPORT_NAMES.put("search_fragment_search_intermediate", h);
        PreloadEngine.register(h);

        // The _opt variant of homepage_common_fragment_main_page, built with identical policy,
        // lifetime, thread mode and trailing value. Only its layout id and name differ, so callers
        // reach it solely through R.layout.cex or this exact string.
        h = new PreloadItemInfo(
                "homepage_common_fragment_main_page_opt",  // tagName
                new int[]{R.layout.cex},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cex, h);
        SUPPORT_NAMES.put("homepage_common_fragment_main_page_opt", h);
        PreloadEngine.register(h);

        // Paired with homepage_common_fragment_main_opt, which follows immediately. As with the
        // main_page pair above, the two are independent keys, and registerAll registers both
        // unconditionally.
        h = new PreloadItemInfo(
                "homepage_common_fragment_main",  // tagName
                new int[]{R.layout.ceu},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ceu, h);
        SUPPORT_NAMES.put("homepage_common_fragment_main", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "homepage_common_fragment_main_opt",  // tagName
                new int[]{R.layout.cev},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cev, h);
        SUPPORT_NAMES.put("homepage_common_fragment_main_opt", h);
        PreloadEngine.register(h);

        // The follow tab item and its _opt variant are two separate entries. A findByName on
        // either string returns only its own entry, never the other.
        h = new PreloadItemInfo(
                "homepage_common_view_main_tab_item_follow",  // tagName
                new int[]{R.layout.cf_},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cf_, h);
        SUPPORT_NAMES.put("homepage_common_view_main_tab_item_follow", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "homepage_common_view_main_tab_item_follow_opt",  // tagName
                new int[]{R.layout.cfa},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cfa, h);
        SUPPORT_NAMES.put("homepage_common_view_main_tab_item_follow_opt", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "nearby_tab_top_navigation_view",  // tagName
                new int[]{R.layout.dwo},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.dwo, h);
        SUPPORT_NAMES.put("nearby_tab_top_navigation_view", h);
        PreloadEngine.register(h);

        // common_feed_fragment_feed and its _opt variant sit next to each other here. Moving
        // either block elsewhere in the method changes only the order of PreloadEngine.register
        // calls; lookups do not depend on position.
        h = new PreloadItemInfo(
                "common_feed_fragment_feed",  // tagName
                new int[]{R.layout.b79},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b79, h);
        SUPPORT_NAMES.put("common_feed_fragment_feed", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_fragment_feed_opt",  // tagName
                new int[]{R.layout.b7c},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b7c, h);
        SUPPORT_NAMES.put("common_feed_fragment_feed_opt", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_item_feed",  // tagName
                new int[]{R.layout.b89},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b89, h);
        SUPPORT_NAMES.put("common_feed_item_feed", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_view_video_caution",  // tagName
                new int[]{R.layout.bc9},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bc9, h);
        SUPPORT_NAMES.put("common_feed_view_video_caution", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_layout_video_desc",  // tagName
                new int[]{R.layout.b_e},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b_e, h);
        SUPPORT_NAMES.put("common_feed_layout_video_desc", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_layout_translation_status",  // tagName
                new int[]{R.layout.b__},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b__, h);
        SUPPORT_NAMES.put("common_feed_layout_translation_status", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_layout_translation_controls",  // tagName
                new int[]{R.layout.b_9},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b_9, h);
        SUPPORT_NAMES.put("common_feed_layout_translation_controls", h);
        PreloadEngine.register(h);

        // Unlike its neighbours, this name has no common_feed prefix. Prefixes mean nothing to the
        // lookups; the key is just the full string given here.
        h = new PreloadItemInfo(
                "layout_video_multi_tag",  // tagName
                new int[]{R.layout.de6},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.de6, h);
        SUPPORT_NAMES.put("layout_video_multi_tag", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_layout_video_digg",  // tagName
                new int[]{R.layout.b_f},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b_f, h);
        SUPPORT_NAMES.put("common_feed_layout_video_digg", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_view_video_progress_bar",  // tagName
                new int[]{R.layout.bc_},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bc_, h);
        SUPPORT_NAMES.put("common_feed_view_video_progress_bar", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_layout_video_comment_count",  // tagName
                new int[]{R.layout.b_c},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b_c, h);
        SUPPORT_NAMES.put("common_feed_layout_video_comment_count", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_layout_video_share",  // tagName
                new int[]{R.layout.b_m},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b_m, h);
        SUPPORT_NAMES.put("common_feed_layout_video_share", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_layout_video_favorite",  // tagName
                new int[]{R.layout.b_i},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b_i, h);
        SUPPORT_NAMES.put("common_feed_layout_video_favorite", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_anti_addiction_toast",  // tagName
                new int[]{R.layout.b5n},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b5n, h);
        SUPPORT_NAMES.put("common_feed_anti_addiction_toast", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_anti_addiction_video",  // tagName
                new int[]{R.layout.b5o},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b5o, h);
        SUPPORT_NAMES.put("common_feed_anti_addiction_video", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_layout_feed_avatar",  // tagName
                new int[]{R.layout.b9c},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b9c, h);
        SUPPORT_NAMES.put("common_feed_layout_feed_avatar", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_playlist_bottom_bar",  // tagName
                new int[]{R.layout.bad},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bad, h);
        SUPPORT_NAMES.put("common_feed_playlist_bottom_bar", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_immersive_clear_mode_bottom_interact_area",  // tagName
                new int[]{R.layout.b7n},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b7n, h);
        SUPPORT_NAMES.put("common_feed_immersive_clear_mode_bottom_interact_area", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_layout_video_title",  // tagName
                new int[]{R.layout.b_q},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b_q, h);
        SUPPORT_NAMES.put("common_feed_layout_video_title", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_layout_video_title_music",  // tagName
                new int[]{R.layout.b_r},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b_r, h);
        SUPPORT_NAMES.put("common_feed_layout_video_title_music", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_layout_video_cover_music",  // tagName
                new int[]{R.layout.b_d},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b_d, h);
        SUPPORT_NAMES.put("common_feed_layout_video_cover_music", h);
        PreloadEngine.register(h);

        // Comment-area entries begin here. Each keeps the single-layout shape with a trailing
        // value of 1, so findById on any of their ids returns an entry built exactly like its
        // neighbours, apart from id and name.
        h = new PreloadItemInfo(
                "aweme_comment_top_bar_activity",  // tagName
                new int[]{R.layout.a28},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a28, h);
        SUPPORT_NAMES.put("aweme_comment_top_bar_activity", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "ttba_comment_anchor",  // tagName
                new int[]{R.layout.fww},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fww, h);
        SUPPORT_NAMES.put("ttba_comment_anchor", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "comment_common_top_bar",  // tagName
                new int[]{R.layout.ae5},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ae5, h);
        SUPPORT_NAMES.put("comment_common_top_bar", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "ecommerce_search_comment_header_layout",  // tagName
                new int[]{R.layout.bra},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bra, h);
        SUPPORT_NAMES.put("ecommerce_search_comment_header_layout", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "commerce_comment_multi_anchor",  // tagName
                new int[]{R.layout.ain},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ain, h);
        SUPPORT_NAMES.put("commerce_comment_multi_anchor", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "commerce_comment_single_anchor",  // tagName
                new int[]{R.layout.ais},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ais, h);
        SUPPORT_NAMES.put("commerce_comment_single_anchor", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "commerce_comment_showcase_single_anchor",  // tagName
                new int[]{R.layout.air},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.air, h);
        SUPPORT_NAMES.put("commerce_comment_showcase_single_anchor", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "poi_layout_comment_anchor",  // tagName
                new int[]{R.layout.e76},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.e76, h);
        SUPPORT_NAMES.put("poi_layout_comment_anchor", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "comment_header_search_layout",  // tagName
                new int[]{R.layout.ae8},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ae8, h);
        SUPPORT_NAMES.put("comment_header_search_layout", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "ttcm_comment_anchor",  // tagName
                new int[]{R.layout.fwx},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fwx, h);
        SUPPORT_NAMES.put("ttcm_comment_anchor", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "tako_comment_header_layout",  // tagName
                new int[]{R.layout.fob},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fob, h);
        SUPPORT_NAMES.put("tako_comment_header_layout", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "comment_anchor_view",  // tagName
                new int[]{R.layout.ae1},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ae1, h);
        SUPPORT_NAMES.put("comment_anchor_view", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "aweme_comment_item_comment_new_style_for_reply",  // tagName
                new int[]{R.layout.a04},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a04, h);
        SUPPORT_NAMES.put("aweme_comment_item_comment_new_style_for_reply", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "aweme_comment_item_comment_reply",  // tagName
                new int[]{R.layout.a05},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a05, h);
        SUPPORT_NAMES.put("aweme_comment_item_comment_reply", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "aweme_comment_item_comment_reply_button",  // tagName
                new int[]{R.layout.a06},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a06, h);
        SUPPORT_NAMES.put("aweme_comment_item_comment_reply_button", h);
        PreloadEngine.register(h);

        // Seven inner push entries follow in a row: the layout, the view, five popup window
        // templates and a follow button. Each has its own id and name, so all of them can be
        // looked up independently.
        h = new PreloadItemInfo(
                "inner_push_layout",  // tagName
                new int[]{R.layout.cwl},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cwl, h);
        SUPPORT_NAMES.put("inner_push_layout", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "inner_push_view",  // tagName
                new int[]{R.layout.cwr},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cwr, h);
        SUPPORT_NAMES.put("inner_push_view", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "inner_push_popup_window_template_left",  // tagName
                new int[]{R.layout.cwn},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cwn, h);
        SUPPORT_NAMES.put("inner_push_popup_window_template_left", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "inner_push_popup_window_template_middle",  // tagName
                new int[]{R.layout.cwo},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cwo, h);
        SUPPORT_NAMES.put("inner_push_popup_window_template_middle", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "inner_push_popup_window_template_right",  // tagName
                new int[]{R.layout.cwp},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cwp, h);
        SUPPORT_NAMES.put("inner_push_popup_window_template_right", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "inner_push_popup_window_template_bottom",  // tagName
                new int[]{R.layout.cwm},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cwm, h);
        SUPPORT_NAMES.put("inner_push_popup_window_template_bottom", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "inner_push_popup_window_template_top",  // tagName
                new int[]{R.layout.cwq},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cwq, h);
        SUPPORT_NAMES.put("inner_push_popup_window_template_top", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "inner_push_follow_button",  // tagName
                new int[]{R.layout.cwk},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cwk, h);
        SUPPORT_NAMES.put("inner_push_follow_button", h);
        PreloadEngine.register(h);

        // The detail page entries start here. detail_feed_fragment_detail_page has an _opt
        // counterpart much further down, built the same way under R.layout.bm7.
        h = new PreloadItemInfo(
                "detail_feed_activity_video_detail",  // tagName
                new int[]{R.layout.blf},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.blf, h);
        SUPPORT_NAMES.put("detail_feed_activity_video_detail", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "detail_feed_fragment_detail_page",  // tagName
                new int[]{R.layout.bm6},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bm6, h);
        SUPPORT_NAMES.put("detail_feed_fragment_detail_page", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "aweme_comment_fragment_input_detail_refactor",  // tagName
                new int[]{R.layout.zd},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.zd, h);
        SUPPORT_NAMES.put("aweme_comment_fragment_input_detail_refactor", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "aweme_comment_im_emoji_panel_v2",  // tagName
                new int[]{R.layout.zx},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.zx, h);
        SUPPORT_NAMES.put("aweme_comment_im_emoji_panel_v2", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "aweme_comment_horizontal_emoji_mini_panel",  // tagName
                new int[]{R.layout.zv},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.zv, h);
        SUPPORT_NAMES.put("aweme_comment_horizontal_emoji_mini_panel", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "aweme_comment_keyboard_fragment_v2",  // tagName
                new int[]{R.layout.a0j},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a0j, h);
        SUPPORT_NAMES.put("aweme_comment_keyboard_fragment_v2", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "aweme_comment_refactor_keyboard_panel",  // tagName
                new int[]{R.layout.a1k},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a1k, h);
        SUPPORT_NAMES.put("aweme_comment_refactor_keyboard_panel", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "aweme_comment_keyboard_input_panel_v2",  // tagName
                new int[]{R.layout.a0l},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a0l, h);
        SUPPORT_NAMES.put("aweme_comment_keyboard_input_panel_v2", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "aweme_comment_keyboard_multi_panel_v2",  // tagName
                new int[]{R.layout.a0m},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a0m, h);
        SUPPORT_NAMES.put("aweme_comment_keyboard_multi_panel_v2", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "detail_feed_insights_bottom",  // tagName
                new int[]{R.layout.bm9},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bm9, h);
        SUPPORT_NAMES.put("detail_feed_insights_bottom", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "profile_fragment_user_mt",  // tagName
                new int[]{R.layout.ei1},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ei1, h);
        SUPPORT_NAMES.put("profile_fragment_user_mt", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "detail_feed_video_seek_bar",  // tagName
                new int[]{R.layout.bmr},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bmr, h);
        SUPPORT_NAMES.put("detail_feed_video_seek_bar", h);
        PreloadEngine.register(h);

        // One of two entries in this table that pass 2 as the trailing argument; the other is
        // post_mode_feed_item_slide_photos_v2. All other arguments match the common pattern.
        h = new PreloadItemInfo(
                "profile_fragment_aweme_list_mus",  // tagName
                new int[]{R.layout.egw},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                2
        );
        SUPPORT_IDS.put(R.layout.egw, h);
        SUPPORT_NAMES.put("profile_fragment_aweme_list_mus", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "discovery_search_fragment_reduce_overdraw",  // tagName
                new int[]{R.layout.bo8},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bo8, h);
        SUPPORT_NAMES.put("discovery_search_fragment_reduce_overdraw", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "discovery_fragment_tab_reduce_overdraw",  // tagName
                new int[]{R.layout.bnx},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bnx, h);
        SUPPORT_NAMES.put("discovery_fragment_tab_reduce_overdraw", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "aweme_comment_fragment_input_comment",  // tagName
                new int[]{R.layout.zc},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.zc, h);
        SUPPORT_NAMES.put("aweme_comment_fragment_input_comment", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "layout_video_expose_sharer",  // tagName
                new int[]{R.layout.ddw},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ddw, h);
        SUPPORT_NAMES.put("layout_video_expose_sharer", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "mix_feed_mix_list_item",  // tagName
                new int[]{R.layout.ds1},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ds1, h);
        SUPPORT_NAMES.put("mix_feed_mix_list_item", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "mix_feed_fragment_mix_video_detail_page",  // tagName
                new int[]{R.layout.drw},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.drw, h);
        SUPPORT_NAMES.put("mix_feed_fragment_mix_video_detail_page", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "mix_feed_mix_detail_dialog_fragment",  // tagName
                new int[]{R.layout.drz},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.drz, h);
        SUPPORT_NAMES.put("mix_feed_mix_detail_dialog_fragment", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "profile_item_aweme",  // tagName
                new int[]{R.layout.eid},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.eid, h);
        SUPPORT_NAMES.put("profile_item_aweme", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "profile_item_aweme_mine",  // tagName
                new int[]{R.layout.eie},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.eie, h);
        SUPPORT_NAMES.put("profile_item_aweme_mine", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "detail_feed_bc_insights_bottom",  // tagName
                new int[]{R.layout.bll},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bll, h);
        SUPPORT_NAMES.put("detail_feed_bc_insights_bottom", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "homepage_common_ad_default_fullscreen_container",  // tagName
                new int[]{R.layout.ceo},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ceo, h);
        SUPPORT_NAMES.put("homepage_common_ad_default_fullscreen_container", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "homepage_common_compliance_toast_policy_notice_tmp_wrapper",  // tagName
                new int[]{R.layout.cep},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cep, h);
        SUPPORT_NAMES.put("homepage_common_compliance_toast_policy_notice_tmp_wrapper", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "homepage_common_view_main_tab_item_dot_stub",  // tagName
                new int[]{R.layout.cf9},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cf9, h);
        SUPPORT_NAMES.put("homepage_common_view_main_tab_item_dot_stub", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "view_line_progress_bar",  // tagName
                new int[]{R.layout.i5v},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.i5v, h);
        SUPPORT_NAMES.put("view_line_progress_bar", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "layout_mutual_relation_view",  // tagName
                new int[]{R.layout.daa},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.daa, h);
        SUPPORT_NAMES.put("layout_mutual_relation_view", h);
        PreloadEngine.register(h);

        // The _opt counterpart of detail_feed_fragment_detail_page. Although the two are
        // registered far apart, the maps have no notion of distance, and both lookups find it
        // directly.
        h = new PreloadItemInfo(
                "detail_feed_fragment_detail_page_opt",  // tagName
                new int[]{R.layout.bm7},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bm7, h);
        SUPPORT_NAMES.put("detail_feed_fragment_detail_page_opt", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_micro_app_card_view",  // tagName
                new int[]{R.layout.ba2},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ba2, h);
        SUPPORT_NAMES.put("common_feed_micro_app_card_view", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_swipe_up_strengthen_layout",  // tagName
                new int[]{R.layout.bbl},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bbl, h);
        SUPPORT_NAMES.put("common_feed_swipe_up_strengthen_layout", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "journey_activity",  // tagName
                new int[]{R.layout.d2a},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.d2a, h);
        SUPPORT_NAMES.put("journey_activity", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_view_video_quick_comment",  // tagName
                new int[]{R.layout.bca},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bca, h);
        SUPPORT_NAMES.put("common_feed_view_video_quick_comment", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_emoji_anim_layout",  // tagName
                new int[]{R.layout.b6u},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b6u, h);
        SUPPORT_NAMES.put("common_feed_emoji_anim_layout", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "upvote_layout_feed_white_bars_opt_v2",  // tagName
                new int[]{R.layout.i29},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.i29, h);
        SUPPORT_NAMES.put("upvote_layout_feed_white_bars_opt_v2", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "journey_view_newuser_journey_part1",  // tagName
                new int[]{R.layout.d2t},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.d2t, h);
        SUPPORT_NAMES.put("journey_view_newuser_journey_part1", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "journey_fragment_journey_welcomescreen",  // tagName
                new int[]{R.layout.d2g},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.d2g, h);
        SUPPORT_NAMES.put("journey_fragment_journey_welcomescreen", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "widget_welcome_video",  // tagName
                new int[]{R.layout.i8_},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.i8_, h);
        SUPPORT_NAMES.put("widget_welcome_video", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "journey_item_journey_interest_select",  // tagName
                new int[]{R.layout.d2q},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.d2q, h);
        SUPPORT_NAMES.put("journey_item_journey_interest_select", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "im_layout_choose_emoji_panelv2",  // tagName
                new int[]{R.layout.cql},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cql, h);
        SUPPORT_NAMES.put("im_layout_choose_emoji_panelv2", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "im_item_session_inbox_single_chat_cell",  // tagName
                new int[]{R.layout.cph},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cph, h);
        SUPPORT_NAMES.put("im_item_session_inbox_single_chat_cell", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "im_item_session_inbox_group_chat_cell",  // tagName
                new int[]{R.layout.cpd},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cpd, h);
        SUPPORT_NAMES.put("im_item_session_inbox_group_chat_cell", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "im_item_session_inbox_message_request_cell",  // tagName
                new int[]{R.layout.cpg},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cpg, h);
        SUPPORT_NAMES.put("im_item_session_inbox_message_request_cell", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "relation_usercard_title_item",  // tagName
                new int[]{R.layout.eqe},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.eqe, h);
        SUPPORT_NAMES.put("relation_usercard_title_item", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "relation_rec_user_card_rectangle",  // tagName
                new int[]{R.layout.epx},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.epx, h);
        SUPPORT_NAMES.put("relation_rec_user_card_rectangle", h);
        PreloadEngine.register(h);

        // The key is the exact string "relation_rec_user_card_sqaure". findByName matches it with
        // String.equals, so callers must use this spelling character for character, or they get
        // null.
        h = new PreloadItemInfo(
                "relation_rec_user_card_sqaure",  // tagName
                new int[]{R.layout.eq1},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.eq1, h);
        SUPPORT_NAMES.put("relation_rec_user_card_sqaure", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "relation_rec_user_card_rectangle_video",  // tagName
                new int[]{R.layout.epz},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.epz, h);
        SUPPORT_NAMES.put("relation_rec_user_card_rectangle_video", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "social_widget_permission_card_square",  // tagName
                new int[]{R.layout.fe9},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fe9, h);
        SUPPORT_NAMES.put("social_widget_permission_card_square", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "social_widget_permission_card_rectangle",  // tagName
                new int[]{R.layout.fe8},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fe8, h);
        SUPPORT_NAMES.put("social_widget_permission_card_rectangle", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "relation_user_card_list",  // tagName
                new int[]{R.layout.eq_},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.eq_, h);
        SUPPORT_NAMES.put("relation_user_card_list", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "relation_user_card_horizontal_list",  // tagName
                new int[]{R.layout.eq9},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.eq9, h);
        SUPPORT_NAMES.put("relation_user_card_horizontal_list", h);
        PreloadEngine.register(h);

        // The _side counterpart of awemenotice_mus_new_popview_notification, registered much
        // earlier with R.layout.a8u. Here the key is R.layout.a8v, so each layout id returns its
        // own entry.
        h = new PreloadItemInfo(
                "awemenotice_mus_new_popview_notification_side",  // tagName
                new int[]{R.layout.a8v},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a8v, h);
        SUPPORT_NAMES.put("awemenotice_mus_new_popview_notification_side", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "awemenotice_fragment_navigation_container",  // tagName
                new int[]{R.layout.a6a},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a6a, h);
        SUPPORT_NAMES.put("awemenotice_fragment_navigation_container", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "awemenotice_fragment_inbox_layout",  // tagName
                new int[]{R.layout.a64},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a64, h);
        SUPPORT_NAMES.put("awemenotice_fragment_inbox_layout", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "awemenotice_mus_item_notification_template",  // tagName
                new int[]{R.layout.a8j},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a8j, h);
        SUPPORT_NAMES.put("awemenotice_mus_item_notification_template", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "awemenotice_fragment_notification_v2",  // tagName
                new int[]{R.layout.a6b},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a6b, h);
        SUPPORT_NAMES.put("awemenotice_fragment_notification_v2", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "awemenotice_fragment_result_notification",  // tagName
                new int[]{R.layout.a6c},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a6c, h);
        SUPPORT_NAMES.put("awemenotice_fragment_result_notification", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "awemenotice_fragment_inbox_follower_v2_layout",  // tagName
                new int[]{R.layout.a63},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a63, h);
        SUPPORT_NAMES.put("awemenotice_fragment_inbox_follower_v2_layout", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "im_item_maf_chat_list",  // tagName
                new int[]{R.layout.cn8},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cn8, h);
        SUPPORT_NAMES.put("im_item_maf_chat_list", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "im_item_maf_chat_list_new",  // tagName
                new int[]{R.layout.cn9},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cn9, h);
        SUPPORT_NAMES.put("im_item_maf_chat_list_new", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "awemenotice_inbox_item_activity_entrance",  // tagName
                new int[]{R.layout.a72},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a72, h);
        SUPPORT_NAMES.put("awemenotice_inbox_item_activity_entrance", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "awemenotice_inbox_item_activity",  // tagName
                new int[]{R.layout.a71},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.a71, h);
        SUPPORT_NAMES.put("awemenotice_inbox_item_activity", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "im_layout_mention_panel",  // tagName
                new int[]{R.layout.crm},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.crm, h);
        SUPPORT_NAMES.put("im_layout_mention_panel", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "friends_tab_top_dot",  // tagName
                new int[]{R.layout.cc7},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cc7, h);
        SUPPORT_NAMES.put("friends_tab_top_dot", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "social_second_tab_layout_container_fragment",  // tagName
                new int[]{R.layout.fe2},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fe2, h);
        SUPPORT_NAMES.put("social_second_tab_layout_container_fragment", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "friends_tab_social_friends_tab_fragment_layout",  // tagName
                new int[]{R.layout.cc6},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cc6, h);
        SUPPORT_NAMES.put("friends_tab_social_friends_tab_fragment_layout", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "social_second_tab_top_dot",  // tagName
                new int[]{R.layout.fe5},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fe5, h);
        SUPPORT_NAMES.put("social_second_tab_top_dot", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "follow_feed_item_feed_follow",  // tagName
                new int[]{R.layout.c9j},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.c9j, h);
        SUPPORT_NAMES.put("follow_feed_item_feed_follow", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "friends_tab_go_to_friends_guide",  // tagName
                new int[]{R.layout.cc2},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.cc2, h);
        SUPPORT_NAMES.put("friends_tab_go_to_friends_guide", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "detail_feed_story_detail_page",  // tagName
                new int[]{R.layout.bmm},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bmm, h);
        SUPPORT_NAMES.put("detail_feed_story_detail_page", h);
        PreloadEngine.register(h);

        // Paired with detail_feed_story_detail_page just above. The _new name and R.layout.bmn
        // make a separate entry, so both layouts remain findable.
        h = new PreloadItemInfo(
                "detail_feed_story_detail_page_new",  // tagName
                new int[]{R.layout.bmn},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bmn, h);
        SUPPORT_NAMES.put("detail_feed_story_detail_page_new", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "detail_feed_story_normal_creator_bottom",  // tagName
                new int[]{R.layout.bmo},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bmo, h);
        SUPPORT_NAMES.put("detail_feed_story_normal_creator_bottom", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_feed_list_player_view",  // tagName
                new int[]{R.layout.fhd},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fhd, h);
        SUPPORT_NAMES.put("story_layout_feed_list_player_view", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_item_immersive_collection",  // tagName
                new int[]{R.layout.fgt},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fgt, h);
        SUPPORT_NAMES.put("story_item_immersive_collection", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_uploading_progress_bar",  // tagName
                new int[]{R.layout.fjg},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fjg, h);
        SUPPORT_NAMES.put("story_uploading_progress_bar", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_item_video",  // tagName
                new int[]{R.layout.fh3},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fh3, h);
        SUPPORT_NAMES.put("story_item_video", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "common_feed_social_detail_transition_snapshot",  // tagName
                new int[]{R.layout.bb9},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bb9, h);
        SUPPORT_NAMES.put("common_feed_social_detail_transition_snapshot", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_item_invisible_video",  // tagName
                new int[]{R.layout.fgx},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fgx, h);
        SUPPORT_NAMES.put("story_item_invisible_video", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_fragment_archive",  // tagName
                new int[]{R.layout.fgf},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fgf, h);
        SUPPORT_NAMES.put("story_fragment_archive", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_assem_story_arch_list",  // tagName
                new int[]{R.layout.fgb},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fgb, h);
        SUPPORT_NAMES.put("story_assem_story_arch_list", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_story_arch_list_cell",  // tagName
                new int[]{R.layout.fic},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fic, h);
        SUPPORT_NAMES.put("story_layout_story_arch_list_cell", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_arch_guide",  // tagName
                new int[]{R.layout.fh9},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fh9, h);
        SUPPORT_NAMES.put("story_layout_arch_guide", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_item_photo",  // tagName
                new int[]{R.layout.fh0},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fh0, h);
        SUPPORT_NAMES.put("story_item_photo", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_item_note",  // tagName
                new int[]{R.layout.fgz},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fgz, h);
        SUPPORT_NAMES.put("story_item_note", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_item_immersive_guide_upload_card",  // tagName
                new int[]{R.layout.fgu},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fgu, h);
        SUPPORT_NAMES.put("story_item_immersive_guide_upload_card", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_note_view",  // tagName
                new int[]{R.layout.fi2},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fi2, h);
        SUPPORT_NAMES.put("story_layout_note_view", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_photo_view",  // tagName
                new int[]{R.layout.fi5},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fi5, h);
        SUPPORT_NAMES.put("story_layout_photo_view", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_ab_roll_view",  // tagName
                new int[]{R.layout.fh8},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fh8, h);
        SUPPORT_NAMES.put("story_layout_ab_roll_view", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_immersive_user_feed",  // tagName
                new int[]{R.layout.fhz},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fhz, h);
        SUPPORT_NAMES.put("story_layout_immersive_user_feed", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "feed_skylight_container_layout",  // tagName
                new int[]{R.layout.c8w},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.c8w, h);
        SUPPORT_NAMES.put("feed_skylight_container_layout", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_guide_card_video",  // tagName
                new int[]{R.layout.fhh},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fhh, h);
        SUPPORT_NAMES.put("story_layout_guide_card_video", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_guide_card_photo",  // tagName
                new int[]{R.layout.fhe},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fhe, h);
        SUPPORT_NAMES.put("story_layout_guide_card_photo", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_guide_card_single_avatar",  // tagName
                new int[]{R.layout.fhf},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fhf, h);
        SUPPORT_NAMES.put("story_layout_guide_card_single_avatar", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_guide_card_thought",  // tagName
                new int[]{R.layout.fhg},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fhg, h);
        SUPPORT_NAMES.put("story_layout_guide_card_thought", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_highlights_cover",  // tagName
                new int[]{R.layout.fhp},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fhp, h);
        SUPPORT_NAMES.put("story_layout_highlights_cover", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_user_avatar",  // tagName
                new int[]{R.layout.fih},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fih, h);
        SUPPORT_NAMES.put("story_layout_user_avatar", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_music_cover",  // tagName
                new int[]{R.layout.fir},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fir, h);
        SUPPORT_NAMES.put("story_music_cover", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_camera_entrance",  // tagName
                new int[]{R.layout.fhb},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fhb, h);
        SUPPORT_NAMES.put("story_layout_camera_entrance", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_immersive_quit",  // tagName
                new int[]{R.layout.fhw},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fhw, h);
        SUPPORT_NAMES.put("story_layout_immersive_quit", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_loading",  // tagName
                new int[]{R.layout.fi1},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fi1, h);
        SUPPORT_NAMES.put("story_layout_loading", h);
        PreloadEngine.register(h);

        // A common_feed name in the middle of the story entries. Grouping here has no effect on
        // lookups; only the id and the name passed to put matter.
        h = new PreloadItemInfo(
                "common_feed_layout_add_to_story_button_immersive_feed",  // tagName
                new int[]{R.layout.b94},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b94, h);
        SUPPORT_NAMES.put("common_feed_layout_add_to_story_button_immersive_feed", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_self_bottom_bar",  // tagName
                new int[]{R.layout.fi9},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fi9, h);
        SUPPORT_NAMES.put("story_layout_self_bottom_bar", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_over_length_sliding_progress_bar",  // tagName
                new int[]{R.layout.fi4},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fi4, h);
        SUPPORT_NAMES.put("story_layout_over_length_sliding_progress_bar", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_standard_button",  // tagName
                new int[]{R.layout.fia},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fia, h);
        SUPPORT_NAMES.put("story_layout_standard_button", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_ad_setting",  // tagName
                new int[]{R.layout.ffu},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ffu, h);
        SUPPORT_NAMES.put("story_ad_setting", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_aigc_label",  // tagName
                new int[]{R.layout.ffw},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ffw, h);
        SUPPORT_NAMES.put("story_aigc_label", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_ab_roll_button",  // tagName
                new int[]{R.layout.ffs},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ffs, h);
        SUPPORT_NAMES.put("story_ab_roll_button", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_two_btn_bottom",  // tagName
                new int[]{R.layout.fie},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fie, h);
        SUPPORT_NAMES.put("story_layout_two_btn_bottom", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_ai_theater_bottom_button",  // tagName
                new int[]{R.layout.ffv},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ffv, h);
        SUPPORT_NAMES.put("story_ai_theater_bottom_button", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_highlights_theme_tag",  // tagName
                new int[]{R.layout.fgp},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fgp, h);
        SUPPORT_NAMES.put("story_highlights_theme_tag", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_use_sound_component",  // tagName
                new int[]{R.layout.fig},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fig, h);
        SUPPORT_NAMES.put("story_layout_use_sound_component", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_viewer_entrance",  // tagName
                new int[]{R.layout.fil},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fil, h);
        SUPPORT_NAMES.put("story_layout_viewer_entrance", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_share",  // tagName
                new int[]{R.layout.fi_},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fi_, h);
        SUPPORT_NAMES.put("story_layout_share", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_other_bottom_bar",  // tagName
                new int[]{R.layout.fi3},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fi3, h);
        SUPPORT_NAMES.put("story_layout_other_bottom_bar", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_ab_roll_try_it_view",  // tagName
                new int[]{R.layout.fh7},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fh7, h);
        SUPPORT_NAMES.put("story_layout_ab_roll_try_it_view", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_audience_tag_view",  // tagName
                new int[]{R.layout.fh_},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fh_, h);
        SUPPORT_NAMES.put("story_layout_audience_tag_view", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_external_link_view",  // tagName
                new int[]{R.layout.fhc},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fhc, h);
        SUPPORT_NAMES.put("story_layout_external_link_view", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_secret_reply_tag_view",  // tagName
                new int[]{R.layout.fi8},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fi8, h);
        SUPPORT_NAMES.put("story_layout_secret_reply_tag_view", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_highlights",  // tagName
                new int[]{R.layout.fho},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fho, h);
        SUPPORT_NAMES.put("story_layout_highlights", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_highlights_share",  // tagName
                new int[]{R.layout.fhr},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fhr, h);
        SUPPORT_NAMES.put("story_layout_highlights_share", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_highlights_overlay",  // tagName
                new int[]{R.layout.fhq},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fhq, h);
        SUPPORT_NAMES.put("story_layout_highlights_overlay", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_live_photo_label",  // tagName
                new int[]{R.layout.fi0},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fi0, h);
        SUPPORT_NAMES.put("story_layout_live_photo_label", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_relation_label_info",  // tagName
                new int[]{R.layout.fj1},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fj1, h);
        SUPPORT_NAMES.put("story_relation_label_info", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_video_digg",  // tagName
                new int[]{R.layout.fjh},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fjh, h);
        SUPPORT_NAMES.put("story_video_digg", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_video_dislike",  // tagName
                new int[]{R.layout.fji},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fji, h);
        SUPPORT_NAMES.put("story_video_dislike", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_video_follow",  // tagName
                new int[]{R.layout.fjk},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fjk, h);
        SUPPORT_NAMES.put("story_video_follow", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_video_dislike_undo_toast",  // tagName
                new int[]{R.layout.fjj},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fjj, h);
        SUPPORT_NAMES.put("story_video_dislike_undo_toast", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_unfollow_other_bottom_bar",  // tagName
                new int[]{R.layout.fif},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fif, h);
        SUPPORT_NAMES.put("story_layout_unfollow_other_bottom_bar", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_quick_dm_bottom_bar_dark_mode",  // tagName
                new int[]{R.layout.fj0},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fj0, h);
        SUPPORT_NAMES.put("story_quick_dm_bottom_bar_dark_mode", h);
        PreloadEngine.register(h);

        // Another common_feed entry placed among story entries. It follows the standard pattern,
        // so findByName("common_feed_layout_prohibited_tip") returns the entry keyed by
        // R.layout.b9q in SUPPORT_IDS.
        h = new PreloadItemInfo(
                "common_feed_layout_prohibited_tip",  // tagName
                new int[]{R.layout.b9q},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.b9q, h);
        SUPPORT_NAMES.put("common_feed_layout_prohibited_tip", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_immersive_bottom_info",  // tagName
                new int[]{R.layout.fht},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fht, h);
        SUPPORT_NAMES.put("story_layout_immersive_bottom_info", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_immersive_feed_highlights_anchor",  // tagName
                new int[]{R.layout.fgq},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fgq, h);
        SUPPORT_NAMES.put("story_immersive_feed_highlights_anchor", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_immersive_relation_button",  // tagName
                new int[]{R.layout.fhx},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fhx, h);
        SUPPORT_NAMES.put("story_layout_immersive_relation_button", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_reveal_tag",  // tagName
                new int[]{R.layout.fj3},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fj3, h);
        SUPPORT_NAMES.put("story_reveal_tag", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_layout_reveal_opt_out",  // tagName
                new int[]{R.layout.fi6},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fi6, h);
        SUPPORT_NAMES.put("story_layout_reveal_opt_out", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "story_reveal_unlock_button",  // tagName
                new int[]{R.layout.fj4},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fj4, h);
        SUPPORT_NAMES.put("story_reveal_unlock_button", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "post_mode_feed_item_slide_photos_in_collection",  // tagName
                new int[]{R.layout.edh},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.edh, h);
        SUPPORT_NAMES.put("post_mode_feed_item_slide_photos_in_collection", h);
        PreloadEngine.register(h);

        // upvote_layout_reposted_list_item and its _v2 variant use the neighbouring ids
        // R.layout.i2d and R.layout.i2e. Each id maps to its own entry.
        h = new PreloadItemInfo(
                "upvote_layout_reposted_list_item",  // tagName
                new int[]{R.layout.i2d},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.i2d, h);
        SUPPORT_NAMES.put("upvote_layout_reposted_list_item", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "upvote_layout_reposted_list_item_v2",  // tagName
                new int[]{R.layout.i2e},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.i2e, h);
        SUPPORT_NAMES.put("upvote_layout_reposted_list_item_v2", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "upvote_view_white_bar_guide_v2",  // tagName
                new int[]{R.layout.i2r},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.i2r, h);
        SUPPORT_NAMES.put("upvote_view_white_bar_guide_v2", h);
        PreloadEngine.register(h);

        // The last single-layout entry before the two multi-layout ones. Up to here, every
        // PreloadItemInfo is stored under exactly one id and one name.
        h = new PreloadItemInfo(
                "common_feed_tns_common_layout",  // tagName
                new int[]{R.layout.bby},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bby, h);
        SUPPORT_NAMES.put("common_feed_tns_common_layout", h);
        PreloadEngine.register(h);

        // One entry covering several layouts, each registered under its own id and name.
        h = new PreloadItemInfo(
                "ad_web_nav_bar_start_view",  // tagName
                new int[]{R.layout.iz, R.layout.iy, R.layout.feh},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        // Three ids and three names point at one object, and PreloadEngine.register below runs
        // once for the whole group, not once per layout. Only the first name is passed to the
        // constructor; "ad_web_nav_bar_end_view" and "spark_api_web_nav_bar" exist only as map
        // keys. Adding a layout to this group means extending the int array and adding a matching
        // pair of puts here.
        SUPPORT_IDS.put(R.layout.iz, h);
        SUPPORT_NAMES.put("ad_web_nav_bar_start_view", h);
        SUPPORT_IDS.put(R.layout.iy, h);
        SUPPORT_NAMES.put("ad_web_nav_bar_end_view", h);
        SUPPORT_IDS.put(R.layout.feh, h);
        SUPPORT_NAMES.put("spark_api_web_nav_bar", h);
        PreloadEngine.register(h);

        // Five layouts share this one entry. The array order matches the order of the puts below,
        // although the maps do not rely on that order. findById on any of R.layout.b5j, b5v, e8k,
        // ahm or ahn returns this single object.
        h = new PreloadItemInfo(
                "common_feed_anchor_multi_anchor",  // tagName
                new int[]{R.layout.b5j, R.layout.b5v, R.layout.e8k, R.layout.ahm, R.layout.ahn},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        // Only "common_feed_anchor_multi_anchor" matches the constructor's tagName. The four other
        // names resolve to the same object but are not recorded in it as its tag name.
        SUPPORT_IDS.put(R.layout.b5j, h);
        SUPPORT_NAMES.put("common_feed_anchor_multi_anchor", h);
        SUPPORT_IDS.put(R.layout.b5v, h);
        SUPPORT_NAMES.put("common_feed_capcut_anchor", h);
        SUPPORT_IDS.put(R.layout.e8k, h);
        SUPPORT_NAMES.put("poi_layout_feed_anchor", h);
        SUPPORT_IDS.put(R.layout.ahm, h);
        SUPPORT_NAMES.put("commerce_anchor_animation_v1_view", h);
        SUPPORT_IDS.put(R.layout.ahn, h);
        SUPPORT_NAMES.put("commerce_anchor_animation_v2_view", h);
        PreloadEngine.register(h);

        // After the multi-layout entries, the table returns to the one-id, one-name shape until
        // its end.
        h = new PreloadItemInfo(
                "creator_monetization_auto_play_next",  // tagName
                new int[]{R.layout.bhj},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.bhj, h);
        SUPPORT_NAMES.put("creator_monetization_auto_play_next", h);
        PreloadEngine.register(h);

        // The second entry passing 2 as the trailing argument. Its sibling
        // post_mode_feed_item_slide_photos_in_collection, registered earlier with R.layout.edh,
        // passes 1.
        h = new PreloadItemInfo(
                "post_mode_feed_item_slide_photos_v2",  // tagName
                new int[]{R.layout.edi},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                2
        );
        SUPPORT_IDS.put(R.layout.edi, h);
        SUPPORT_NAMES.put("post_mode_feed_item_slide_photos_v2", h);
        PreloadEngine.register(h);

        // The explore entries begin here. Two of them, explore_item and
        // explore_recommend_topic_inner_item, pass 3 where the rest pass 1.
        h = new PreloadItemInfo(
                "explore_fragment",  // tagName
                new int[]{R.layout.c6z},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.c6z, h);
        SUPPORT_NAMES.put("explore_fragment", h);
        PreloadEngine.register(h);

        // Trailing argument 3, the same value as music_dsp_api_view_audio_view_new near the top.
        // For example, findByName("explore_item") returns this object, keyed by R.layout.c70 in
        // SUPPORT_IDS.
        h = new PreloadItemInfo(
                "explore_item",  // tagName
                new int[]{R.layout.c70},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                3
        );
        SUPPORT_IDS.put(R.layout.c70, h);
        SUPPORT_NAMES.put("explore_item", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "explore_recommend_topic_item",  // tagName
                new int[]{R.layout.c7b},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.c7b, h);
        SUPPORT_NAMES.put("explore_recommend_topic_item", h);
        PreloadEngine.register(h);

        // Also passes 3. This makes it the third entry in this table with that value.
        h = new PreloadItemInfo(
                "explore_recommend_topic_inner_item",  // tagName
                new int[]{R.layout.c7a},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                3
        );
        SUPPORT_IDS.put(R.layout.c7a, h);
        SUPPORT_NAMES.put("explore_recommend_topic_inner_item", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "explore_topic_fragment",  // tagName
                new int[]{R.layout.c7g},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.c7g, h);
        SUPPORT_NAMES.put("explore_topic_fragment", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "explore_recommend_topic_fragment",  // tagName
                new int[]{R.layout.c7_},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.c7_, h);
        SUPPORT_NAMES.put("explore_recommend_topic_fragment", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "explore_list_footer_loading",  // tagName
                new int[]{R.layout.c77},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.c77, h);
        SUPPORT_NAMES.put("explore_list_footer_loading", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "explore_item_dm_group",  // tagName
                new int[]{R.layout.c71},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.c71, h);
        SUPPORT_NAMES.put("explore_item_dm_group", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "explore_text_2_image_bar",  // tagName
                new int[]{R.layout.c7e},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.c7e, h);
        SUPPORT_NAMES.put("explore_text_2_image_bar", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "profile_fragment_optimize_my_mt",  // tagName
                new int[]{R.layout.ehe},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ehe, h);
        SUPPORT_NAMES.put("profile_fragment_optimize_my_mt", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "profile_fragment_optimize_my_mt_v2",  // tagName
                new int[]{R.layout.ehf},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.ehf, h);
        SUPPORT_NAMES.put("profile_fragment_optimize_my_mt_v2", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "profile_platform_fragment_my_mt",  // tagName
                new int[]{R.layout.em3},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.em3, h);
        SUPPORT_NAMES.put("profile_platform_fragment_my_mt", h);
        PreloadEngine.register(h);

        // The tablet variant sits beside the phone one as a separate entry. registerAll checks
        // nothing but config, so both are registered on every device.
        h = new PreloadItemInfo(
                "profile_platform_fragment_my_mt_tablet",  // tagName
                new int[]{R.layout.em4},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.em4, h);
        SUPPORT_NAMES.put("profile_platform_fragment_my_mt_tablet", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "profile_avatar_layout_fixed_location",  // tagName
                new int[]{R.layout.efz},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.efz, h);
        SUPPORT_NAMES.put("profile_avatar_layout_fixed_location", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "profile_avatar_layout_new",  // tagName
                new int[]{R.layout.eg0},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.eg0, h);
        SUPPORT_NAMES.put("profile_avatar_layout_new", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "profile_view_tab_profile_alert_badge_image",  // tagName
                new int[]{R.layout.eo3},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.eo3, h);
        SUPPORT_NAMES.put("profile_view_tab_profile_alert_badge_image", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "profile_view_tab_profile_image",  // tagName
                new int[]{R.layout.eo4},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.eo4, h);
        SUPPORT_NAMES.put("profile_view_tab_profile_image", h);
        PreloadEngine.register(h);

        h = new PreloadItemInfo(
                "profile_view_tab_additional_support_layout",  // tagName
                new int[]{R.layout.eo1},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.eo1, h);
        SUPPORT_NAMES.put("profile_view_tab_additional_support_layout", h);
        PreloadEngine.register(h);

        // The last entry. Anything added after it still sits behind the early config check, which
        // runs before any entry is built.
        h = new PreloadItemInfo(
                "story_item_immersive_reveal_promo_card",  // tagName
                new int[]{R.layout.fgv},
                PreloadPolicy.AT_ONCE,
                CacheLifetime.INFINITE,
                ThreadMode.MUTIPLE,
                PageLayoutPrefetcher.config.getThemeResId(),
                1
        );
        SUPPORT_IDS.put(R.layout.fgv, h);
        SUPPORT_NAMES.put("story_item_immersive_reveal_promo_card", h);
        PreloadEngine.register(h);
    }

    static {
        // Both maps must exist before registerAll runs, because registerAll writes into them.
        // Statements in a static block run in textual order, so these two assignments must stay
        // above the call.
        SUPPORT_IDS = new SparseArray<>();
        SUPPORT_NAMES = new HashMap<>();

        // Runs registration during class initialization, which Java performs the first time the
        // class's static methods or non-constant static fields are used, for example on the first
        // findById call. If PageLayoutPrefetcher.config is still null at that moment, the tables
        // stay empty.
        registerAll();
    }
}
