/*
 * Kotlin property reference to TakoOnboardingState.animateStart; the shared INSTANCE's get reads
 * that field from the given state and boxes it.
 */
package app.ui;

public final class AnimateStartProperty2 extends PropertyReference {
    public static final AnimateStartProperty2 INSTANCE = new AnimateStartProperty2();

    public AnimateStartProperty2() {
        super(TakoOnboardingState.class, "animateStart", "getAnimateStart()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((TakoOnboardingState) obj).animateStart);
    }
}
