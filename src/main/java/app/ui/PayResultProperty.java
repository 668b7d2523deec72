/*
 * Singleton property reference that reads payResult, a PayResult, from a PackagePageState3, for
 * state-selecting code.
 */
package app.ui;

public final class PayResultProperty extends StatePropertyReference {
    public static final PayResultProperty INSTANCE = new PayResultProperty();

    public PayResultProperty() {
        super(PackagePageState3.class, "payResult", "getPayResult()Lcom/bytedance/android/livesdk/comp/api/subscription/model/packagepage/PayResult;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast requires a PackagePageState3; other objects throw ClassCastException.
        return ((PackagePageState3) obj).payResult;
    }
}
