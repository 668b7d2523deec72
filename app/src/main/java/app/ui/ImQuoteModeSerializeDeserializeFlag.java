/*
 * Reads the im_quote_mode_serialize_deserialize_setting value from SettingsManager2 whenever
 * invoke runs; ImQuoteModeSerializeDeserializeHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImQuoteModeSerializeDeserializeFlag extends Lambda implements Function0 {
    public ImQuoteModeSerializeDeserializeFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "im_quote_mode_serialize_deserialize_setting", true, true);
    }
}
