/*
 * Two-argument callback that maps a page state to the title assem's visibility. Init, loading and
 * failure hide the assem view. The partial states and both success states show it and refresh the
 * title.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingTitleAssem;
import com.bytedance.assem.arch.core.UIAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalendlyTitleStateHandler extends LambdaBase implements Function2 {
    public final PcsCalendlyBookingTitleAssem titleAssem;

    public CalendlyTitleStateHandler(PcsCalendlyBookingTitleAssem assem) {
        super(2);
        this.titleAssem = assem;
    }

    @Override
    public final Object invoke(Object assemObject, Object stateObject) {
        UIAssem assem = (UIAssem) assemObject;
        ErrorInfo20 state = (ErrorInfo20) stateObject;
        switch (state) {
            case INIT:
            case LOADING:
            case FAILURE:
                ViewUtils.setGone(assem.getAssemView());
                break;
            case PARTIAL_LOADING:
            case PARTIAL_FAILURE:
            case SMB_API_SUCCESS:
            case CALENDLY_WEB_LOAD_END:
                // Visibility is set before updateTitle, so the title is refreshed on a view that
                // is already shown.
                ViewUtils.setVisible(assem.getAssemView());
                titleAssem.updateTitle();
                break;
            default:
                // Only an enum constant not listed above reaches this branch.
                throw new NoWhenBranchException();
        }
        return Unit.INSTANCE;
    }
}
