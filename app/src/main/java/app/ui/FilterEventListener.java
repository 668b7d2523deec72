/*
 * Listener for four filter events: a FilterBeanOp applied in a Context, a bean selected, an
 * intensity change and a pair of resource strings.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.filter.FilterBean;

public interface FilterEventListener {
    void onFilterApplied(FilterBeanOp filterBeanOp, boolean z, Context context);

    void onFilterSelected(boolean z, FilterBean filterBean);

    void onIntensityChanged(float intensity, boolean z);

    void onResourceChanged(String str, String str2);
}
