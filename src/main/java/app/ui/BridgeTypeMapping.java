/*
 * Switch table indexed by BridgeSource ordinal: Web gives 1, Lynx 2, others 0; a constant missing
 * at runtime is skipped, leaving 0.
 */
package app.ui;

public final class BridgeTypeMapping {
    public static final int[] $SwitchMap$X$BridgeSource;

    static {
        int[] ordinals = new int[BridgeSource.values().length];
        try {
            ordinals[BridgeSource.Web.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[BridgeSource.Lynx.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$BridgeSource = ordinals;
    }
}
