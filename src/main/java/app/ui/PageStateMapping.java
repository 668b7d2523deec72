package app.ui;

public final class PageStateMapping {
    public static final int[] $SwitchMap$X$MutualPageState;

    static {
        int[] ordinals = new int[MutualPageState.values().length];
        try {
            ordinals[MutualPageState.UNINITIALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MutualPageState.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MutualPageState.EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MutualPageState.UP_EMPTY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MutualPageState.DOWN_EMPTY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MutualPageState.READY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$MutualPageState = ordinals;
    }
}
