/*
 * Supplies the boolean at "studio_cc_share_to_tt_add_confirm_dialog" from the primary provider,
 * re-read on every invoke; StudioCcShareConfirmDialogHolder caches it through a lazy.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StudioCcShareConfirmDialogGetter extends Lambda<Boolean> implements Function0<Boolean> {
    public StudioCcShareConfirmDialogGetter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "studio_cc_share_to_tt_add_confirm_dialog",
                true,
                false
        );
    }
}
