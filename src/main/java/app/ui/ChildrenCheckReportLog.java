/*
 * A Kotlin no-argument function that builds a one-line status message from three captured values:
 * whether all children reported, a module check result and a loop count.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class ChildrenCheckReportLog extends _0mlQ implements Function0 {
    public final boolean childrenAllReported;
    public final ModuleCheckResult moduleCheckResult;
    public final int loopCount;
    
    public ChildrenCheckReportLog(boolean z, ModuleCheckResult moduleCheckResult, int i) {
        super(0);
        this.childrenAllReported = z;
        this.moduleCheckResult = moduleCheckResult;
        this.loopCount = i;
    }

    @Override
    public final Object invoke() {
        // The labels differ from the field names (waitModuleCheckResult and loopCnt), and the
        // module result prints through its own toString, or as null when absent.
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("childrenAllReported: ");
        sbConcat.append(this.childrenAllReported);
        sbConcat.append("; waitModuleCheckResult: ");
        sbConcat.append(this.moduleCheckResult);
        sbConcat.append("; loopCnt: ");
        sbConcat.append(this.loopCount);
        return StringBuilderUtils.build(sbConcat);
    }
}
