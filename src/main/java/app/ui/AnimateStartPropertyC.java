/*
 * Shared property reference reading animateStart from a TakoOnboardingState; any other argument
 * type fails the cast in get.
 */
package app.ui;

public final class AnimateStartPropertyC extends PropertyReference {
    public static final AnimateStartPropertyC INSTANCE = new AnimateStartPropertyC();

    public AnimateStartPropertyC() {
        super(TakoOnboardingState.class, "animateStart", "getAnimateStart()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((TakoOnboardingState) obj).animateStart);
    }
}
