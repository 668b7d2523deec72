/*
 * Counts the aweme IDs, live card IDs and live-room activity seen between full-screen surveys, so
 * that getFeature can report them as survey features. The add methods collect IDs and durations in
 * static in-memory sets and counters. reset merges the aweme and live card values into the Keva
 * store held by SurveyFeatureTracker, and flush does the same for the live-room values; each
 * clears only what it actually wrote. A stored value that has already passed its
 * LiveSurveyFeaturesSetting cap stops taking merges. LiveSurveyManager2.saveState zeroes both the
 * memory and stored values after a full-screen survey is shown.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.LiveSurveyFeaturesSetting;
import com.bytedance.keva.Keva;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FullScreenSurveyStats implements SurveyFeatureListener {

    /**
     * Shared singleton, but every field below is static. All callers, LiveSurveyManager2.saveState
     * included, therefore see and clear the same pending values.
     */
    public static final FullScreenSurveyStats instance = new FullScreenSurveyStats();
    /**
     * Holds IDs recorded since the last merge that are not yet persisted. The linked set drops
     * duplicates, so adding the same ID twice counts once.
     */
    public static final Set<String> awemeIds = new LinkedHashSet<>();
    public static final Set<String> fypLiveCardIds = new LinkedHashSet<>();
    /**
     * Pending total summed from addFypLiveCardDuration's input. It is zeroed once it has been
     * added to the stored total.
     */
    public static long fypLiveCardDuration;
    public static final Set<String> liveRoomIds = new LinkedHashSet<>();
    /**
     * Pending live-room time in the units left after addPreviewDuration divides its input by 1000.
     */
    public static long liveRoomWatchDuration;

    @Override
    public void reset() {
        SurveyFeatureTracker tracker = SurveyFeatureTracker.INSTANCE;
        Keva keva = SurveyFeatureTracker.keva;
        // Without a Keva store nothing is persisted. All pending values stay in memory, where
        // getFeature still counts them.
        if (keva == null) {
            return;
        }

        Set<String> awemeSet = keva.getStringSet(
                "fyp_aweme_set_since_last_full_screen_survey", new LinkedHashSet<>());
        // The cap is checked before merging, so the stored set can pass it once. With a cap of 100
        // and 100 stored IDs, 5 pending IDs raise it to 105. After that the check fails, and the
        // pending set is never cleared and keeps growing in memory.
        if (awemeSet.size() <= LiveSurveyFeaturesSetting.INSTANCE.maxFypAwemeCount()) {
            awemeSet.addAll(awemeIds);
            keva.storeStringSet(
                    "fyp_aweme_set_since_last_full_screen_survey", awemeSet);
            // Cleared only after the store call, so pending IDs are dropped only once they are
            // part of the persisted set.
            awemeIds.clear();
        }

        Set<String> fypLiveCardSet = keva.getStringSet(
                "fyp_live_card_set_since_last_full_screen_survey", new LinkedHashSet<>());
        if (fypLiveCardSet.size() <= LiveSurveyFeaturesSetting.INSTANCE.maxFypLiveCardCount()) {
            fypLiveCardSet.addAll(fypLiveCardIds);
            keva.storeStringSet(
                    "fyp_live_card_set_since_last_full_screen_survey", fypLiveCardSet);
            fypLiveCardIds.clear();
        }

        long existingDuration = keva.getLong(
                "fyp_live_card_duration_since_last_full_screen_survey", 0L);
        // Same cap-before-add rule as the sets. A stored total of 900 under a cap of 1000 still
        // takes the whole pending amount: 300 pending gives 1200, and later calls leave the
        // pending amount in memory.
        if (existingDuration <= LiveSurveyFeaturesSetting.INSTANCE.maxFypLiveCardDuration()) {
            keva.storeLong(
                    "fyp_live_card_duration_since_last_full_screen_survey",
                    existingDuration + fypLiveCardDuration);
            fypLiveCardDuration = 0L;
        }
    }

    @Override
    public void flush() {
        SurveyFeatureTracker tracker = SurveyFeatureTracker.INSTANCE;
        Keva keva = SurveyFeatureTracker.keva;
        if (keva == null) {
            return;
        }

        Set<String> liveRoomSet = keva.getStringSet(
                "live_room_set_since_last_full_screen_survey", new LinkedHashSet<>());
        if (liveRoomSet.size() <= LiveSurveyFeaturesSetting.INSTANCE.maxLiveRoomCount()) {
            liveRoomSet.addAll(liveRoomIds);
            keva.storeStringSet(
                    "live_room_set_since_last_full_screen_survey", liveRoomSet);
            liveRoomIds.clear();
        }

        long existingDuration = keva.getLong(
                "live_room_watch_duration_since_last_full_screen_survey", 0L);
        if (existingDuration <= LiveSurveyFeaturesSetting.INSTANCE.maxLiveRoomDuration()) {
            keva.storeLong(
                    "live_room_watch_duration_since_last_full_screen_survey",
                    existingDuration + liveRoomWatchDuration);
            liveRoomWatchDuration = 0L;
        }
    }

    @Override
    public void addAwemeId(String awemeId) {
        awemeIds.add(awemeId);
    }

    @Override
    public void addFypLiveCardId(String cardId) {
        fypLiveCardIds.add(cardId);
    }

    @Override
    public void addFypLiveCardDuration(long durationMs, boolean flush) {
        // Added to memory first, so the amount is kept even when no store exists or flush is
        // false.
        fypLiveCardDuration += durationMs;

        Keva keva = SurveyFeatureTracker.keva;
        if (keva == null) {
            return;
        }
        // With flush set, the pending total is added to the stored one at once. This path applies
        // no cap, unlike reset.
        if (flush) {
            keva.storeLong(
                    "fyp_live_card_duration_since_last_full_screen_survey",
                    keva.getLong("fyp_live_card_duration_since_last_full_screen_survey", 0L)
                            + fypLiveCardDuration);
            fypLiveCardDuration = 0L;
        }
    }

    @Override
    public void addPreviewDuration(long durationMs) {
        // Integer division truncates: 1500 adds 1 and 999 adds 0. The remainder is not carried
        // into the next call.
        liveRoomWatchDuration += durationMs / 1000;
    }

    @Override
    public void addColdstartDuration(long duration) {
        // The value is kept as text in the live-room set. Equal values therefore become one entry,
        // and the inner watch count from getFeature counts them once.
        liveRoomIds.add(String.valueOf(duration));
    }

    @Override
    public Object getFeature(String featureName) {
        switch (featureName) {
            case "app_last_full_screen_survey_show_time": {
                SurveyFeatureTracker tracker = SurveyFeatureTracker.INSTANCE;
                Keva keva = SurveyFeatureTracker.keva;
                if (keva != null) {
                    return keva.getLong("last_full_screen_survey_show_time", 0L);
                }
                return 0L;
            }
            case "app_fyp_card_count_since_last_full_screen_survey": {
                SurveyFeatureTracker tracker = SurveyFeatureTracker.INSTANCE;
                Keva keva = SurveyFeatureTracker.keva;
                Set<String> set;
                if (keva != null) {
                    set = keva.getStringSet(
                            "fyp_aweme_set_since_last_full_screen_survey", new LinkedHashSet<>());
                    if (set == null) {
                        set = new LinkedHashSet<>();
                    }
                } else {
                    set = new LinkedHashSet<>();
                }
                // This is a union rather than a sum. Stored {a, b} plus pending {b, c} gives 3,
                // because an ID that is both stored and pending counts once.
                set.addAll(awemeIds);
                return set.size();
            }
            case "app_fyp_live_card_count_since_last_full_screen_survey": {
                SurveyFeatureTracker tracker = SurveyFeatureTracker.INSTANCE;
                Keva keva = SurveyFeatureTracker.keva;
                Set<String> set;
                if (keva != null) {
                    set = keva.getStringSet(
                            "fyp_live_card_set_since_last_full_screen_survey", new LinkedHashSet<>());
                    if (set == null) {
                        set = new LinkedHashSet<>();
                    }
                } else {
                    set = new LinkedHashSet<>();
                }
                set.addAll(fypLiveCardIds);
                return set.size();
            }
            case "app_fyp_watch_duration_since_last_full_screen_survey": {
                SurveyFeatureTracker tracker = SurveyFeatureTracker.INSTANCE;
                Keva keva = SurveyFeatureTracker.keva;
                long existing = keva != null
                        ? keva.getLong("fyp_live_card_duration_since_last_full_screen_survey", 0L)
                        : 0L;
                // Plain sum of the stored and pending totals. The pending total is zeroed whenever
                // it is written, so no amount is counted twice.
                return existing + fypLiveCardDuration;
            }
            case "app_inner_watch_count_since_last_full_screen_survey": {
                SurveyFeatureTracker tracker = SurveyFeatureTracker.INSTANCE;
                Keva keva = SurveyFeatureTracker.keva;
                Set<String> set;
                if (keva != null) {
                    set = keva.getStringSet(
                            "live_room_set_since_last_full_screen_survey", new LinkedHashSet<>());
                    if (set == null) {
                        set = new LinkedHashSet<>();
                    }
                } else {
                    set = new LinkedHashSet<>();
                }
                set.addAll(liveRoomIds);
                return set.size();
            }
            case "app_inner_watch_duration_since_last_full_screen_survey": {
                SurveyFeatureTracker tracker = SurveyFeatureTracker.INSTANCE;
                Keva keva = SurveyFeatureTracker.keva;
                long existing = keva != null
                        ? keva.getLong("live_room_watch_duration_since_last_full_screen_survey", 0L)
                        : 0L;
                return existing + liveRoomWatchDuration;
            }
            default:
                return null;
        }
    }
}
