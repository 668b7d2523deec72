package app.ui;

// Maps ModeType ordinals to the case numbers of a switch over that enum.
public final class EnumSwitchMapHolder {
    public static final int[] $SwitchMap$app$ui$ModeType;

    static {
        int[] iArr = new int[ModeType.values().length];
        try {
            // DEFAULT maps to case 1. Other ordinals stay 0, which matches no case.
            iArr[ModeType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ModeType = iArr;
    }
}
