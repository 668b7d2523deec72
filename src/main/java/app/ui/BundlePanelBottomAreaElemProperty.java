/*
 * Property reference to BundleState's bottomAreaElem, shared through INSTANCE; get casts the
 * receiver and reads the field directly.
 */
package app.ui;

public final class BundlePanelBottomAreaElemProperty extends PropertyRef {
    public static final BundlePanelBottomAreaElemProperty INSTANCE = new BundlePanelBottomAreaElemProperty();

    @Override
    public final Object get(Object obj) {
        // Reads the field rather than calling a getter; a receiver that is not a BundleState
        // throws ClassCastException.
        return ((BundleState) obj).bottomAreaElem;
    }

    public BundlePanelBottomAreaElemProperty() {
        super(BundleState.class, "bottomAreaElem",
                "getBottomAreaElem()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/PdpBottomAreaElem;", 0);
    }
}
