/*
 * Maps CameraStateProvider ordinals to case numbers, WIRELESS to 1 and WIRED to 2, any other
 * constant 0; a constant missing at runtime is skipped by catching NoSuchFieldError.
 */
package app.ui;

public final class ConnectionTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$CameraStateProvider;

    static {
        int[] map = new int[CameraStateProvider.values().length];
        try {
            map[CameraStateProvider.WIRELESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CameraStateProvider.WIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CameraStateProvider = map;
    }
}
