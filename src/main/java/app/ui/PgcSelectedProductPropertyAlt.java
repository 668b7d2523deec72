/*
 * Singleton property reference that reads selectedProduct from a SubPackageState. It gives
 * StatePropertyReference the same name and signature as PgcSelectedProductProperty.
 */
package app.ui;

public final class PgcSelectedProductPropertyAlt extends StatePropertyReference {
    public static final PgcSelectedProductPropertyAlt INSTANCE = new PgcSelectedProductPropertyAlt();

    public PgcSelectedProductPropertyAlt() {
        super(SubPackageState.class, "selectedProduct", "getSelectedProduct()Lcom/bytedance/android/livesdk/comp/api/pgcsubscription/PGCSubscriptionProductDetailWithTemplateInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast requires a SubPackageState; other objects throw ClassCastException.
        return ((SubPackageState) obj).selectedProduct;
    }
}
