/*
 * Singleton property reference that reads payResult, a PayResult, from a SubPackageState rather
 * than PackagePageState3.
 */
package app.ui;

public final class PgcPayResultProperty extends StatePropertyReference {
    public static final PgcPayResultProperty INSTANCE = new PgcPayResultProperty();

    public PgcPayResultProperty() {
        super(SubPackageState.class, "payResult", "getPayResult()Lcom/bytedance/android/livesdk/comp/api/subscription/model/packagepage/PayResult;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast requires a SubPackageState; other objects throw ClassCastException.
        return ((SubPackageState) obj).payResult;
    }
}
