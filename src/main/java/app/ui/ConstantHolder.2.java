package app.ui;

/**
 * Holds no state. INSTANCE is the shared instance.
 */
@StrategyMarker
public final class ConstantHolder {
    public static final ConstantHolder INSTANCE = new ConstantHolder();
}
