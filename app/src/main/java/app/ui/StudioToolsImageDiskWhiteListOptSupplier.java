/*
 * Function0 whose invoke reads the boolean setting studio_tools_image_disk_white_list_opt;
 * EffectCdnHosts.enabled wraps it in a Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioToolsImageDiskWhiteListOptSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public StudioToolsImageDiskWhiteListOptSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_tools_image_disk_white_list_opt", true, false);
    }
}
