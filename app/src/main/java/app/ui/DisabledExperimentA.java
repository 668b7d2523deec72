/*
 * Experiment check is always false, so enable() never returns true.
 */
package app.ui;

public final class DisabledExperimentA extends BaseNegatableGate {
    @Override
    public final boolean experiment() {
        return false;
    }
}
