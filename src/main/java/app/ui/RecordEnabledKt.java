/*
 * Gates behaviour on an optional RecordFeatureFlag in the owner's DI container; an absent or
 * disabled flag skips the action and makes the check false.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecordEnabledKt {
    public static final void runIfRecordEnabled(DiContainerOwner diContainerOwner, Function0<Unit> function0) {
        // A missing binding yields null, which the next line treats the same as a disabled flag.
        RecordFeatureFlag recordFeatureFlag = (RecordFeatureFlag) diContainerOwner.getDiContainer().resolveOrNull(null, RecordFeatureFlag.class);
        if (recordFeatureFlag != null && recordFeatureFlag.enabled) {
            function0.invoke();
        }
    }

    public static final boolean isRecordEnabled(DiContainerOwner diContainerOwner) {
        RecordFeatureFlag recordFeatureFlag = (RecordFeatureFlag) diContainerOwner.getDiContainer().resolveOrNull(null, RecordFeatureFlag.class);
        return recordFeatureFlag != null && recordFeatureFlag.enabled;
    }
}
