/*
 * Lazy initializer that reads the boolean setting "bottom_label_container_visibility" for
 * BottomLabelVisibilityGate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BottomLabelVisibilityProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public BottomLabelVisibilityProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        try {
            return SettingsManager2.getPrimaryProvider()
                    .getBoolean(0x7C00, "bottom_label_container_visibility", true, false);
        } catch (Exception e) {
            return false;
        }
    }
}
