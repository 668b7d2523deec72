/*
 * Returns true if HitDumpHprofGate.hitDumpHprof holds true; otherwise it falls back to
 * CachedBoolSwitchA.INSTANCE.isEnabled().
 */
package app.ui;

public final class SwitchOrPreloadFlag {
    public static final boolean isSwitchOrPreloadEnabled() {
        return (Boolean) HitDumpHprofGate.hitDumpHprof.getValue() || CachedBoolSwitchA.INSTANCE.isEnabled();
    }
}
