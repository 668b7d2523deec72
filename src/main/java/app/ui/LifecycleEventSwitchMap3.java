/*
 * Builds a table indexed by LifecycleEvent2 ordinal in which START gives 1, DESTROY gives 2, and
 * every other event keeps 0.
 */
package app.ui;

public final class LifecycleEventSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$LifecycleEvent2 = new int[LifecycleEvent2.values().length];

    static {
        try { $SwitchMap$app$ui$LifecycleEvent2[LifecycleEvent2.START.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$LifecycleEvent2[LifecycleEvent2.DESTROY.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
    }
}
