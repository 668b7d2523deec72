/*
 * View contract for the filter editor. Besides receiving loaded categories, it applies, clears and
 * confirms filters, controls intensity and comparison, hides itself, and exposes tab events and a
 * state stream.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public interface FilterEditorView extends FilterCategoryCallback {
    void applyFilter(FilterBean filterBean);

    void applyFilterParams(FilterOp filterOp);

    void clearFilter();

    void confirmFilter();

    EventWrapper4 getFilterTabs();

    Observable4<FilterState6> getStateObservable();

    void hide();

    void resetIntensity();

    void setCompareEnabled(boolean z);

    void setIntensity(float f);
}
