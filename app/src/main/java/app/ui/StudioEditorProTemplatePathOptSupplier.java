/*
 * Function0 whose invoke reads the boolean setting studio_editor_pro_template_path_opt, passing
 * true as the last argument, for StudioEditorProTemplatePathOpt's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioEditorProTemplatePathOptSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public StudioEditorProTemplatePathOptSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_editor_pro_template_path_opt", true, true);
    }
}
