/*
 * Builds a table, once at class load, that maps each RemoteTiming ordinal to a case number: 1 for
 * BEFORE_REMOTE and 2 for AFTER_REMOTE.
 */
package app.ui;

public final class RemoteTimingOrdinals {

    public static final int[] $SwitchMap$app$ui$RemoteTiming;

    static {
        int[] ordinals = new int[RemoteTiming.values().length];
        // If a constant is absent at run time, NoSuchFieldError is swallowed and its slot stays 0.
        try {
            ordinals[RemoteTiming.BEFORE_REMOTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[RemoteTiming.AFTER_REMOTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RemoteTiming = ordinals;
    }
}
