/*
 * Decides which survey frequency groups may show a survey now, and records each show. Show times
 * are kept as epoch-second strings in surveyRepo, one set per group key, with addShowTimestamp
 * keeping at most 10 per key. resolveFrequencyGroups reads strategy data for a time point and
 * keeps the groups whose recent show count is under their limit: either behind one global limit,
 * or in split mode together with each group's composite groups. saveState adds the current time to
 * the matching keys and resets the full-screen, light and general survey counters.
 * loadRecentStates and buildShowTimeJson read the stored times back as recent per-survey states.
 */
package app.ui;

import Y.AComparatorS22S0000000_6;

import X._0hQT;
import X._0mil;
import X._0nwa;
import X._0zQT;

import com.bytedance.android.live.base.model.LiveSurveyState;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSurveyRecordReportConfig;
import com.bytedance.android.livesdk.livesetting.watchlive.ReportConfig;
import com.bytedance.android.livesdk.survey.util.LiveOpenSurveyFcGroupSpitSetting;
import com.bytedance.android.strategy.StrategyApi;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Pair;

import org.json.JSONObject;

import webcast.api.room.FrequencyGroup;
import webcast.api.room.StrategyData;

public final class LiveSurveyManager2 implements LiveSurveyStateStore {

    public static final LiveSurveyManager2 instance = new LiveSurveyManager2();
    /**
     * Keys are group names, each mapped to a set of show times. addShowTimestamp writes them, and
     * isWithinFrequencyLimit and loadRecentStates read them.
     */
    public static final Keva surveyRepo = Keva.getRepo("repo_live_survey");

    @Override
    public List<LiveSurveyState> loadRecentStates() {
        ReportConfig reportConfig = LiveSurveyRecordReportConfig.INSTANCE.getConfig();
        int effectiveDays = reportConfig.maxDay;
        int maxCount = reportConfig.maxCount;
        // Cutoff in epoch seconds. A maxDay of 7 gives now minus 604800, and a state at or after
        // the cutoff is kept.
        long cutoffTime = (System.currentTimeMillis() / 1000) - (effectiveDays * 24 * 60 * 60);
        ArrayList<LiveSurveyState> result = new ArrayList<>();

        Iterable<String> allKeys = surveyRepo.getAllKey();
        if (allKeys != null) {
            for (String key : allKeys) {
                // Keys for which _0hQT.LJIIL returns null are skipped, as are such set entries
                // below. The non-null key value becomes the survey ID.
                Long surveyId = _0hQT.LJIIL(key);
                if (surveyId != null) {
                    long surveyIdValue = surveyId.longValue();
                    for (String item : surveyRepo.getStringSet(key, _0nwa.INSTANCE)) {
                        Long timestamp = _0hQT.LJIIL(item);
                        if (timestamp != null) {
                            long timestampValue = timestamp.longValue();
                            if (timestampValue >= cutoffTime) {
                                result.add(new LiveSurveyState(surveyIdValue, timestampValue));
                            }
                        }
                    }
                }
            }
        }

        if (result.size() > 1) {
            // _0mil.LJJ is called only when there are at least two states.
            _0mil.LJJ(result, new AComparatorS22S0000000_6(4));
        }

        List<LiveSurveyState> truncated = _0zQT.LJLLLL(result, maxCount);
        HashSet<Long> seen = new HashSet<>();
        ArrayList<LiveSurveyState> deduped = new ArrayList<>();
        // Deduplication runs after truncation. It keeps the first state seen for each survey ID in
        // list order and drops later states with the same ID.
        for (LiveSurveyState item : truncated) {
            if (seen.add(item.surveyId)) {
                deduped.add(item);
            }
        }
        return deduped;
    }

    @Override
    public boolean shouldSkipSurvey() {
        // True only for code 1, which resolveFrequencyGroups returns only in the non-split path
        // once the global limit is reached. Codes 2 and 4 and a null code all give false.
        Pair<String, Integer> result = resolveFrequencyGroups(4);
        Integer reason = result.getSecond();
        return reason != null && reason.intValue() == 1;
    }

    public String buildShowTimeJson() {
        // JSONObject.put declares a checked exception, so any failure is rethrown unchecked
        // through sneakyThrow. Each survey ID is put at most once, since loadRecentStates has
        // already dropped repeats.
        try {
            JSONObject jsonObject = new JSONObject();
            for (LiveSurveyState state : loadRecentStates()) {
                jsonObject.put(String.valueOf(state.surveyId), state.showTimestamp);
            }
            return ViewUtils5.toJson(jsonObject);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void addShowTimestamp(String groupName) {
        // Null or empty names are ignored, so no key is written for them.
        if (groupName == null || groupName.length() == 0) {
            return;
        }
        Set<String> timestamps = surveyRepo.getStringSet(groupName, _0nwa.INSTANCE);
        // Current time in epoch seconds. Two calls within the same second leave one entry, because
        // the set drops the duplicate.
        timestamps.add(String.valueOf(System.currentTimeMillis() / 1000));
        // keep at most 10 entries by dropping the numerically smallest timestamp
        while (timestamps.size() > 10) {
            Iterator<String> iterator = timestamps.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            String oldest = iterator.next();
            if (iterator.hasNext()) {
                // The scan compares parsed values, not string order. With "999" and "1000"
                // present, "999" is the one removed.
                long oldestValue = CastLongProtector.parseLong(oldest);
                do {
                    String candidate = iterator.next();
                    long candidateValue = CastLongProtector.parseLong(candidate);
                    if (oldestValue > candidateValue) {
                        oldest = candidate;
                        oldestValue = candidateValue;
                    }
                } while (iterator.hasNext());
            }
            timestamps.remove(oldest);
        }
        // The trimmed set is written back under the same key, replacing the stored set.
        surveyRepo.storeStringSet(groupName, timestamps);
    }

    @Override
    public Pair<String, Integer> resolveFrequencyGroups(int timePoint) {
        StrategyData strategyData = StrategySdkManager.fetchStrategy(
                StrategySdkManager.instance, timePoint, null, false, 14);
        if (strategyData == null) {
            return new Pair<>("", Integer.valueOf(4));
        }

        LinkedHashSet<String> groups = new LinkedHashSet<>();
        // Split mode needs the setting on and a non-empty global group map. It checks no single
        // global limit, only each group's own limit and its listed composite groups.
        if (LiveOpenSurveyFcGroupSpitSetting.INSTANCE.getValue()
                && !strategyData.globalFrequencyGroup.isEmpty()) {
            for (Map.Entry<String, FrequencyGroup> entry
                    : strategyData.groupFrequency.entrySet()) {
                String groupKey = entry.getKey();
                FrequencyGroup group = entry.getValue();
                if (!isWithinFrequencyLimit(
                        group.interval, group.maxCount, groupKey)) {
                    continue;
                }
                // A group passes only if every composite name it lists exists in the global map
                // and is under its own limit. For example, groupNames [g1, g2] with g2 absent
                // excludes the group even when g1 and the group itself pass.
                boolean passAll = true;
                for (String compositeKey : group.groupNames) {
                    FrequencyGroup compositeGroup =
                            strategyData.globalFrequencyGroup.get(compositeKey);
                    if (compositeGroup == null
                            || !isWithinFrequencyLimit(compositeGroup.interval,
                                    compositeGroup.maxCount, compositeKey)) {
                        passAll = false;
                        break;
                    }
                }
                if (passAll) {
                    groups.add(groupKey);
                }
            }
        } else {
            FrequencyGroup globalFreq = strategyData.globalFrequency;
            if (globalFreq == null) {
                return new Pair<>(
                        "", Integer.valueOf(4));
            }
            // Here the global limit gates every group: once it is reached, no group is checked at
            // all.
            if (!isWithinFrequencyLimit(
                    globalFreq.interval, globalFreq.maxCount, globalFreq.groupName)) {
                return new Pair<>("", Integer.valueOf(1));
            }
            for (Map.Entry<String, FrequencyGroup> entry
                    : strategyData.groupFrequency.entrySet()) {
                FrequencyGroup group = entry.getValue();
                if (isWithinFrequencyLimit(
                        group.interval, group.maxCount, entry.getKey())) {
                    groups.add(entry.getKey());
                }
            }
        }

        // _0zQT.LJJLIIIIJ gets the kept keys and a comma separator. The keys stay in the strategy
        // map's iteration order because the set is linked.
        String joined = _0zQT.LJJLIIIIJ(groups, ",", null, null, null, 62);
        if (joined.length() > 0) {
            return new Pair<>(joined, null);
        } else {
            return new Pair<>(joined, Integer.valueOf(2));
        }
    }

    @Override
    public void updateState(int timePoint, String eventName) {
        ServiceLocator12.getInstance();
        ((StrategyApi) ServiceLocator12.getService(StrategyApi.class))
                .strategyReport(timePoint, 1, eventName)
                .LJIIL(new IoMainSchedulerTransformer<>())
                .LJJLIIJ();
    }

    public static boolean isWithinFrequencyLimit(long interval, long maxCount, String groupKey) {
        // Counts stored show times strictly newer than now minus interval seconds, then compares
        // the count with maxCount. With interval 86400, maxCount 3 and two shows in the last day,
        // 2 < 3 gives true. A maxCount of 0 always gives false, and an empty set gives true for
        // any positive maxCount.
        Set<String> timestamps = surveyRepo.getStringSet(groupKey, _0nwa.INSTANCE);
        long cutoffTime = (System.currentTimeMillis() / 1000) - interval;
        int count = 0;
        for (String item : timestamps) {
            try {
                // Entries that throw NumberFormatException are not counted toward the limit.
                if (CastLongProtector.parseLong(item) > cutoffTime) {
                    count++;
                }
            } catch (NumberFormatException e) {
                // skip invalid timestamps
            }
        }
        return count < maxCount;
    }

    @Override
    public void saveState(int timePoint, Long reasonCode, String groupName) {
        // An empty or null group name returns before any reset, so no counters are cleared either.
        if (groupName == null || groupName.length() == 0) {
            return;
        }

        StrategyData strategyData = StrategySdkManager.fetchStrategy(
                StrategySdkManager.instance, timePoint, null, false, 14);
        // Without strategy data no show time is recorded, but the counter resets below still run.
        if (strategyData != null) {
            if (LiveOpenSurveyFcGroupSpitSetting.INSTANCE.getValue()
                    && !strategyData.globalFrequencyGroup.isEmpty()) {
                FrequencyGroup group = strategyData.groupFrequency.get(groupName);
                if (group != null) {
                    // Writes each composite group that the chosen group lists, matching the
                    // composite checks made in split mode, and then the group itself.
                    for (String compositeKey : group.groupNames) {
                        addShowTimestamp(compositeKey);
                    }
                }
                addShowTimestamp(groupName);
            } else {
                FrequencyGroup globalFreq = strategyData.globalFrequency;
                if (globalFreq != null) {
                    String freqGroupName = globalFreq.groupName;
                    if (freqGroupName != null) {
                        addShowTimestamp(freqGroupName);
                    }
                }
                addShowTimestamp(groupName);
            }
        }

        // Codes 2 and 3 reset the full-screen counters and codes 4 and 5 the light-survey ones;
        // any other code, or null, resets neither. In each case the in-memory values are cleared
        // even when no Keva store exists.
        if (reasonCode != null) {
            if (reasonCode.longValue() == 2L || reasonCode.longValue() == 3L) {
                FullScreenSurveyStats stats = FullScreenSurveyStats.instance;
                long showTime = System.currentTimeMillis() / 1000;
                Keva keva = SurveyFeatureTracker.keva;
                if (keva != null) {
                    keva.storeLong("last_full_screen_survey_show_time", showTime);
                }
                FullScreenSurveyStats.awemeIds.clear();
                FullScreenSurveyStats.fypLiveCardIds.clear();
                FullScreenSurveyStats.fypLiveCardDuration = 0L;
                FullScreenSurveyStats.liveRoomIds.clear();
                FullScreenSurveyStats.liveRoomWatchDuration = 0L;
                if (keva != null) {
                    keva.storeStringSet("fyp_aweme_set_since_last_full_screen_survey", new LinkedHashSet<>());
                    keva.storeStringSet("fyp_live_card_set_since_last_full_screen_survey", new LinkedHashSet<>());
                    keva.storeLong("fyp_live_card_duration_since_last_full_screen_survey", 0L);
                    keva.storeStringSet("live_room_set_since_last_full_screen_survey", new LinkedHashSet<>());
                    keva.storeLong("live_room_watch_duration_since_last_full_screen_survey", 0L);
                }
            } else if (reasonCode.longValue() == 4L || reasonCode.longValue() == 5L) {
                LightSurveyTracker tracker = LightSurveyTracker.instance;
                long showTime = System.currentTimeMillis() / 1000;
                Keva keva = SurveyFeatureTracker.keva;
                if (keva != null) {
                    keva.storeLong("last_light_survey_show_time", showTime);
                }
                LightSurveyTracker.awemeIds.clear();
                LightSurveyTracker.fypLiveCardIds.clear();
                LightSurveyTracker.fypLiveCardDuration = 0L;
                LightSurveyTracker.liveRoomIds.clear();
                LightSurveyTracker.liveRoomWatchDuration = 0L;
                if (keva != null) {
                    keva.storeStringSet("fyp_aweme_set_since_last_light_survey", new LinkedHashSet<>());
                    keva.storeStringSet("fyp_live_card_set_since_last_light_survey", new LinkedHashSet<>());
                    keva.storeLong("fyp_live_card_duration_since_last_light_survey", 0L);
                    keva.storeStringSet("live_room_set_since_last_light_survey", new LinkedHashSet<>());
                    keva.storeLong("live_room_watch_duration_since_last_light_survey", 0L);
                }
            }
        }

        // The general survey counters are reset on every call that gets past the group-name check,
        // whatever the reason code.
        SurveyTracker surveyTracker = SurveyTracker.INSTANCE;
        long showTime = System.currentTimeMillis() / 1000;
        Keva keva = SurveyFeatureTracker.keva;
        if (keva != null) {
            keva.storeLong("last_survey_show_time", showTime);
        }
        SurveyTracker.awemeIds.clear();
        SurveyTracker.fypLiveCardIds.clear();
        SurveyTracker.fypLiveCardDuration = 0L;
        SurveyTracker.liveRoomIds.clear();
        SurveyTracker.liveRoomWatchDuration = 0L;
        if (keva != null) {
            keva.storeStringSet("fyp_aweme_set_since_last_survey", new LinkedHashSet<>());
            keva.storeStringSet("fyp_live_card_set_since_last_survey", new LinkedHashSet<>());
            keva.storeLong("fyp_live_card_duration_since_last_survey", 0L);
            keva.storeStringSet("live_room_set_since_last_survey", new LinkedHashSet<>());
            keva.storeLong("live_room_watch_duration_since_last_survey", 0L);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without a throws clause. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t), so the
        // compiler sees that branch end.
        throw (T) thrown;
    }
}
