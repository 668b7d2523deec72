/*
 * Singleton property reference that reads selectedProduct, a
 * PGCSubscriptionProductDetailWithTemplateInfo, from a SubPackageState, for state-selecting code.
 */
package app.ui;

public final class PgcSelectedProductProperty extends StatePropertyReference {
    public static final PgcSelectedProductProperty INSTANCE = new PgcSelectedProductProperty();

    public PgcSelectedProductProperty() {
        super(SubPackageState.class, "selectedProduct", "getSelectedProduct()Lcom/bytedance/android/livesdk/comp/api/pgcsubscription/PGCSubscriptionProductDetailWithTemplateInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast requires a SubPackageState; other objects throw ClassCastException.
        return ((SubPackageState) obj).selectedProduct;
    }
}
