/*
 * Shared property reference that reads loadStatus from an onboarding view model state. It is
 * described by its getter name and signature.
 */
package app.ui;

public final class LoadStatusProperty2 extends StatePropertyReference {
    public static final LoadStatusProperty2 INSTANCE = new LoadStatusProperty2();

    public LoadStatusProperty2() {
        super(PcsOnboardingVmState.class, "loadStatus", "getLoadStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/common/ui/PcsCommonLoadStatus;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((PcsOnboardingVmState) state).loadStatus;
    }
}
