/*
 * Function0 whose invoke reads studio_editor_pro_enable_cutout_stroke_in_pugc, passing true as the
 * last argument where its non-Pugc sibling passes false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioEditorProEnableCutoutStrokeInPugcSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public StudioEditorProEnableCutoutStrokeInPugcSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_editor_pro_enable_cutout_stroke_in_pugc", true, true);
    }
}
