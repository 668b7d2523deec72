/*
 * Property reference to SeriesDraftState's boolean discountCheckmark. get boxes the primitive with
 * Boolean.valueOf because the reference's get contract returns Object.
 */
package app.ui;

public final class DiscountCheckmarkPropertyRef extends PropertyReference {
    public static final DiscountCheckmarkPropertyRef INSTANCE = new DiscountCheckmarkPropertyRef();
    
    public DiscountCheckmarkPropertyRef() {
        super(SeriesDraftState.class, "discountCheckmark", "getDiscountCheckmark()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((SeriesDraftState) obj).discountCheckmark);
    }
}
