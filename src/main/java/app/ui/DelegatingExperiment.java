/*
 * Gate whose experiment result comes from PhotomodePreloadAbHolder.isEnabled.
 */
package app.ui;

public final class DelegatingExperiment extends BaseNegatableGate {
    @Override
    public final boolean experiment() {
        return PhotomodePreloadAbHolder.isEnabled();
    }
}
