/*
 * Singleton property reference that reads payProgress, a PackagePageConstants.PayProgress, from a
 * SubPackageState rather than PackagePageState3.
 */
package app.ui;

public final class PgcPayProgressProperty extends StatePropertyReference {
    public static final PgcPayProgressProperty INSTANCE = new PgcPayProgressProperty();

    public PgcPayProgressProperty() {
        super(SubPackageState.class, "payProgress", "getPayProgress()Lcom/bytedance/android/livesdk/comp/api/subscription/payment/PackagePageConstants$PayProgress;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast requires a SubPackageState; other objects throw ClassCastException.
        return ((SubPackageState) obj).payProgress;
    }
}
