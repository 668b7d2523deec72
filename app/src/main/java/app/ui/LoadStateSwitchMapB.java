package app.ui;

// Maps LoadStatus constants to the case numbers of a switch over them.
public final class LoadStateSwitchMapB {
    public static final int[] $SwitchMap$app$ui$LoadStatus;

    static {
        int[] map = new int[LoadStatus.values().length];
        // Case numbers follow this switch's own order: ERROR is 1, LOADING 2, SUCCESS 3. Any other
        // constant stays 0.
        try {
            map[LoadStatus.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[LoadStatus.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[LoadStatus.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$LoadStatus = map;
    }
}
