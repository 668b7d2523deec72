/*
 * Click handler for the bio failure view: it hands 300 to DebouncedClickListener9, and each click
 * that reaches onDebouncedClick with a non-null view resets the bio view model state through
 * PinCardHiddenReducer.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioFailureAssem;

public final class FailureClickDebouncer extends DebouncedClickListener9 {
    public final PcsServiceBioFailureAssem assem;

    public FailureClickDebouncer(PcsServiceBioFailureAssem pcsServiceBioFailureAssem) {
        super(300L);
        this.assem = pcsServiceBioFailureAssem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            this.assem.getVm15().setState(new PinCardHiddenReducer());
        }
    }
}
