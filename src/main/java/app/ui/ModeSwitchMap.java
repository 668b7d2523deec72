package app.ui;

public final class ModeSwitchMap {
    // Maps CreateMode ordinals to the case labels of a switch over CreateMode
    public static final int[] $SwitchMap$app$ui$CreateMode;

    static {
        int[] ordinals = new int[CreateMode.values().length];
        try {
            // A constant missing at runtime is skipped so the table still builds. Its slot stays
            // 0.
            ordinals[CreateMode.MULTI_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[CreateMode.CREATE_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$CreateMode = ordinals;
    }
}
