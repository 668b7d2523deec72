/*
 * Property reference to the loadStatus field of the onboarding state, shared through one static
 * INSTANCE; get casts its argument to the state class and reads the field directly.
 */
package app.ui;

public final class LoadStatusAccessor extends PropertyReference {
    public static final LoadStatusAccessor INSTANCE;

    public LoadStatusAccessor() {
        super(PcsOnboardingVmState.class, "loadStatus",
                "getLoadStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/common/ui/PcsCommonLoadStatus;",
                0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PcsOnboardingVmState) obj).loadStatus;
    }

    static {
        INSTANCE = new LoadStatusAccessor();
    }
}
