/*
 * Function0 whose invoke reads the boolean setting studio_editor_pro_enable_ai_create_v2 from the
 * primary SettingsManager2 provider for StudioEditorProEnableAiCreateV2's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioEditorProEnableAiCreateV2Supplier extends Lambda<Boolean> implements Function0<Boolean> {
    public StudioEditorProEnableAiCreateV2Supplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_editor_pro_enable_ai_create_v2", true, false);
    }
}
