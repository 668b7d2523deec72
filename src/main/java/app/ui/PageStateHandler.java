/*
 * Reacts to load-state changes of the booking fragment. It receives the previous and current
 * values and acts only on the current one. Loading states show the indicator, both failure states
 * show the failed view, and the web load end hides the indicator. After a successful API call the
 * indicator is hidden at once for an active booking status. Otherwise a LoadEndRunnable is posted
 * to the fragment's view to run five seconds later.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.IPcsLoadingAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingFragment;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageStateHandler extends Lambda implements Function2 {
    public final PcsCalendlyBookingFragment fragment;

    public PageStateHandler(PcsCalendlyBookingFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object previous, Object current) {
        ErrorInfo20 state = (ErrorInfo20) current;
        PcsCalendlyBookingFragment pcsCalendlyBookingFragment = this.fragment;
        // A null current value makes the switch throw. Any state not listed raises
        // UnhandledBranchException.
        switch (state) {
            case INIT:
                break;
            case LOADING:
            case PARTIAL_LOADING: {
                IPcsLoadingAbility loadingAbility = pcsCalendlyBookingFragment.loadingAbility;
                if (loadingAbility != null) {
                    loadingAbility.showLoading();
                }
                break;
            }
            case SMB_API_SUCCESS: {
                // Active means status 2, 3 or 5 in BookingStatusChecker. A null status counts as
                // inactive and takes the delayed path.
                if (BookingStatusChecker.isActiveStatus(((CalendlyMeetingState) pcsCalendlyBookingFragment.getVm().getState()).bookingStatus)) {
                    IPcsLoadingAbility loadingAbility = pcsCalendlyBookingFragment.loadingAbility;
                    if (loadingAbility != null) {
                        loadingAbility.dismissLoading();
                    }
                    break;
                }
                // otherwise hide the loading state after a fixed delay
                View view = pcsCalendlyBookingFragment.getView();
                // Without a view nothing is posted, so no delayed load-end dispatch happens for
                // this success.
                if (view != null) {
                    HandlerHook.viewPostDelay(view, new LoadEndRunnable(pcsCalendlyBookingFragment), 5000L);
                }
                break;
            }
            case CALENDLY_WEB_LOAD_END: {
                IPcsLoadingAbility loadingAbility = pcsCalendlyBookingFragment.loadingAbility;
                if (loadingAbility != null) {
                    loadingAbility.dismissLoading();
                }
                break;
            }
            // Both failure kinds lead to the same failed view.
            case PARTIAL_FAILURE:
                pcsCalendlyBookingFragment.showLoadFailed();
                break;
            case FAILURE:
                pcsCalendlyBookingFragment.showLoadFailed();
                break;
            default:
                throw new UnhandledBranchException();
        }
        return Unit.INSTANCE;
    }
}
