/*
 * Reads the recommendAmount list of a RechargeState via PropertyAccessor, passing the owner class,
 * the property name and the getter descriptor.
 */
package app.ui;

public final class RecommendAmountAccessor extends PropertyAccessor {
    public static final RecommendAmountAccessor INSTANCE = new RecommendAmountAccessor();

    public RecommendAmountAccessor() {
        super(RechargeState.class, "recommendAmount", "getRecommendAmount()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).recommendAmount;
    }
}
