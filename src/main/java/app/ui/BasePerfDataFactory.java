/*
 * Function0 that builds a fresh BasePerfData on each invoke, passing the recorder's sourcePage
 * together with the cpuCoreCount and totalMemoryMb values of BasePerfRecorder, each unboxed
 * through Number.intValue.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.trace.BasePerfData;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.trace.BasePerfRecorder;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class BasePerfDataFactory extends _0mlQ implements Function0 {
    public final BasePerfRecorder recorder;

    public BasePerfDataFactory(BasePerfRecorder basePerfRecorder) {
        super(0);
        this.recorder = basePerfRecorder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A fractional value would be truncated by intValue, so 7.9 would become 7.
        BasePerfRecorder basePerfRecorder = this.recorder;
        return new BasePerfData(basePerfRecorder.sourcePage, ((Number) BasePerfRecorder.cpuCoreCount.getValue()).intValue(), ((Number) BasePerfRecorder.totalMemoryMb.getValue()).intValue());
    }
}
