/*
 * Supplies the current diagnosis extra map on each invoke. When the provider returns null, callers
 * get an empty map instead.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DropFrameExtraSupplier extends _0mlQ implements Function0<Map<String, ? extends Object>> {
    public DropFrameExtraSupplier() {
        super(0);
    }

    @Override
    public final Map<String, ? extends Object> invoke() {
        Map<String, Object> diagnosisExtra = DiagnosisSceneProvider.getDiagnosisExtra();
        return diagnosisExtra != null ? diagnosisExtra : MapUtilsKt.emptyMap();
    }
}
