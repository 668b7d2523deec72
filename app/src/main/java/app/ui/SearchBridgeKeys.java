/*
 * Groups fixed string names into sets: bridge data keys, search journey log parameters, public
 * event names, and several small sets for the parameter-change event, the video list, the list
 * plus session pair, and the double-column container height. Each set is a final instance field,
 * so it is built whenever an instance of a concrete subclass is constructed rather than shared
 * through a static. Callers only read these sets and check them by name.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;
import kotlin.collections.ArraysKt;

/**
 * The class has no abstract methods, so subclasses only inherit the sets. Strings listed twice in
 * allowedKeys, such as stageTimings and network_error_code, appear once in the resulting set. The
 * same key may sit in several sets, as aweme_list does.
 */
public abstract class SearchBridgeKeys {
    /**
     * Compile-time constant zero; nothing in this class reads it.
     */
    public static final int DEFAULT_FLAG = 0;

    // data keys
    public final Set<String> allowedKeys = ArraysKt.toSet(new String[] {
            "fileSize",
            "channelSize",
            "location",
            "current_location_status",
            "is_non_personalized_search",
            "is_hide_engagement_data",
            "network_error_code",
            "requestInfo",
            "aweme_list",
            "aweme_multi_tab_list",
            "ai_hotspot_canvas",
            "sessionid",
            "isRealRender",
            "isReload",
            "lynxRealLoadUpdateTime",
            "stageTimings",
            "sharedVMKey",
            "encrypt_location",
            "decrypted_lat",
            "decrypted_lng",
            "isSparkLite",
            "stageTimings",
            "network_error_code",
            "searchTime",
            "searchContext",
            "lastSearchId",
            "sugGenerateType",
            "personalContextInfo",
            "searchKeyword",
            "pageContextHashCode",
            "tab_map",
            "activityBgColor",
            "origin_type",
            "originType",
            "tokenType",
            "isVertical",
            "search_has_correct",
            "search_background_strategy",
            "is_page",
            "shouldHideSeeMore"
    });

    // 搜索journey 日志参数
    public final Set<String>  searchLogKeys = ArraysKt.toSet(new String[] {
            "lastFromGroupId",
            "searchEntrance",
            "searchId",
            "preSearchId",
            "searchType",
            "enterFrom",
            "enterMethod",
            "searchSessionId",
            "endToEndSearchSessionId",
            "switchTabType",
            "keyword",
            "searchKeyword",
            "rank",
            "logPb",
            "docId",
            "isPreload",
            "hitPreload",
            "lynxBindTime",
            "is_first_screen",
            "top_bar_type",
            "top_bar_id",
            "extraNativeLogParams",
            "start_search",
            "enter_method",
            "enter_from_channel"
    });


    /**
     * Collections.singleton gives an immutable one-element set, so add or remove throws
     * UnsupportedOperationException; the same holds for awemeListKeys and columnHeightKeys.
     */
    public final Set<String> paramChangeEvents = Collections.singleton(
            "changeSearchParams"
    );

    /**
     * Holds only the list key, while listSessionKeys below also holds the session key; membership
     * in one set does not imply membership in the other.
     */
    public final Set<String> awemeListKeys = Collections.singleton(
            "aweme_list"
    );

    /**
     * Built with toSet like the larger groups, so both strings are kept and order of listing does
     * not affect membership checks.
     */
    public final Set<String> listSessionKeys = ArraysKt.toSet(new String[]{
            "aweme_list",
            "sessionid"
    });

    // event names
    public final Set<String> publicEvents = ArraysKt.toSet(new String[]{
            "visibilityChange",
            "keyboardChange",
            "pageScroll",
            "cardShow",
            "changeFollowState",
            "changeBlockState",
            "showNetworkErrorPage",
            "networkStateDidChange",
            "onPhotoDiggUpdated",
            "exitFromPhotoFlow",
            "syncLoadMoreDataFromNative",
    });

    /**
     * Single-key set for the double-column container height value.
     */
    public final Set<String> columnHeightKeys = Collections.singleton(
            "double_column_container_height"
    );
}
