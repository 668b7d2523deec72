/*
 * Maps filter repository results in a stream pipeline, chosen by kind. Kind 0 unwraps a fetched
 * response to its data. Kind 1 filters a cached response, turning broken or empty data into an
 * empty result and anything else into a single-value observable. Both write a debug line with the
 * category names and the filter count when debugEnabled is set, and unknown kinds return null.
 */
package Y;

import app.ui.AppContextProvider6;
import app.ui.CollectionUtils2;
import app.ui.EffectFilter;
import app.ui.EmptyResult10;
import app.ui.FilterDataResponse;
import app.ui.Function3;
import app.ui.Logger6;
import app.ui.Observable4;

import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class EffectFilterLogger implements Function3 {
    public final int kind;
    public boolean debugEnabled;

    public EffectFilterLogger(boolean debugEnabled, int kind) {
        this.kind = kind;
        this.debugEnabled = debugEnabled;
    }

    public static final Object applyFetchResult(EffectFilterLogger logger, Object value) {
        FilterDataResponse response = (FilterDataResponse) value;
        if (logger.debugEnabled) {
            Logger6 log = AppContextProvider6.getLogger();
            StringBuilder builder = new StringBuilder();
            builder.append("viki filter, DefaultFilterRepository#fetchDataWithReturn -> ret -> ");
            builder.append("filterTable=");
            List<Pair<EffectCategoryResponse, List<EffectFilter>>> list = response.data.categories;
            // Capacity comes from the category list size, with 10 as the default the helper falls
            // back to.
            ArrayList list1 = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list, 10));
            for (Pair<EffectCategoryResponse, List<EffectFilter>> pair : list) {
                // Only each category's name is logged; two categories named a and b give
                // "filterTable=[a, b]".
                list1.add(pair.getFirst().getName());
            }
            builder.append(list1);
            builder.append(", filter.size=");
            builder.append(response.data.filters.size());
            log.d(builder.toString());
        }
        // The data is returned whether or not logging ran, so debugEnabled never changes the
        // result.
        return response.data;
    }

    // Drops broken or empty cached responses.
    public static final Object applyAlterCache(EffectFilterLogger logger, Object value) {
        FilterDataResponse response = (FilterDataResponse) value;
        if (logger.debugEnabled) {
            Logger6 log = AppContextProvider6.getLogger();
            StringBuilder builder = new StringBuilder();
            builder.append("viki filter, alterCache -> ");
            builder.append("filterTable=");
            List<Pair<EffectCategoryResponse, List<EffectFilter>>> list = response.data.categories;
            ArrayList list1 = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list, 10));
            for (Pair<EffectCategoryResponse, List<EffectFilter>> pair : list) {
                list1.add(pair.getFirst().getName());
            }
            builder.append(list1);
            builder.append(", filter.size=");
            builder.append(response.data.filters.size());
            log.d(builder.toString());
        }
        // brokenData takes priority over content: a broken response is dropped even if it holds
        // filters.
        if (response.brokenData) {
            if (logger.debugEnabled) {
                AppContextProvider6.getLogger().d("viki filter, cachedResponse.brokenData");
            }
            return EmptyResult10.EMPTY;
        }
        // Both lists must be empty for the response to be dropped; no categories with three
        // filters still passes through.
        if (response.data.filters.isEmpty() && response.data.categories.isEmpty()) {
            return EmptyResult10.EMPTY;
        }
        return Observable4.justValue(response);
    }

    // kind selects which handler this instance runs.
    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return applyFetchResult((EffectFilterLogger) this, value);
            case 1:
                return applyAlterCache((EffectFilterLogger) this, value);
            default:
                return null;
        }
    }
}
