package app.ui;

// Maps BindErrorType ordinals to the case labels of switches over that enum.
public final class BindErrorSwitchMap {
    public static final int[] $SwitchMap$app$ui$BindErrorType;

    static {
        // Sized to the enum. An unlisted constant maps to 0, which matches no case label.
        int[] iArr = new int[BindErrorType.values().length];
        // A constant that is missing at runtime is skipped, and its slot stays 0.
        try {
            iArr[BindErrorType.SYSTEM_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BindErrorType.BIND_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$BindErrorType = iArr;
    }
}
