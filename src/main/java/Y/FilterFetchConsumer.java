/*
 * Receives a filter data response and stores the resulting filter list for one tab in the
 * repository. The tag given to the constructor picks one of two handlers, and any other tag makes
 * accept do nothing. Both handlers bracket their work with TraceLogger begin/end and may log when
 * forceRefresh is set. Each then stores either the response's filters as they are, or the filters
 * produced by the repository's applyFilterLogic, depending on whether the category table is empty.
 */
package Y;

import X.AppContextProvider6;
import X.CollectionUtils2;
import X.Consumer2;
import X.FilterBean;
import X.FilterDataResponse;
import X.Logger6;
import X.TraceLogger;

import com.ss.android.ugc.aweme.filter.repository.internal.main.DefaultFilterRepository;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Handles filter repository data fetching with different processing modes
 */
public class FilterFetchConsumer implements Consumer2 {
    /**
     * Selects the handler: 0 runs onFetchResult, 1 runs onAlterFetchResult, and any other value
     * makes accept a no-op.
     */
    public final int tag;
    /**
     * Only changes what gets logged; both handlers store the filters the same way whether or not
     * it is set.
     */
    public boolean forceRefresh;
    /**
     * Held as Object although the constructor takes a DefaultFilterRepository; both handlers cast
     * it back, so assigning another type here leads to a ClassCastException when a value arrives.
     */
    public Object repository;
    public int tabIndex;

    public FilterFetchConsumer(boolean forceRefresh, DefaultFilterRepository repository, 
                             int tabIndex, int tag) {
        this.tag = tag;
        this.forceRefresh = forceRefresh;
        this.repository = repository;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void accept(Object value) {
        switch (tag) {
            case 0:
                onFetchResult(this, value);
                return;
            case 1:
                onAlterFetchResult(this, value);
                return;
            default:
                return;
        }
    }

    public static final void onFetchResult(FilterFetchConsumer instance, Object filterData) {
        TraceLogger.begin("DefaultFilterRepository@352a.fetchDataWithReturn$fetch$1");
        // The incoming value must be a FilterDataResponse, or the cast throws before anything is
        // stored.
        FilterDataResponse response = (FilterDataResponse) filterData;
        if (instance.forceRefresh) {
            Logger6 logger = AppContextProvider6.getLogger();
            logger.d("viki filter, DefaultFilterRepository#fetchDataWithReturn -> forceRefresh");
        }
        
        List<FilterBean> processedFilters;
        // With no categories the flat filter list is stored unchanged; otherwise the whole
        // response goes through applyFilterLogic first and the filters of its result are stored
        // instead.
        if (response.data.categoryTable.isEmpty()) {
            processedFilters = response.data.filters;
            ((DefaultFilterRepository) instance.repository).fetchFilterListAndStore(instance.tabIndex, processedFilters);
        } else {
            DefaultFilterRepository repo = (DefaultFilterRepository) instance.repository;
            processedFilters = repo.applyFilterLogic(response).data.filters;
            repo.fetchFilterListAndStore(instance.tabIndex, processedFilters);
        }
        
        TraceLogger.end("DefaultFilterRepository@352a.fetchDataWithReturn$fetch$1");
    }

    /**
     * Stores filters exactly as onFetchResult does; only the trace label and the forced-refresh
     * log message differ.
     */
    public static final void onAlterFetchResult(FilterFetchConsumer instance, Object filterData) {
        TraceLogger.begin("DefaultFilterRepository@352a.fetchDataWithReturn$fetch$3$alterFetcher$1");
        FilterDataResponse response = (FilterDataResponse) filterData;
        
        if (instance.forceRefresh) {
            Logger6 logger = AppContextProvider6.getLogger();
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("viki filter, alterFetcher -> filterTable=");
            
            List<Pair<EffectCategoryResponse, List<FilterBean>>> categoryTable = response.data.categoryTable;
            // The limit call only sets the list's starting capacity; the loop below still adds one
            // name for every pair in the table.
            ArrayList<String> categoryNames = new ArrayList<>(CollectionUtils2.limit(categoryTable, 10));
            
            for (Pair<EffectCategoryResponse, List<FilterBean>> pair : categoryTable) {
                // The first element of each pair is the category response, and only its name goes
                // into the log.
                categoryNames.add(pair.getFirst().getName());
            }
            
            logBuilder.append(categoryNames);
            logBuilder.append(", filter.size=");
            // Logs the size of the flat filter list, which is separate from the per-category lists
            // in the table.
            logBuilder.append(response.data.filters.size());
            logger.d(logBuilder.toString());
        }
        
        List<FilterBean> processedFilters;
        if (response.data.categoryTable.isEmpty()) {
            processedFilters = response.data.filters;
            ((DefaultFilterRepository) instance.repository).fetchFilterListAndStore(instance.tabIndex, processedFilters);
        } else {
            DefaultFilterRepository repo = (DefaultFilterRepository) instance.repository;
            processedFilters = repo.applyFilterLogic(response).data.filters;
            repo.fetchFilterListAndStore(instance.tabIndex, processedFilters);
        }
        
        TraceLogger.end("DefaultFilterRepository@352a.fetchDataWithReturn$fetch$3$alterFetcher$1");
    }
}
