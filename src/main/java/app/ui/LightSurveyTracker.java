/*
 * Counts feed cards, live cards and live rooms seen, plus watch durations, between light surveys.
 * Calls first collect into static in-memory pending sets and sums. reset, flush and
 * addFypLiveCardDuration with flush set then merge them into the Keva store under the
 * since_last_light_survey keys. getFeature reports stored plus pending values without writing
 * anything. When SurveyFeatureTracker.keva is null, every merge returns early and the pending data
 * stays in memory.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.LiveSurveyFeaturesSetting;
import com.bytedance.keva.Keva;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LightSurveyTracker implements SurveyFeatureListener {
    public static final LightSurveyTracker instance = new LightSurveyTracker();
    /**
     * All pending state is static, so every caller shares it, not just the instance singleton. The
     * sets drop duplicate ids.
     */
    public static final Set<String> pendingFypAwemeIds = new LinkedHashSet<>();
    public static final Set<String> pendingFypLiveCardIds = new LinkedHashSet<>();
    public static final Set<String> pendingLiveRoomIds = new LinkedHashSet<>();
    public static long pendingFypLiveCardDuration = 0;
    public static long pendingLiveRoomDuration = 0;

    @Override
    public void reset() {
        Keva keva = SurveyFeatureTracker.keva;
        if (keva == null) return;

        Set<String> fypAwemeSet = keva.getStringSet("fyp_aweme_set_since_last_light_survey", new LinkedHashSet<>());
        // The cap is checked before merging, so the stored set can end up past the maximum. For
        // example, with a maximum of 100 and 100 stored ids, 30 pending ids are still merged,
        // giving 130. The next reset then skips the merge and keeps the pending ids in memory.
        if (fypAwemeSet.size() <= LiveSurveyFeaturesSetting.INSTANCE.maxFypAwemeCount()) {
            fypAwemeSet.addAll(pendingFypAwemeIds);
            keva.storeStringSet("fyp_aweme_set_since_last_light_survey", fypAwemeSet);
            pendingFypAwemeIds.clear();
        }

        Set<String> fypLiveCardSet = keva.getStringSet("fyp_live_card_set_since_last_light_survey", new LinkedHashSet<>());
        if (fypLiveCardSet.size() <= LiveSurveyFeaturesSetting.INSTANCE.maxFypLiveCardCount()) {
            fypLiveCardSet.addAll(pendingFypLiveCardIds);
            keva.storeStringSet("fyp_live_card_set_since_last_light_survey", fypLiveCardSet);
            pendingFypLiveCardIds.clear();
        }

        // As with the sets, the duration is merged only while the stored total is at or under the
        // maximum. Otherwise the pending sum is kept and keeps growing.
        long fypLiveCardDuration = keva.getLong("fyp_live_card_duration_since_last_light_survey", 0L);
        if (fypLiveCardDuration <= LiveSurveyFeaturesSetting.INSTANCE.maxFypLiveCardDuration()) {
            keva.storeLong("fyp_live_card_duration_since_last_light_survey", fypLiveCardDuration + pendingFypLiveCardDuration);
            pendingFypLiveCardDuration = 0L;
        }
    }

    @Override
    public void flush() {
        Keva keva = SurveyFeatureTracker.keva;
        if (keva == null) return;

        Set<String> liveRoomSet = keva.getStringSet("live_room_set_since_last_light_survey", new LinkedHashSet<>());
        // flush covers the live-room set and watch duration. reset covers the feed sets and the
        // feed card duration, so both must be called for everything to be saved.
        if (liveRoomSet.size() <= LiveSurveyFeaturesSetting.INSTANCE.maxLiveRoomCount()) {
            liveRoomSet.addAll(pendingLiveRoomIds);
            keva.storeStringSet("live_room_set_since_last_light_survey", liveRoomSet);
            pendingLiveRoomIds.clear();
        }

        long liveRoomDuration = keva.getLong("live_room_watch_duration_since_last_light_survey", 0L);
        if (liveRoomDuration <= LiveSurveyFeaturesSetting.INSTANCE.maxLiveRoomDuration()) {
            keva.storeLong("live_room_watch_duration_since_last_light_survey", liveRoomDuration + pendingLiveRoomDuration);
            pendingLiveRoomDuration = 0L;
        }
    }

    @Override
    public void addFypAwemeId(String id) {
        pendingFypAwemeIds.add(id);
    }

    @Override
    public void addFypLiveCardId(String id) {
        pendingFypLiveCardIds.add(id);
    }

    @Override
    public void addPreviewDuration(long duration) {
        // Preview time goes into the same pending sum as live room watch duration.
        pendingLiveRoomDuration += duration;
    }

    @Override
    public void addColdstartDuration(long duration) {
        // The duration's decimal text is added as an entry in the live-room id set. It counts
        // toward the live-room count, and two equal durations count once.
        pendingLiveRoomIds.add(String.valueOf(duration));
    }

    @Override
    public Object getFeature(String name) {
        // Counts come back as Integer and durations as Long. Unknown names return null.
        switch (name) {
            case "app_fyp_card_count_since_last_light_survey": {
                Keva keva = SurveyFeatureTracker.keva;
                Set<String> fypAwemeSet = keva != null ? keva.getStringSet("fyp_aweme_set_since_last_light_survey", new LinkedHashSet<>()) : null;
                if (fypAwemeSet == null) fypAwemeSet = new LinkedHashSet<>();
                // The count is of the union. For example, stored {a, b} with pending {b, c} gives
                // 3. Without Keva, only the pending ids are counted.
                fypAwemeSet.addAll(pendingFypAwemeIds);
                return fypAwemeSet.size();
            }
            case "app_fyp_live_card_count_since_last_light_survey": {
                Keva keva = SurveyFeatureTracker.keva;
                Set<String> fypLiveCardSet = keva != null ? keva.getStringSet("fyp_live_card_set_since_last_light_survey", new LinkedHashSet<>()) : null;
                if (fypLiveCardSet == null) fypLiveCardSet = new LinkedHashSet<>();
                fypLiveCardSet.addAll(pendingFypLiveCardIds);
                return fypLiveCardSet.size();
            }
            case "app_inner_watch_count_since_last_light_survey": {
                Keva keva = SurveyFeatureTracker.keva;
                Set<String> liveRoomSet = keva != null ? keva.getStringSet("live_room_set_since_last_light_survey", new LinkedHashSet<>()) : null;
                if (liveRoomSet == null) liveRoomSet = new LinkedHashSet<>();
                liveRoomSet.addAll(pendingLiveRoomIds);
                return liveRoomSet.size();
            }
            case "app_fyp_watch_duration_since_last_light_survey": {
                Keva keva = SurveyFeatureTracker.keva;
                long duration = (keva != null ? keva.getLong("fyp_live_card_duration_since_last_light_survey", 0L) : 0L) + pendingFypLiveCardDuration;
                return duration;
            }
            case "app_inner_watch_duration_since_last_light_survey": {
                Keva keva = SurveyFeatureTracker.keva;
                long duration = (keva != null ? keva.getLong("live_room_watch_duration_since_last_light_survey", 0L) : 0L) + pendingLiveRoomDuration;
                return duration;
            }
            case "app_last_light_survey_show_time": {
                Keva keva = SurveyFeatureTracker.keva;
                // This value is only read here; nothing in this class stores it.
                return keva != null ? keva.getLong("last_light_survey_show_time", 0L) : 0L;
            }
            default:
                return null;
        }
    }

    @Override
    public void addFypLiveCardDuration(long duration, boolean flush) {
        // The amount is added to the pending sum before the Keva check, so it is kept if storage
        // is missing. With flush set, the write ignores the duration cap. For example, stored 500
        // plus pending 200 and a new 100 stores 800 and clears the pending sum.
        pendingFypLiveCardDuration += duration;
        Keva keva = SurveyFeatureTracker.keva;
        if (keva == null) return;

        if (flush) {
            long current = keva.getLong("fyp_live_card_duration_since_last_light_survey", 0L);
            keva.storeLong("fyp_live_card_duration_since_last_light_survey", current + pendingFypLiveCardDuration);
            pendingFypLiveCardDuration = 0L;
        }
    }
}
