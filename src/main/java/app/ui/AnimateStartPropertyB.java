/*
 * Property reference for TakoOnboardingState.animateStart; get casts its argument to
 * TakoOnboardingState and returns the field as a Boolean.
 */
package app.ui;

public final class AnimateStartPropertyB extends PropertyReference {
    public static final AnimateStartPropertyB INSTANCE = new AnimateStartPropertyB();

    public AnimateStartPropertyB() {
        super(TakoOnboardingState.class, "animateStart", "getAnimateStart()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((TakoOnboardingState) obj).animateStart);
    }
}
