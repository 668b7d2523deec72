/*
 * Supplies the is_pad request parameter, whose value is the device config's isPad result converted
 * to text with String.valueOf.
 */
package app.ui;

import kotlin.Pair;

public final class PadParamProvider implements ParamProvider2 {
    @Override
    public final Pair<String, String> getParam() {
        return new Pair<>("is_pad", String.valueOf(AppConfigHolder5.INSTANCE.getAppConfig().getDeviceConfig().isPad()));
    }
}
