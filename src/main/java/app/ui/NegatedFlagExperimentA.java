/*
 * Passes only while search low-end downgrade is off, under the refactor flag.
 */
package app.ui;

public final class NegatedFlagExperimentA extends BaseNegatableGate {
    @Override
    public final boolean experiment() {
        return !SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn();
    }
}
