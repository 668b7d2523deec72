/*
 * Function0 whose invoke reads the boolean setting studio_draft_allow_list_gen_mem_opt_phase_two
 * from the primary SettingsManager2 provider for StudioDraftAllowListGenMemOptPhaseTwo's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioDraftAllowListGenMemOptPhaseTwoSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public StudioDraftAllowListGenMemOptPhaseTwoSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_draft_allow_list_gen_mem_opt_phase_two", true, false);
    }
}
