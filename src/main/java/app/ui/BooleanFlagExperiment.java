/*
 * Gate whose experiment result is the lazily read AbFlagHolder2 boolean.
 */
package app.ui;

public final class BooleanFlagExperiment extends BaseNegatableGate {
    @Override
    public final boolean experiment() {
        return ((Boolean) AbFlagHolder2.value.getValue()).booleanValue();
    }
}
