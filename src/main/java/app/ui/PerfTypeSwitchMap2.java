/*
 * Maps each PerfDropType ordinal to a fixed case number: Perf 1, Thermal 2, Cpu 3, UIFps 4, Drop3
 * 5, an order that differs from the declaration order. So Cpu, at ordinal 4, maps to 3. Each
 * assignment catches NoSuchFieldError, so a constant absent at run time leaves its slot at 0.
 */
package app.ui;

public final class PerfTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$PerfDropType = new int[PerfDropType.values().length];

    static {
        try {
            $SwitchMap$app$ui$PerfDropType[PerfDropType.Perf.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$PerfDropType[PerfDropType.Thermal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$PerfDropType[PerfDropType.Cpu.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$PerfDropType[PerfDropType.UIFps.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$PerfDropType[PerfDropType.Drop3.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
