/*
 * Experiment check is always true, so enable() follows only the refactor flag.
 */
package app.ui;

public final class EnabledExperiment extends BaseNegatableGate {
    @Override
    public final boolean experiment() {
        return true;
    }
}
