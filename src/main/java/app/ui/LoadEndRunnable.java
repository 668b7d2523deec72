/*
 * Defines a task that ends the booking page's loading phase. It hides the fragment's loading
 * indicator, if one is attached, and then dispatches CALENDLY_WEB_LOAD_END to the view model.
 * PageStateHandler posts it with a delay.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.IPcsLoadingAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingFragment;

public final class LoadEndRunnable implements Runnable {
    public final PcsCalendlyBookingFragment fragment;

    public LoadEndRunnable(PcsCalendlyBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("PcsCalendlyBookingFragment@b831.updateLoadingUi$1");
        try {
            IPcsLoadingAbility loadingAbility = this.fragment.loadingAbility;
            if (loadingAbility != null) {
                loadingAbility.dismissLoading();
            }
            // The dispatch runs even when no loading ability is attached. Critical throwables are
            // swallowed and other throwables are rethrown.
            this.fragment.getVm().dispatchInfo(ErrorInfo20.CALENDLY_WEB_LOAD_END);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isCritical(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("PcsCalendlyBookingFragment@b831.updateLoadingUi$1");
    }
}
