/*
 * Function0 whose invoke reads the boolean setting show_v2t_template_anchor, passing true as the
 * last argument, unlike most suppliers here; ActionCodeGate reads it for code 65.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowV2tTemplateAnchorSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public ShowV2tTemplateAnchorSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "show_v2t_template_anchor", true, true);
    }
}
