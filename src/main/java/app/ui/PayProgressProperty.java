/*
 * Singleton property reference that reads payProgress, a PackagePageConstants.PayProgress, from a
 * PackagePageState3, for state-selecting code.
 */
package app.ui;

public final class PayProgressProperty extends StatePropertyReference {
    public static final PayProgressProperty INSTANCE = new PayProgressProperty();

    public PayProgressProperty() {
        super(PackagePageState3.class, "payProgress", "getPayProgress()Lcom/bytedance/android/livesdk/comp/api/subscription/payment/PackagePageConstants$PayProgress;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast requires a PackagePageState3; other objects throw ClassCastException.
        return ((PackagePageState3) obj).payProgress;
    }
}
