/*
 * Function0 whose invoke reads studio_editor_pro_enable_video_alpha_in_pugc, passing false as the
 * last argument, the same as its non-Pugc sibling.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioEditorProEnableVideoAlphaInPugcSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public StudioEditorProEnableVideoAlphaInPugcSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_editor_pro_enable_video_alpha_in_pugc", true, false);
    }
}
