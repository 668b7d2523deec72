/*
 * Zero-argument Kotlin function that merges the API lists of every finished preload entry into one
 * new list. It reads PreloadEntryRegistry.finishedEntries through getValue on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.preloader.model.ECPreloadApiData;
import com.ss.android.ugc.aweme.ecommerce.preloader.model.ECPreloadEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiListProvider extends Lambda implements Function0 {
    public ApiListProvider() {
        super(0);
    }

    @Override
    public List<ECPreloadApiData> invoke() {
        List<ECPreloadApiData> apiList = new ArrayList<>();
        // The cast requires the held value to be an ArrayList of entries.
        ArrayList<ECPreloadEntry> finishedEntries = (ArrayList<ECPreloadEntry>) PreloadEntryRegistry.finishedEntries.getValue();
        for (ECPreloadEntry entry : finishedEntries) {
            List<ECPreloadApiData> entryApis = entry.apiList;
            // Entries without an API list are skipped, and duplicates across entries are kept.
            if (entryApis != null) {
                apiList.addAll(entryApis);
            }
        }
        return apiList;
    }
}
