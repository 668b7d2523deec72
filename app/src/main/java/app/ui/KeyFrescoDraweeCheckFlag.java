/*
 * Reads the key_fresco_drawee_check setting from SettingsManager2 whenever invoke runs;
 * KeyFrescoDraweeCheckHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeyFrescoDraweeCheckFlag extends Lambda implements Function0 {
    public KeyFrescoDraweeCheckFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "key_fresco_drawee_check", true, false);
    }
}
