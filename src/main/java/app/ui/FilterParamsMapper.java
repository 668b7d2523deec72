/*
 * Converts a FilterBeanOp into a FilterOp by copying its bean and two flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public final class FilterParamsMapper {
    public static final FilterOp map(FilterBeanOp filterBeanOp) {
        FilterBean filterBean = null;
        boolean z = false;
        boolean z2 = false;
        // A null input maps to a FilterOp with a null bean and both flags false, instead of
        // throwing.
        if (filterBeanOp != null) {
            z = filterBeanOp.isAutoUse;
            z2 = filterBeanOp.skipOperateTrack;
            filterBean = filterBeanOp.bean;
        }
        return new FilterOp(filterBean, z, z2, 8);
    }
}
