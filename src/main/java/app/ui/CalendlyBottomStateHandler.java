/*
 * Two-argument callback that reacts to a page state on a UI assem. Init, loading, failure and both
 * partial states hide the assem's view. The SMB API success and web-load-end states refresh the
 * bottom button from the view model's event status, DM status and DM audit status.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingBottomAssem;
import com.bytedance.assem.arch.core.UIAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalendlyBottomStateHandler extends LambdaBase implements Function2 {
    public final PcsCalendlyBookingBottomAssem bottomAssem;

    public CalendlyBottomStateHandler(PcsCalendlyBookingBottomAssem assem) {
        super(2);
        this.bottomAssem = assem;
    }

    @Override
    public final Object invoke(Object assemObject, Object stateObject) {
        UIAssem assem = (UIAssem) assemObject;
        ErrorInfo20 state = (ErrorInfo20) stateObject;
        switch (state) {
            case INIT:
            case LOADING:
            case FAILURE:
            case PARTIAL_LOADING:
            case PARTIAL_FAILURE:
                // Partial loading and partial failure also hide this view, unlike
                // CalendlyTitleStateHandler, which shows the title for them.
                ViewUtils.setGone(assem.getAssemView());
                break;
            case SMB_API_SUCCESS:
            case CALENDLY_WEB_LOAD_END:
                PcsCalendlyBookingBottomAssem localAssem = bottomAssem;
                // The view model's state is read once per field. This branch calls no setVisible
                // of its own.
                localAssem.refreshButton(((BookingState) localAssem.getVm5().getState()).eventStatus, ((BookingState) bottomAssem.getVm5().getState()).dmStatus, ((BookingState) bottomAssem.getVm5().getState()).dmAuditStatus);
                break;
            default:
                // Reached only by an enum constant not listed above.
                throw new NoWhenBranchException();
        }
        return Unit.INSTANCE;
    }
}
