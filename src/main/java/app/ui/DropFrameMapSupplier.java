/*
 * Supplies the current extra-data map on each invoke, returning an empty map in place of a null
 * result from the provider.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DropFrameMapSupplier extends _0mlQ implements Function0<Map<String, ? extends Object>> {
    public DropFrameMapSupplier() {
        super(0);
    }

    @Override
    public final Map<String, ? extends Object> invoke() {
        Map<String, Object> extraData = DiagnosisSceneProvider.getExtraData();
        return extraData != null ? extraData : MapUtilsKt.emptyMap();
    }
}
