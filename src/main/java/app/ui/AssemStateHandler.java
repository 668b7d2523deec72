/*
 * A two-argument callback that shows or hides a UI assem's container view according to a loading
 * status. The init, loading, partial-loading and both failure states hide the container. API
 * success shows it, and the web-load-end state also reveals the web container of the
 * booking-detail assem stored at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingDetailAssem;
import com.bytedance.assem.arch.core.UIAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AssemStateHandler extends LambdaBase implements Function2 {
    public final PcsCalendlyBookingDetailAssem assem;

    public AssemStateHandler(PcsCalendlyBookingDetailAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        UIAssem uiAssem = (UIAssem) receiver;
        ErrorInfo20 status = (ErrorInfo20) value;
        switch (status) {
            case INIT:
            case LOADING:
            case PARTIAL_LOADING:
            case FAILURE:
            case PARTIAL_FAILURE:
                LiveUtilsKt.setGone(uiAssem.getContainerView());
                break;
            case SMB_API_SUCCESS:
                LiveUtilsKt.setVisible(uiAssem.getContainerView());
                break;
            case CALENDLY_WEB_LOAD_END:
                LiveUtilsKt.setVisible(uiAssem.getContainerView());
                // This reads the stored assem's binding, not the receiver, so the web container
                // shown always belongs to the assem given at construction.
                LiveUtilsKt.setVisible(this.assem.getBinding().webContainer);
                break;
            default:
                // Reached only for a status outside the listed constants; a null status throws
                // NullPointerException at the switch instead.
                throw new NoWhenBranchException();
        }

        return Unit.INSTANCE;
    }
}
