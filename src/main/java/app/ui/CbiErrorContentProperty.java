/*
 * Property reference to RefundCashierState.cbiErrorContent; get casts its argument to
 * RefundCashierState and returns the String field directly.
 */
package app.ui;

public final class CbiErrorContentProperty extends PropertyReferenceBase {

    public static final CbiErrorContentProperty INSTANCE = new CbiErrorContentProperty();

    public CbiErrorContentProperty() {
        super(RefundCashierState.class, "cbiErrorContent", "getCbiErrorContent()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RefundCashierState) obj).cbiErrorContent;
    }
}
