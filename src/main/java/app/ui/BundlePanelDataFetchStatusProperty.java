/*
 * Property reference to BundleState's dataFetchStatus, shared through INSTANCE; get casts the
 * receiver and reads that field directly.
 */
package app.ui;

public final class BundlePanelDataFetchStatusProperty extends PropertyRef {
    public static final BundlePanelDataFetchStatusProperty INSTANCE = new BundlePanelDataFetchStatusProperty();

    @Override
    public final Object get(Object obj) {
        return ((BundleState) obj).dataFetchStatus;
    }

    public BundlePanelDataFetchStatusProperty() {
        // The signature records a FetchStatus return type for the getter.
        super(BundleState.class, "dataFetchStatus",
                "getDataFetchStatus()Lcom/ss/android/ugc/aweme/ecommerce/base/bundlepanel/FetchStatus;", 0);
    }
}
