package app.ui;

@StrategyMarker
public final class ConstantHolder {
    /**
     * Holds no state. INSTANCE is the shared instance.
     */
    public static final ConstantHolder INSTANCE = new ConstantHolder();

    /**
     * A compile-time constant, so every class that reads it must be recompiled after a change.
     */
    public static final int ZERO_VALUE = 0;
}
