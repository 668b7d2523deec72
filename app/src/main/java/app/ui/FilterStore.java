/*
 * Supplies the default intensity used for a given filter.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public interface FilterStore {
    float getDefaultIntensity(FilterBean filterBean);
}
