/*
 * Holds the chosen filter, starting from DefaultFilterProvider's default.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public final class FilterState {
    public FilterBean filterBean = DefaultFilterProvider.getDefaultFilter();
 }
