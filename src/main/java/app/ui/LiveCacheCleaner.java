/*
 * Keeps per-type maps from resource keys to last-use timestamps in persisted settings stores, and
 * lists or removes entries old enough to clean. putRecord stamps a key with the current time and
 * removeRecord deletes one. listRecords filters by age and key, optionally deletes what it
 * matched, then splits each key at a dash into a pair. Writes are skipped whenever the forbid
 * setting is on. sticker_quiz shares the effect store for reads and puts, and response shares the
 * sound effect store.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostCleanerRecordForbid;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostCleanerRecordMaxSize;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.text.a0;

public final class LiveCacheCleaner {
    /**
     * Read once in the static block, so changes to the setting after the class loads are not seen.
     */
    public static final int maxRecordSize;
    /**
     * Directory paths under several cache endpoints. The sticker entry is the sticker path with
     * image appended directly after it.
     */
    public static final List<String> cleanDirs = ListUtils16.listOf(new String[]{ApiEndpoint.CROP_VIEW.getFullPath(), ApiEndpoint.DRAW_GUESS.getFullPath(), ApiEndpoint.SHARE_EFFECT.getFullPath(), ApiEndpoint.LIVE_REPLAY_SPRITE_IMAGE.getFullPath(), ApiEndpoint.LIVE_REPLAY_CLIP_VIDEO.getFullPath(), ApiEndpoint.MUSIC_ACC.getFullPath(), ApiEndpoint.LIVE_RECORD.getFullPath(), StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(ApiEndpoint.STICKER.getFullPath()).append("image"))});
    /**
     * Volatile reference; hasRecords reports only whether the current list is non-empty.
     */
    public static volatile List<CacheRecord> records = new ArrayList();

    // Drops the entries with the oldest timestamps until the map fits the limit
    public static final void trimToMaxSize(HashMap map) {
        // Removes size minus the limit entries: with a limit of 3, a map of 5 loses 2 and a map of
        // exactly 3 loses none. Each pass rescans the whole map for the smallest value by string
        // comparison, starting from the current time as text. That ordering matches numeric order
        // only for timestamps of equal length.
        int size = map.size();
        int i = maxRecordSize;
        if (size >= i) {
            int size2 = map.size() - i;
            while (size2 > 0) {
                Object obj = null;
                String valueOf = String.valueOf(System.currentTimeMillis());
                for (Map.Entry next : (Set<Map.Entry>) map.entrySet()) {
                    Object key = next.getKey();
                    String str = (String) next.getValue();
                    if (valueOf.compareTo(str) > 0) {
                        obj = key;
                        valueOf = str;
                    }
                }
                // If no value compares below the current time, obj stays null and remove is called
                // with null.
                MapUtils7.asMutableMap(map).remove(obj);
                size2--;
            }
        }
    }

    /**
     * sticker_quiz reads the effect store and response reads the sound effect store. Unknown types
     * give an empty map, so listRecords returns nothing for them.
     */
    public static Map getRecordMap(String str) {
        switch (str) {
            case "effect":
                return SettingsHolder9.effectRecordStore.getValue();
            case "karaoke":
                return SettingsHolder9.karaokeRecordStore.getValue();
            case "sticker_quiz":
                return SettingsHolder9.effectRecordStore.getValue();
            case "sound_effect":
                return SettingsHolder9.soundEffectRecordStore.getValue();
            case "response":
                return SettingsHolder9.soundEffectRecordStore.getValue();
        }
        return MapUtilsKt.emptyMap();
    }

    public static final void putRecord(String str, String str2) {
        // Stores the current time in milliseconds as a decimal string and saves the store at once.
        // Unknown types are ignored.
        if (!LiveHostCleanerRecordForbid.getValue()) {
            switch (str) {
                case "effect":
                case "sticker_quiz": {
                    Map<String, String> effectRecords = SettingsHolder9.effectRecordStore.getValue();
                    effectRecords.put(str2, String.valueOf(System.currentTimeMillis()));
                    SettingsHolder9.effectRecordStore.save();
                    return;
                }
                case "karaoke": {
                    Map<String, String> karaokeRecords = SettingsHolder9.karaokeRecordStore.getValue();
                    karaokeRecords.put(str2, String.valueOf(System.currentTimeMillis()));
                    SettingsHolder9.karaokeRecordStore.save();
                    return;
                }
                case "sound_effect": {
                    Map<String, String> soundEffectRecords = SettingsHolder9.soundEffectRecordStore.getValue();
                    soundEffectRecords.put(str2, String.valueOf(System.currentTimeMillis()));
                    SettingsHolder9.soundEffectRecordStore.save();
                    return;
                }
                case "response": {
                    Map<String, String> responseRecords = SettingsHolder9.soundEffectRecordStore.getValue();
                    responseRecords.put(str2, String.valueOf(System.currentTimeMillis()));
                    SettingsHolder9.soundEffectRecordStore.save();
                    return;
                }
                default:
                    return;
            }
        }
    }

    public static final void removeRecord(String str, String str2) {
        if (!LiveHostCleanerRecordForbid.getValue()) {
            // Only effect, karaoke, sound_effect and response are matched; sticker_quiz and any
            // other type remove nothing.
            switch (str) {
                case "effect":
                    SettingsHolder9.effectRecordStore.getValue().remove(str2);
                    SettingsHolder9.effectRecordStore.save();
                    return;
                case "karaoke":
                    SettingsHolder9.karaokeRecordStore.getValue().remove(str2);
                    SettingsHolder9.karaokeRecordStore.save();
                    return;
                case "sound_effect":
                case "response":
                    SettingsHolder9.soundEffectRecordStore.getValue().remove(str2);
                    SettingsHolder9.soundEffectRecordStore.save();
                    return;
                default:
                    return;
            }
        }
    }

    public static final boolean hasRecords() {
        if (!records.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * j is the minimum age in milliseconds, str2 is tested against each key through a0.LJJIIJZLJL,
     * and z deletes the matched keys from their store.
     */
    public static final List<Pair<String, String>> listRecords(long j, String str, String str2, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> recordMap = getRecordMap(str);
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<String, String> next : recordMap.entrySet()) {
            // A value that does not parse counts as time 0, so it passes the age test for any j up
            // to the current time. With now 10000, stored 9000 and j 500, the age is 1000 and the
            // entry is kept.
            Long recordTime = StringParseUtils.toLongOrNull(next.getValue());
            if (currentTimeMillis - (recordTime != null ? recordTime.longValue() : 0) >= j && a0.LJJIIJZLJL((CharSequence) next.getKey(), str2, false)) {
                linkedHashMap.put(next.getKey(), next.getValue());
            }
        }
        if (z) {
            Collection<Object> arrayList = new ArrayList<>(linkedHashMap.size());
            for (Map.Entry key : linkedHashMap.entrySet()) {
                arrayList.add((String) key.getKey());
            }
            List<String> list = (List) arrayList;
            // Deletion is skipped when the forbid setting is on, but the matched entries are still
            // returned.
            if (!LiveHostCleanerRecordForbid.getValue()) {
                switch (str) {
                    case "effect":
                        for (String remove : list) {
                            SettingsHolder9.effectRecordStore.getValue().remove(remove);
                        }
                        SettingsHolder9.effectRecordStore.save();
                        break;
                    case "karaoke":
                        for (String remove2 : list) {
                            SettingsHolder9.karaokeRecordStore.getValue().remove(remove2);
                        }
                        SettingsHolder9.karaokeRecordStore.save();
                        break;
                    case "sound_effect":
                    case "response":
                        for (String remove3 : list) {
                            SettingsHolder9.soundEffectRecordStore.getValue().remove(remove3);
                        }
                        SettingsHolder9.soundEffectRecordStore.save();
                        break;
                }
            }
        }
        Collection arrayList2 = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : linkedHashMap.entrySet()) {
            // A dash index above 0 splits the key into the text before and after it, so 123-abc
            // gives (123, abc). Otherwise an empty pair is made and the filter below drops it, as
            // happens with -abc.
            int dashIndex = a0.LJJIL((CharSequence) entry.getKey(), "-", 0, false, 6);
            Pair pair = dashIndex > 0 ? new Pair(((String) entry.getKey()).substring(0, dashIndex), ((String) entry.getKey()).substring(dashIndex + 1)) : new Pair("", "");
            arrayList2.add(pair);
        }
        Iterable<Pair> iterable = (List) arrayList2;
        List<Pair<String, String>> filtered = new ArrayList<>();
        for (Pair pair2 : iterable) {
            if (((CharSequence) pair2.getFirst()).length() > 0) {
                filtered.add(pair2);
            }
        }
        return filtered;
    }

    static {
        int i = LiveCacheCleaner.maxRecordSize;
        // Reads the max-size setting once, when the class loads.
        maxRecordSize = LiveHostCleanerRecordMaxSize.getValue();
    }
}
