/*
 * A property reference to ListPageState's boolean hasClaimVoucher. get casts its argument and
 * returns the flag boxed as an Object.
 */
package app.ui;

public final class HasClaimVoucherProperty extends PropertyReference3 {

    public static final HasClaimVoucherProperty INSTANCE = new HasClaimVoucherProperty();

    public HasClaimVoucherProperty() {
        super(ListPageState.class, "hasClaimVoucher", "getHasClaimVoucher()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListPageState) obj).hasClaimVoucher;
    }
}
