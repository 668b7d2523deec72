package app.ui;

public final class FixTabLogicGate {
    public final
    static DeferredValue fixTabLogic = LazyFactory.create(new FixTabLogicProvider());

    public static int getFixTabLogicLevel() {
        // Returns the raw level unchanged, for example 2; callers interpret it.
        return ((Number) fixTabLogic.getValue()).intValue();
    }
}
