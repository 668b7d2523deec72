/*
 * Declares the fixed counter keys that LsFeedCardSignalManager reads and writes, each created once
 * when the class initialises. Each key carries its name, two scoping flags that buildKey uses to
 * add card and sub-card parts, and a storage type choosing memoryCounters or the Keva repository.
 */
package app.ui;

public final class FeedCardCounterKeys {
    public static final CounterKey cardShowCount;
    public static final CounterKey cardClickCount;
    public static final CounterKey photoBrowsingCount;
    public static final CounterKey livestreamBrowsingCount;
    public static final CounterKey localServicePhotoBrowsingCount;
    public static final CounterKey staytime;
    public static final CounterKey cardNotDisplayRequestItemCount;
    public static final CounterKey cardLastShowTime;
    public static final CounterKey coldstartIn24hCount;
    public static final CounterKey photoBrowserCountFromLastCardShow;
    public static final CounterKey lastShowTime;
    public static final CounterKey notDisplayRequestItemCount;
    public static final CounterKey lastClickTime;
    public static final CounterKey clickCount;

    static {
        // Keys from here through staytime are memory-backed, so their counts live only in the
        // static map for the life of the process.
        StorageType storage = StorageType.MEMORY;
        cardShowCount = new CounterKey("feed_ls_session_card_show_count", true, false, storage);
        cardClickCount = new CounterKey("feed_ls_session_card_click_count", true, false, storage);
        photoBrowsingCount = new CounterKey("feed_ls_session_photo_browsing_count", false, false, storage);
        livestreamBrowsingCount = new CounterKey("feed_ls_session_livestream_browsing_count", false, false, storage);
        localServicePhotoBrowsingCount = new CounterKey("feed_ls_session_local_service_photo_browsing_count", false, false, storage);
        staytime = new CounterKey("feed_ls_session_staytime", false, false, storage);
        // The keys below are read and written through the manager's ls_feed_card_signal Keva
        // repository.
        StorageType disk = StorageType.DISK;
        cardNotDisplayRequestItemCount = new CounterKey("feed_ls_card_not_display_request_item_count", true, false, disk);
        cardLastShowTime = new CounterKey("feed_ls_card_last_show_time", true, false, disk);
        // These four keys set both flags; buildStatsJson reads them once per sub-card type, so
        // their stored keys include the card and sub-card type.
        lastShowTime = new CounterKey("last_show_time", true, true, disk);
        notDisplayRequestItemCount = new CounterKey("not_display_request_item_count", true, true, disk);
        lastClickTime = new CounterKey("last_click_time", true, true, disk);
        clickCount = new CounterKey("click_count", true, true, disk);
        // recordColdStartTime stores its list directly under this key's name, not through
        // buildKey, so that value carries no user id.
        coldstartIn24hCount = new CounterKey("feed_ls_coldstart_in_24h_count", false, false, disk);
        photoBrowserCountFromLastCardShow = new CounterKey("feed_ls_photo_brower_count_from_last_card_show_count", false, false, disk);
    }
}
