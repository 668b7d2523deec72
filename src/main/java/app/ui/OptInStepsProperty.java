/*
 * Property reference to the optInSteps list of the onboarding state, kept as one static INSTANCE
 * whose get reads the field off a state object.
 */
package app.ui;

public final class OptInStepsProperty extends PropertyReference {
    public static final OptInStepsProperty INSTANCE;

    public OptInStepsProperty() {
        super(PcsOnboardingVmState.class, "optInSteps", "getOptInSteps()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PcsOnboardingVmState) obj).optInSteps;
    }

    static {
        INSTANCE = new OptInStepsProperty();
    }
}
