/*
 * Reads the "enable_fcp_multi_genre" boolean from AbSettingsProvider with a default of true. It
 * also yields true when the read throws, so the flag leans on.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FcpMultiGenreSwitchFactory extends LambdaBase implements Function0 {
    public FcpMultiGenreSwitchFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        boolean z;
        try {
            z = AbSettingsProvider.getInstance().getBoolean(31744, "enable_fcp_multi_genre", true, true);
        } catch (Exception unused) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
