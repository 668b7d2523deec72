/*
 * Keeps one lazily created slot per ad placement (profile feed, mid roll, home series, soft ads,
 * ROI) plus a map of inner series slots. It routes ad lists and feed items to the slot named by a
 * key string. getAdGap compares slot positions with the session positions in
 * AdSessionPositionHelper, and resetAll resets every slot. Each slot is created by its factory on
 * first access.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.data.utils.AdSessionPositionHelper;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AdSlotRegistry {
    /**
     * Keyed by string and walked in insertion order by resetAll; nothing here adds entries.
     */
    public static final Map<String, InnerSeriesSlot> innerSeriesSlots = new LinkedHashMap();
    /**
     * The factory runs on the first getValue call, and later calls return that same slot.
     */
    public static final DeferredValue2 midRollLazy = LazyFactory2.create(new MidRollSlotFactory());
    public static final DeferredValue2 profileFeedLazy = LazyFactory2.create(new ProfileFeedSlotFactory());
    public static final DeferredValue2 homeSeriesLazy = LazyFactory2.create(new HomeSeriesSlotFactory());
    public static final DeferredValue2 softAdLazy = LazyFactory2.create(new SoftAdSlotFactory());
    public static final DeferredValue2 roiLazy = LazyFactory2.create(new RoiSlotFactory());

    public static MidRollSlot getMidRollSlot() {
        return (MidRollSlot) midRollLazy.getValue();
    }

    /**
     * The gap is the largest of the profile feed, mid roll, following, fyp and friends positions
     * minus the position named by str. With profile 4, mid roll 10 and the others 6, the max is
     * 10, so "profile_feed" gives 6 and "mid_roll" gives 0. An unlisted key returns the max
     * itself. Soft ad and ROI positions are not in the max, so their gap can be negative. str must
     * not be null.
     */
    public static int getAdGap(String str) {
        int posInTab = ListUtils17.max(ListUtils16.listOf(getProfileFeedSlot().position, getMidRollSlot().position, AdSessionPositionHelper.followingPosition, AdSessionPositionHelper.fypPosition, AdSessionPositionHelper.friendsPosition));
        switch (str) {
            case "profile_feed" :
                posInTab -= getProfileFeedSlot().position;
                break;
            case "mid_roll" :
                posInTab -= getMidRollSlot().position;
                break;
            case "soft_ads" :
                posInTab -= getSoftAdSlot().position;
                break;
            case "roi2" :
                posInTab -= getRoiSlot().position;
                break;
            case "fyp" :
                posInTab -= AdSessionPositionHelper.fypPosition;
                break;
            case "friends" :
                posInTab -= AdSessionPositionHelper.friendsPosition;
                break;
            case "following" :
                posInTab -= AdSessionPositionHelper.followingPosition;
                break;
        }
        return posInTab;
    }

    public static ProfileFeedSlot getProfileFeedSlot() {
        return (ProfileFeedSlot) profileFeedLazy.getValue();
    }

    public static RoiSlot getRoiSlot() {
        return (RoiSlot) roiLazy.getValue();
    }

    public static SoftAdSlot getSoftAdSlot() {
        return (SoftAdSlot) softAdLazy.getValue();
    }

    /**
     * Unknown keys, including "fyp" and the other session keys, are ignored; inner series slots
     * cannot be reached through this method.
     */
    public static void dispatchAdList(String str, List list) {
        switch (str) {
            case "profile_feed" :
                getProfileFeedSlot().addAdList(list);
                break;
            case "mid_roll" :
                getMidRollSlot().addAdList(list);
                break;
            case "soft_ads" :
                getSoftAdSlot().addAdList(list);
                break;
            case "home_series" :
                ((HomeSeriesSlot) homeSeriesLazy.getValue()).addAdList(list);
                break;
            case "roi2" :
                getRoiSlot().addAdList(list);
                break;
        }
    }

    /**
     * Forces creation of every lazy slot in order to reset it; inner series entries are reset but
     * stay in the map.
     */
    public static void resetAll() {
        getMidRollSlot().reset();
        getProfileFeedSlot().reset();
        ((HomeSeriesSlot) homeSeriesLazy.getValue()).reset();
        for (InnerSeriesSlot slot : innerSeriesSlots.values()) {
            slot.reset();
        }
        getSoftAdSlot().reset();
        getRoiSlot().reset();
    }

    /**
     * Same key routing as dispatchAdList, but records the item's position in the chosen slot.
     */
    public static void dispatchAweme(Aweme aweme, String str) {
        switch (str) {
            case "profile_feed" :
                getProfileFeedSlot().recordPosition(aweme);
                break;
            case "mid_roll" :
                getMidRollSlot().recordPosition(aweme);
                break;
            case "soft_ads" :
                getSoftAdSlot().recordPosition(aweme);
                break;
            case "home_series" :
                ((HomeSeriesSlot) homeSeriesLazy.getValue()).recordPosition(aweme);
                break;
            case "roi2" :
                getRoiSlot().recordPosition(aweme);
                break;
        }
    }
}
