/*
 * Another singleton reference to SeriesDraftState's discountCheckmark flag, matching the boolean
 * getter signature. get returns the field boxed as a Boolean object.
 */
package app.ui;

public final class DiscountCheckmarkPropertyRefCopy extends PropertyReference {
    public static final DiscountCheckmarkPropertyRefCopy INSTANCE = new DiscountCheckmarkPropertyRefCopy();
    
    public DiscountCheckmarkPropertyRefCopy() {
        super(SeriesDraftState.class, "discountCheckmark", "getDiscountCheckmark()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((SeriesDraftState) obj).discountCheckmark);
    }
}
