/*
 * Supplies OutreachCategoryParams from RealTimeCardManager's pending outreach category and hands
 * each non-empty value out once. The first call returns params for it and clears the field, so a
 * following call returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.fetch.OutreachCategoryParams;

public final class OutreachParamsProvider extends CategoryParams {
    @Override
    public final OutreachCategoryParams createParams() {
        if (StringChecks.isNotEmpty(RealTimeCardManager.outreachCategory)) {
            String category;
            // The pending category is consumed once it has been handed out.
            if (StringChecks.isNotEmpty(RealTimeCardManager.outreachCategory)) {
                category = String.valueOf(RealTimeCardManager.outreachCategory);
                RealTimeCardManager.outreachCategory = null;
            } else {
                category = RealTimeCardManager.outreachCategory;
            }
            return new OutreachCategoryParams(category, null);
        }
        // Null means no outreach category is pending.
        return null;
    }
}
