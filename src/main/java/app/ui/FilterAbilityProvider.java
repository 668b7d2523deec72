/*
 * Describes a filterable ability: its id, its filter models, its filter state as a string and flag
 * pair, its page strategy, and boxed enabled and private flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel;

import java.util.List;

import kotlin.Pair;

public interface FilterAbilityProvider {
    @StrategyMarker
    List<FilterAbilityModel> getFilterList();

    Pair<String, Boolean> getFilterState();

    List<FilterAbilityModel> getFilters();

    String getId();

    PageStrategy getStrategy();

    Boolean isEnabled();

    Boolean isPrivate();
}
