package app.ui;

@StrategyMarker
public final class ConstantHolder {
    /**
     * A compile-time constant, so every class that reads it must be recompiled after a change.
     */
    public static final int ZERO_VALUE = 0;
}
