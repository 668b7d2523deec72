/*
 * Loads and prunes the stored photo-search history. Records come from a string array in the
 * PhotoSearchCache preload repository, one JSON object per entry. Each entry is parsed with Gson
 * into a HistoryRecordModel, and the results are sorted with AComparatorS23S0000000_7(52).
 * filterExpired trims a loaded list in place. Errors are reported or captured, never thrown to the
 * caller.
 */
package app.ui;

import Y.AComparatorS23S0000000_7;

import com.bytedance.ies.abmock.SettingsManager;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.text.a0;

public final class HistoryRecordStore {
    public static ArrayList loadHistory() {
        PhotoSearchCache.INSTANCE.getClass();
        // A missing key yields the empty default array, so a null array and an empty array both
        // lead to a new empty list.
        String[] strArrDecodeStringSet = PhotoSearchCache.getPreloadRepo().getStringArray("photo_search_history_record", new String[0]);
        boolean z = false;
        if (strArrDecodeStringSet != null) {
            z = strArrDecodeStringSet.length != 0;
        }
        if (z) {
            ArrayList arrayList = new ArrayList();
            ArrayIterator it = new ArrayIterator(strArrDecodeStringSet);
            while (it.hasNext()) {
                String str = (String) it.next();
                Object result;
                try {
                    // An entry that fails to parse is reported through ErrorReporter22 and
                    // skipped, so one bad entry does not drop the others.
                    result = arrayList.add((HistoryRecordModel) OutreachGsonHolder.gson.fromJson(str, HistoryRecordModel.class));
                    Result2.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result2.constructor_impl(result);
                }
                Throwable error = Result2.exceptionOrNull_impl(result);
                if (error != null) {
                    ErrorReporter22.report(error);
                }
            }
            // Returns a fresh ArrayList holding the sorted result.
            return new ArrayList(ListUtils17.sortedWith(new AComparatorS23S0000000_7(52), arrayList));
        }
        return new ArrayList();
    }

    public static boolean isPhotoSearchPath(String str) {
        if (str != null) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            String separator = File.separator;
            // Builds the segment separator + "photo_search" + separator and returns the
            // a0.LJJIIJZLJL result for the path and that segment with the flag true. A null path
            // gives false.
            if (a0.LJJIIJZLJL(str, StringBuilderUtils.toText(newBuilder.append(separator).append("photo_search").append(separator)), true)) {
                return true;
            }
        }
        return false;
    }

    // Removes records beyond the configured count or older than 30 days
    public static void filterExpired(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList();
        try {
            // Walks from the last index down to 0, so each removal leaves the indexes still to be
            // visited unchanged.
            for (int size = arrayList.size() - 1; -1 < size; size--) {
                int count = arrayList.size();
                SettingsManager.getInstance().getClass();
                // The size is re-read on every step. With a limit of 60 and 65 records, indexes 64
                // to 60 are removed whatever their age, which brings the size to 60; after that
                // only age decides.
                if (count <= SettingsManager.getIntValue("ec_photo_search_history_count", 60)) {
                    HistoryRecordStore store = HistoryRecordTracker.INSTANCE;
                    HistoryRecordModel model = (HistoryRecordModel) arrayList.get(size);
                    store.getClass();
                    // 2592000000 ms equals 30 days of 86,400,000 ms each; anything older is
                    // removed.
                    if (System.currentTimeMillis() - model.getTimeStamp() <= 2592000000L) {
                        continue;
                    }
                }
                HistoryRecordModel historyRecordModel = (HistoryRecordModel) arrayList.get(size);
                arrayList.remove(historyRecordModel);
                arrayList2.add(historyRecordModel);
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            // Any failure ends the pass, and the records removed so far stay removed.
            Result2.constructor_impl(new ResultFailure(th));
        }
    }
}
