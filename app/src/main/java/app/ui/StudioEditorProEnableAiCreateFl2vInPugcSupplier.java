/*
 * Function0 whose invoke reads the boolean setting
 * studio_editor_pro_enable_ai_create_fl2v_in_pugc, passing true as the last argument, for
 * StudioEditorProEnableAiCreateFl2vInPugc's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioEditorProEnableAiCreateFl2vInPugcSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public StudioEditorProEnableAiCreateFl2vInPugcSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_editor_pro_enable_ai_create_fl2v_in_pugc", true, true);
    }
}
