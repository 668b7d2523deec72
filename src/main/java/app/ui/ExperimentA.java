/*
 * Gate that passes when EnableChecker reports enabled or forced.
 */
package app.ui;

public final class ExperimentA extends BaseNegatableGate {
    @Override
    public final boolean experiment() {
        return EnableChecker.isEnabled() || EnableChecker.isForced();
    }
}
