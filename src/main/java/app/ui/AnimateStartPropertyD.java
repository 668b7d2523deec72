/*
 * Reads TakoOnboardingState.animateStart through a Kotlin PropertyReference singleton, boxing the
 * boolean field as a Boolean on each get.
 */
package app.ui;

public final class AnimateStartPropertyD extends PropertyReference {
    public static final AnimateStartPropertyD INSTANCE = new AnimateStartPropertyD();

    public AnimateStartPropertyD() {
        super(TakoOnboardingState.class, "animateStart", "getAnimateStart()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((TakoOnboardingState) obj).animateStart);
    }
}
