package app.ui;

// Maps LoadStatus constants to the case numbers of a switch over them.
public final class LoadStateSwitchMapC {
    public static final int[] $SwitchMap$app$ui$LoadStatus;

    static {
        int[] map = new int[LoadStatus.values().length];
        // LOADING maps to 1, SUCCESS to 2, ERROR to 3. A constant that no longer exists just keeps
        // its slot at 0.
        try {
            map[LoadStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[LoadStatus.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[LoadStatus.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$LoadStatus = map;
    }
}
