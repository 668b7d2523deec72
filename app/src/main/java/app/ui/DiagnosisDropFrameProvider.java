/*
 * Zero-argument Kotlin lambda that reads the drop frame diagnosis integer each time it is invoked.
 * DiagnosisDropFrameHolder wraps it, and DiagnosisDropFrameSampler tests bit 0 of the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiagnosisDropFrameProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "diagnosis_drop_frame",
                true
        );
    }

    public DiagnosisDropFrameProvider() {
        super(0);
    }
}
