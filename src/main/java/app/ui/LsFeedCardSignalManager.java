/*
 * Keeps per-user feed card signal counters and assembles them into a JSON stats snapshot. Every
 * counter access goes through buildKey, which turns a CounterKey plus optional card and sub-card
 * type into a user-scoped string, then reads or writes memoryCounters or the Keva repository
 * according to the key's storage type. Static setup loads the card configs and, only if some
 * exist, records this cold start and subscribes AppStateConsumer, which keeps the visibility
 * fields read by buildStatsJson. EventUploadHandler also checks trackedEventNames and the configs
 * here.
 */
package app.ui;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.poi.experiment.LSFeedCardInsetConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.a0;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LsFeedCardSignalManager {
    /**
     * Foreground milliseconds from finished stretches, measured with elapsedRealtime; the running
     * stretch is added only on a background switch.
     */
    public static long totalVisibleTime;
    /**
     * Set by AppStateConsumer on background and foreground switches; starts false, so the app
     * counts as visible from class load.
     */
    public static boolean isHidden;
    public static final LsFeedCardSignalManager INSTANCE = new LsFeedCardSignalManager();
    /**
     * Start of the current visible stretch, initialised at class load so the first stretch counts
     * from then.
     */
    public static long visibleStartTime = SystemClock.elapsedRealtime();
    /**
     * Counts for MEMORY keys, keyed by buildKey strings; a missing entry reads as 0.
     */
    public static final Map<String, Long> memoryCounters = new LinkedHashMap();
    /**
     * Recent request ids in insertion order behind a synchronized wrapper, trimmed to 200 by
     * trackRequestId.
     */
    public static final List<String> requestIds = Collections.synchronizedList(new ArrayList());
    /**
     * Event names that EventUploadHandler forwards; any other name is dropped there.
     */
    public static final HashSet<String> trackedEventNames = SetFactory.setOf(new String[]{"video_play", "livesdk_live_show"});
    /**
     * Deferred list of card configs; an empty list skips the cold start record and app state
     * subscription below, and stops EventUploadHandler from queuing work.
     */
    public static final DeferredValue2 cardConfigs$delegate = LazyFactory2.create(new ShapedCardListSupplier());
    /**
     * Deferred Keva repository from KevaRepoProvider, reached through getKeva.
     */
    public static final DeferredValue2 kevaRepo$delegate = LazyFactory2.create(new KevaRepoProvider());

    static {
        // Static fields initialise in textual order before this block, so both deferred values
        // used here, directly and through recordColdStartTime, already exist.
        if (!((List) cardConfigs$delegate.getValue()).isEmpty()) {
            // Appends the current wall-clock time to the stored cold start list after pruning old
            // entries.
            recordColdStartTime(Long.valueOf(System.currentTimeMillis()));
            ActivityStack2.getInstance().getAppStateObservable().subscribe(AppStateConsumer.instance);
        }
    }

    /**
     * Returns the storage key for a counter, or null when the key's scope cannot be satisfied,
     * which the count methods treat as a no-op or 0.
     */
    public static String buildKey(CounterKey key, Integer cardType, String subCardType) {
        String userId = ((AccountUserServiceImpl) ServiceLocator31.getAccountService()).getCurUserId();
        // Sub-card form, e.g. user 42, card 3 and sub type a give uid42_cd3_scda_last_show_time.
        if (key.perSubCard && StringParser.isNotEmpty(subCardType)) {
            return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("uid").append(userId).append("_cd").append(cardType).append("_scd").append(subCardType).append('_').append(key.name));
        }
        // With no usable sub type, a key with both flags falls through to this card-level form,
        // e.g. uid42_cd3_last_show_time, and a null cardType gives null.
        if (key.perCard) {
            if (cardType != null) {
                return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("uid").append(userId).append("_cd").append(cardType).append('_').append(key.name));
            }
            return null;
        }
        // A key with only the sub-card flag and no sub type has no valid key.
        if (key.perSubCard) {
            return null;
        }
        // Unscoped keys ignore both arguments, e.g. uid42_feed_ls_session_staytime.
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("uid").append(userId).append('_').append(key.name));
    }

    /**
     * Builds one stats object for a card type: card-level counters are read with cardType,
     * unscoped session counters ignore it inside buildKey, and each sub type adds entries to two
     * parallel arrays.
     */
    public static JSONObject buildStatsJson(int cardType, List subCardTypes) {
        try {
            JSONObject json = new JSONObject();
            json.put("is_local_service", 1);
            CounterKey notDisplayKey = FeedCardCounterKeys.cardNotDisplayRequestItemCount;
            json.put(notDisplayKey.name, getCount(notDisplayKey, cardType, null));
            CounterKey lastShowKey = FeedCardCounterKeys.cardLastShowTime;
            json.put(lastShowKey.name, getCount(lastShowKey, cardType, null));
            CounterKey showKey = FeedCardCounterKeys.cardShowCount;
            json.put(showKey.name, getCount(showKey, cardType, null));
            CounterKey clickKey = FeedCardCounterKeys.cardClickCount;
            json.put(clickKey.name, getCount(clickKey, cardType, null));
            CounterKey photoKey = FeedCardCounterKeys.photoBrowsingCount;
            json.put(photoKey.name, getCount(photoKey, cardType, null));
            CounterKey livestreamKey = FeedCardCounterKeys.livestreamBrowsingCount;
            json.put(livestreamKey.name, getCount(livestreamKey, cardType, null));
            CounterKey localServicePhotoKey = FeedCardCounterKeys.localServicePhotoBrowsingCount;
            json.put(localServicePhotoKey.name, getCount(localServicePhotoKey, cardType, null));
            CounterKey photoSinceShowKey = FeedCardCounterKeys.photoBrowserCountFromLastCardShow;
            json.put(photoSinceShowKey.name, getCount(photoSinceShowKey, cardType, null));
            // While visible, the running stretch since the last foreground switch is added
            json.put(FeedCardCounterKeys.staytime.name, !isHidden ? totalVisibleTime + SystemClock.elapsedRealtime() - visibleStartTime : totalVisibleTime);
            // Passing null prunes and rewrites the stored list without adding a time, so building
            // stats also drops cold starts older than 24 hours.
            json.put(FeedCardCounterKeys.coldstartIn24hCount.name, recordColdStartTime(null));
            // Null or empty subCardTypes leaves both sub-type arrays out of the result.
            if (subCardTypes != null && !subCardTypes.isEmpty()) {
                ArrayList subtypeInfo = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(subCardTypes, 10));
                for (String subCardType : (List<String>) subCardTypes) {
                    JSONObject subtypeJson = new JSONObject();
                    subtypeJson.put("card_subtype", subCardType);
                    CounterKey subLastShowKey = FeedCardCounterKeys.lastShowTime;
                    subtypeJson.put(subLastShowKey.name, getCount(subLastShowKey, cardType, subCardType));
                    CounterKey subNotDisplayKey = FeedCardCounterKeys.notDisplayRequestItemCount;
                    subtypeJson.put(subNotDisplayKey.name, getCount(subNotDisplayKey, cardType, subCardType));
                    subtypeInfo.add(subtypeJson);
                }
                // Same order as subCardTypes; each entry holds that sub type's last show time and
                // not-displayed count.
                json.put("feed_ls_card_subtype_info", new JSONArray(subtypeInfo));
                ArrayList dislikeRecord = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(subCardTypes, 10));
                for (String subCardType : (List<String>) subCardTypes) {
                    JSONObject recordJson = new JSONObject();
                    recordJson.put("card_subtype", subCardType);
                    CounterKey subLastClickKey = FeedCardCounterKeys.lastClickTime;
                    recordJson.put(subLastClickKey.name, getCount(subLastClickKey, cardType, subCardType));
                    CounterKey subClickKey = FeedCardCounterKeys.clickCount;
                    recordJson.put(subClickKey.name, getCount(subClickKey, cardType, subCardType));
                    dislikeRecord.add(recordJson);
                }
                // Parallel array in the same order, holding last click time and click count per
                // sub type.
                json.put("feed_ls_card_dislike_record", new JSONArray(dislikeRecord));
            }
            return json;
        } catch (Throwable e) {
            // Any throwable, including the checked JSONException from put, leaves unchanged
            // without a throws clause.
            throw sneakyThrow(e);
        }
    }

    public static Keva getKeva() {
        return (Keva) kevaRepo$delegate.getValue();
    }

    /**
     * Reads one counter; a null key from buildKey, a missing memory entry, a null stored value or
     * an absent Keva key all read as 0.
     */
    public static long getCount(CounterKey key, Integer cardType, String subCardType) {
        String buildKey = buildKey(key, cardType, subCardType);
        if (buildKey == null) {
            return 0;
        }
        StorageType storageType = key.storageType;
        switch (storageType) {
            case MEMORY:
                if (memoryCounters.containsKey(buildKey)) {
                    Long val = memoryCounters.get(buildKey);
                    long ret = val != null ? val.longValue() : 0L;
                    return ret;
                }
                return 0L;
            case DISK:
                return getKeva().contains(buildKey) ? getKeva().getLong(buildKey, 0L) : 0L;
            default:
                // Thrown for any storage type other than MEMORY and DISK.
                throw new NoWhenBranchException();
        }
    }

    // Keeps only the cold start times of the last 24 hours and returns how many remain
    public static int recordColdStartTime(Long timeStamp) {
        List lastTimeStampList = a0.LJJLI(getKeva().getString(FeedCardCounterKeys.coldstartIn24hCount.name, ""), new String[]{","}, 0, 6);
        ArrayList lastTimeStampList2 = new ArrayList();
        for (String timeStamp2 : (List<String>) lastTimeStampList) {
            long current = System.currentTimeMillis();
            Long extItem = NumberParsingJvm.parseLongOrNull(timeStamp2);
            // An unparseable entry counts as time 0 and is dropped; e.g. at now 100,000,000 an
            // entry of 20,000,000 is 80,000,000 ms old, under the 86,400,000 ms day, and stays.
            boolean isInLast24Hour = current - (extItem != null ? extItem.longValue() : 0L) < 86400000L;
            if (isInLast24Hour) {
                lastTimeStampList2.add(timeStamp2);
            }
        }
        // A null argument only prunes; a given time is appended after pruning and counted in the
        // returned size.
        if (timeStamp != null) {
            lastTimeStampList2.add(timeStamp.toString());
        }
        // The pruned list is written back on every call, even when nothing changed.
        getKeva().storeString(FeedCardCounterKeys.coldstartIn24hCount.name, TextUtils.join(",", lastTimeStampList2));
        return lastTimeStampList2.size();
    }

    /**
     * Adds 1 to a counter across all configured cards: an unscoped key gives one user-level key, a
     * key with the sub-card flag gives one key per sub type of each config, and otherwise one key
     * per config card type. Configs with a null sub type list and keys that buildKey rejects are
     * skipped; two configs with the same card type yield the same key twice, so it rises by 2.
     */
    public static void incrementCountForAllCards(CounterKey key) {
        List keys;
        if (!key.perCard && !key.perSubCard) {
            // Built inline in the same uid, id, underscore, name form that buildKey returns for
            // unscoped keys.
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("uid");
            sb.append(((AccountUserServiceImpl) ServiceLocator31.getAccountService()).getCurUserId());
            sb.append('_');
            sb.append(key.name);
            String buildString = StringBuilderUtils.buildString(sb);
            keys = Collections.singletonList(buildString);
        } else {
            List keys2 = (List) new ArrayList();
            for (LSFeedCardInsetConfig.LSCardConfig config : (List<LSFeedCardInsetConfig.LSCardConfig>) cardConfigs$delegate.getValue()) {
                if (key.perSubCard) {
                    List<String> list = config.subCardType;
                    if (list != null) {
                        for (String subCardType : list) {
                            String buildKey = buildKey(key, config.cardType, subCardType);
                            if (buildKey != null) {
                                keys2.add(buildKey);
                            }
                        }
                    }
                } else {
                    String buildKey2 = buildKey(key, config.cardType, null);
                    if (buildKey2 != null) {
                        keys2.add(buildKey2);
                    }
                }
            }
            keys = keys2;
        }
        List keys3 = keys;
        for (String str : (List<String>) keys3) {
            StorageType storageType = key.storageType;
            switch (storageType) {
                case MEMORY:
                    Map<String, Long> map = memoryCounters;
                    Long value = map.get(str);
                    long currentValue = value != null ? value.longValue() : 0L;
                    map.put(str, Long.valueOf(currentValue + 1));
                    break;
                case DISK:
                    getKeva().storeLong(str, getKeva().getLong(str, 0L) + 1);
                    break;
                default:
                    throw new NoWhenBranchException();
            }
        }
    }

    /**
     * Adds 1 to a single counter, starting from 0 when absent; a null key from buildKey, e.g. a
     * per-card key with a null cardType and no sub-card key, makes it a no-op.
     */
    public static void incrementCount(CounterKey key, Integer cardType, String subCardType) {
        String buildKey = buildKey(key, cardType, subCardType);
        if (buildKey == null) {
            return;
        }
        StorageType storageType = key.storageType;
        switch (storageType) {
            case MEMORY:
                Map<String, Long> map = memoryCounters;
                Long val = map.get(buildKey);
                long curCount = val != null ? val.longValue() : 0L;
                map.put(buildKey, Long.valueOf(curCount + 1));
                return;
            case DISK:
                getKeva().storeLong(buildKey, getKeva().getLong(buildKey, 0L) + 1);
                return;
            default:
                throw new NoWhenBranchException();
        }
    }

    // Remembers up to 200 recent ids; returns false for one already seen
    public static boolean trackRequestId(String requestId) {
        List<String> list = requestIds;
        if (!list.contains(requestId)) {
            list.add(requestId);
            // Dropping the head after the add keeps at most 200 ids, so the 201st new id evicts
            // the oldest.
            if (list.size() > 200) {
                ListProtector.remove(list, 0);
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores an explicit 0 rather than removing the entry; getCount reads either as 0, and a null
     * key makes this a no-op.
     */
    public static void resetCount(CounterKey key, Integer cardType, String subCardType) {
        String buildKey = buildKey(key, cardType, subCardType);
        if (buildKey == null) {
            return;
        }
        StorageType storageType = key.storageType;
        switch (storageType) {
            case MEMORY:
                memoryCounters.put(buildKey, 0L);
                return;
            case DISK:
                getKeva().storeLong(buildKey, 0L);
                return;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Overwrites a counter with the given value in its storage; a null key from buildKey makes
     * this a no-op.
     */
    public static void setCount(CounterKey key, long value, Integer cardType, String subCardType) {
        String buildKey = buildKey(key, cardType, subCardType);
        if (buildKey == null) {
            return;
        }
        StorageType storageType = key.storageType;
        switch (storageType) {
            case MEMORY:
                memoryCounters.put(buildKey, Long.valueOf(value));
                return;
            case DISK:
                getKeva().storeLong(buildKey, value);
                return;
            default:
                throw new NoWhenBranchException();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is; callers
        // write throw sneakyThrow(e) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
