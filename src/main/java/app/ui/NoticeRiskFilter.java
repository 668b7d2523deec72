/*
 * Tests a wrapper's isStranger and isRisky flags against a RiskLevel; any level beyond the three
 * handled throws _0BrL, and a null level fails in the switch.
 */
package app.ui;

import X._0BrL;

public final class NoticeRiskFilter {
    public static final boolean matchesRiskLevel(AggregationWrapperType aggregationWrapperType, RiskLevel riskLevel) {
        switch (riskLevel) {
            case STRANGER_NOT_RISKY:
                return aggregationWrapperType.isStranger && !aggregationWrapperType.isRisky;
            case ALL_STRANGER:
                return aggregationWrapperType.isStranger;
            case ALL_RISKY:
                return aggregationWrapperType.isRisky;
            default:
                throw new _0BrL();
        }
    }
}
