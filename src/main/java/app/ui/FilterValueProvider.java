/*
 * Contract for reading, setting and getting the default float value for each FilterBean, and for
 * reporting the filter source.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public interface FilterValueProvider {
    FilterSource getFilterSource();

    float getDefaultValue(FilterBean param1);

    void setFilterValue(FilterBean param1, float param2);

    float getFilterValue(FilterBean param1);
}
