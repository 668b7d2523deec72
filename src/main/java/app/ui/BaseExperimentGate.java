/*
 * Final enable() requires the lazy FlagHolder112 value, then experiment(), which subclasses
 * override; the default experiment() passes.
 */
package app.ui;

public class BaseExperimentGate extends BaseGate {
    @Override
    public final boolean enable() {
        return (Boolean) FlagHolder112.lazyValue.getValue() && experiment();
    }

    public boolean experiment() {
        return true;
    }
}
