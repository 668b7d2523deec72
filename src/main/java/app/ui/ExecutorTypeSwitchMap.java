/*
 * Maps ExecutorType ordinals to case numbers, IO 1, WORKER 2 and MAIN 3; any slot not set,
 * including one whose constant is absent at run time, stays 0.
 */
package app.ui;

public final class ExecutorTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ExecutorType;

    static {
        int[] map = new int[ExecutorType.values().length];
        try {
            map[ExecutorType.IO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExecutorType.WORKER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExecutorType.MAIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ExecutorType = map;
    }
}
