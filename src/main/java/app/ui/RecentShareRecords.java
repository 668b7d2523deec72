/*
 * Keeps at most ten recent video share targets, both in a static in-memory cache and as a string
 * array in a Keva repository. updateRecentRecords merges newly shared target strings into the
 * cached or stored list, trims the result, and then writes it to both places; parseTarget turns
 * each string back into a typed target. saveRecentRecords hands the records, the per-user
 * repository and the user id to a RecentRecordsTask on an IO-dispatched scope. Config state
 * changes drop the cache.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

public final class RecentShareRecords implements ForwardStatusListener {
    public static final RecentShareRecords INSTANCE = new RecentShareRecords();
    /**
     * A null value makes the next updateRecentRecords call rebuild the list from the repository.
     */
    public static List<RecentShareTarget> recentTargets;
    public static List<RecentShareTarget> pendingRecords;

    static {
        // Runs once when the class loads: it initializes the IM SDK, then registers the singleton
        // with ImSettings so that onStateChanged can clear the cache.
        ImSdk.Companion.getClass();
        ImSdk.initialize();
        RecentShareRecords recentShareRecords = INSTANCE;
        ImSettings iMSettings = ImSettings.INSTANCE;
        ImSettings.addListener(recentShareRecords);
    }

    public static void saveRecentRecords(List records) {
        // The repository name is the fixed prefix followed by the current user id, so each user id
        // gets its own store.
        Keva repo = Keva.getRepo(StringBuilderFactory.build(StringBuilderFactory.newBuilder().append("share_video_recent_records").append(getCurrentUserId())));
        String userId = getCurrentUserId();
        UnSuspendJobCoroutineScope scope = CoroutineScopeFactory.createScope(CoroutineDispatchers.IO);
        pendingRecords = null;
        CoroutineLaunchers.launch(scope, null, null, new RecentRecordsTask(records, repo, userId, null), 3);
    }

    public static final String getCurrentUserId() {
        String curUserId = AccountServiceHolder.INSTANCE.getService().getCurUserId();
        return curUserId == null ? "" : curUserId;
    }

    // A stored record has the form "<type value>:<id>"
    public static RecentShareTarget parseTarget(String str) {
        List parts;
        parts = a0.LJJLI(str, new String[]{":"}, 0, 6);
        // Anything other than exactly two parts yields null. A first part that is not an integer,
        // or that matches neither type's value, also yields null; EXTERNAL is checked before
        // INTERNAL.
        if (parts.size() == 2) {
            Integer orNull = NumberParsingJvm.toIntOrNull((String) ListProtector.get(parts, 0));
            ShareRecordType shareRecordType = ShareRecordType.EXTERNAL;
            if (orNull != null && orNull.intValue() == shareRecordType.getValue()) {
                return new RecentShareTarget(shareRecordType, (String) ListProtector.get(parts, 1));
            }
            ShareRecordType shareRecordType2 = ShareRecordType.INTERNAL;
            if (orNull == null || orNull.intValue() != shareRecordType2.getValue()) {
                return null;
            }
            return new RecentShareTarget(shareRecordType2, (String) ListProtector.get(parts, 1));
        }
        return null;
    }

    // Keeps at most the 10 newest targets, older stored ones first
    public final synchronized void updateRecentRecords(List<String> list, Keva repo) {
        // Uses the cache when present; otherwise parses the stored array and drops the entries
        // parseTarget rejects. The loaded list is only cached at the end, as part of the merged
        // result.
        List<RecentShareTarget> list2 = recentTargets;
        if (list2 == null) {
            List<String> stored = ArrayUtils.asList(repo.getStringArray("recent_video_share_targets", new String[0]));
            ArrayList<RecentShareTarget> arrayList2 = new ArrayList<>();
            list2 = arrayList2;
            for (String str : stored) {
                RecentShareTarget parseTarget = parseTarget(str);
                if (parseTarget != null) {
                    arrayList2.add(parseTarget);
                }
            }
        }
        List<RecentShareTarget> arrayList;
        // Sizes are compared before the new strings are parsed, so unparsable strings that get
        // dropped can leave the result under ten.
        if (list.size() + list2.size() > 10) {
            if (list.size() >= 10) {
                // With ten or more new strings, only the last ten are kept and every older target
                // is discarded.
                List<String> subList = list.subList(list.size() - 10, list.size());
                ArrayList<RecentShareTarget> arrayList4 = new ArrayList<>();
                arrayList = arrayList4;
                for (String str2 : subList) {
                    RecentShareTarget parseTarget2 = parseTarget(str2);
                    if (parseTarget2 != null) {
                        arrayList4.add(parseTarget2);
                    }
                }
            } else {
                AnimatorList builder = new AnimatorList(2);
                // Keeps the newest stored targets that still fit. With 4 new and 9 stored, 13
                // exceeds 10, so the sublist runs from index 3 to 9, keeping 6 stored targets
                // followed by the 4 new ones.
                builder.addAll(list2.subList((list.size() + list2.size()) - 10, list2.size()).toArray(new RecentShareTarget[0]));
                ArrayList<RecentShareTarget> arrayList5 = new ArrayList<>();
                for (String str3 : list) {
                    RecentShareTarget parseTarget3 = parseTarget(str3);
                    if (parseTarget3 != null) {
                        arrayList5.add(parseTarget3);
                    }
                }
                builder.addAll(arrayList5.toArray(new RecentShareTarget[0]));
                arrayList = ListUtils.fromArray(builder.fill(new RecentShareTarget[builder.size()]));
            }
        } else {
            // Ten or fewer in total: all stored targets come first, then all new ones, and nothing
            // is dropped.
            AnimatorList builder2 = new AnimatorList(2);
            builder2.addAll(list2.toArray(new RecentShareTarget[0]));
            ArrayList<RecentShareTarget> arrayList6 = new ArrayList<>();
            for (String str4 : list) {
                RecentShareTarget parseTarget4 = parseTarget(str4);
                if (parseTarget4 != null) {
                    arrayList6.add(parseTarget4);
                }
            }
            builder2.addAll(arrayList6.toArray(new RecentShareTarget[0]));
            arrayList = ListUtils.fromArray(builder2.fill(new RecentShareTarget[builder2.size()]));
        }
        recentTargets = arrayList;
        if (arrayList != null) {
            ArrayList<String> arrayList7 = new ArrayList<>(CollectionUtils.capacityOf(arrayList, 10));
            for (RecentShareTarget target : arrayList) {
                arrayList7.add(target.toString());
            }
            // Writes back each target's toString, so reloading depends on toString producing a
            // form that parseTarget accepts.
            repo.storeStringArray("recent_video_share_targets", (String[]) arrayList7.toArray(new String[0]));
        }
    }

    @Override
    public final void onStateChanged(ConfigState configState, ConfigEvent configEvent) {
        // Any known config state discards the cache, so the next update reloads from the
        // repository it is given.
        if (configState != ConfigState.UNKNOWN) {
            recentTargets = null;
        }
    }
}
