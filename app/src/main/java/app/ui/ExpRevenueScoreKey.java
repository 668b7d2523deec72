/*
 * Feature setting keyed "exp_revenue_score" that holds a Float defaulting to 1001 rather than
 * zero.
 */
package app.ui;

public final class ExpRevenueScoreKey extends FeatureSetting<Float> {
    public static final ExpRevenueScoreKey INSTANCE = new ExpRevenueScoreKey();

    public ExpRevenueScoreKey() {
        super("exp_revenue_score", Float.valueOf(1001.0f));
    }
}
