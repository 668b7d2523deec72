/*
 * Handles the two buttons of a social consent screen, selected by $t: kind 0 logs a skip and kind
 * 1 starts a sync. Both read the SocialConsentFragment from l0. Each measures how long the screen
 * has been up by subtracting j1, the start time in milliseconds passed at construction, from the
 * current time. It logs that duration together with the consent config's rec type and step. Each
 * path first drops any click that ViewClickThrottle2 reports as too fast.
 */
package Y;

import X.LoadingButton;
import X.NetworkMonitor;
import X.SocialAnalytics;
import X.ToastBuilder6;
import X.ViewClickThrottle2;

import android.view.View;

import com.ss.android.ugc.aweme.relation.consent.SocialConsentConfig;
import com.ss.android.ugc.aweme.relation.consent.SocialConsentFragment;
import com.ss.android.ugc.aweme.relation.viewmodel.SocialRecFlowModel;
import com.ss.android.ugc.tiktok.lite.R;

public class ACListenerS40S0100100_12 implements View.OnClickListener {
    public final int $t;
    public Object l0;
    public long j1;

    public ACListenerS40S0100100_12(SocialConsentFragment fragment, long startTime, int kind) {
        $t = kind;
        l0 = fragment;
        j1 = startTime;
    }

    public static final void onClick$0(ACListenerS40S0100100_12 listener, View view) {
        // Returning before any state change means a rapid double tap neither repeats the consent
        // call nor logs twice.
        if (ViewClickThrottle2.isFastClick(view)) {
            return;
        }
        ((SocialConsentFragment) listener.l0).handleConsentClick(true);
        // Example: with j1 at 10000 and the clock at 12500, a duration of 2500 ms is logged with
        // the action skip.
        long duration = System.currentTimeMillis() - listener.j1;
        SocialConsentConfig socialConsentConfig = ((SocialConsentFragment) listener.l0).consentConfig;
        int type = (socialConsentConfig != null ? socialConsentConfig : null).socialRecType;
        int step = (socialConsentConfig != null ? socialConsentConfig : null).step;
        SocialAnalytics.logConsentAction(type, step, duration, "skip");
    }

    public static final void onClick$1(ACListenerS40S0100100_12 listener, View view) {
        if (ViewClickThrottle2.isFastClick(view)) {
            return;
        }
        SocialRecFlowModel flowModel = ((SocialConsentFragment) listener.l0).getFlowModel();
        if (flowModel != null) {
            // The sync request flag is set even when the network check below fails and the click
            // returns early.
            flowModel.syncRequested = true;
        }
        view.getContext();
        boolean networkAvailable;
        // Any exception from the network monitor is treated as no connection, so the user sees the
        // toast instead of the exception propagating.
        try {
            networkAvailable = NetworkMonitor.INSTANCE.isNetworkAvailable();
        } catch (Exception exc) {
            networkAvailable = false;
        }
        if (!networkAvailable) {
            ToastBuilder6 toastBuilder = new ToastBuilder6(view);
            toastBuilder.setMessage(R.string.lg1);
            toastBuilder.show();
            return;
        }
        LoadingButton button = ((SocialConsentFragment) listener.l0).getRightButton();
        // A button already in its loading state means the click is ignored, with no second log and
        // no second handleRecStep call.
        if (button != null && button.loading) {
            return;
        }
        LoadingButton button1 = ((SocialConsentFragment) listener.l0).getRightButton();
        if (button1 != null) {
            // Setting loading before the step is handled makes the check above reject later taps
            // for as long as the button stays in loading state.
            button1.setLoading(true);
        }
        long duration = System.currentTimeMillis() - listener.j1;
        SocialConsentConfig socialConsentConfig = ((SocialConsentFragment) listener.l0).consentConfig;
        int type = (socialConsentConfig != null ? socialConsentConfig : null).socialRecType;
        int step = (socialConsentConfig != null ? socialConsentConfig : null).step;
        SocialAnalytics.logConsentAction(type, step, duration, "sync");
        SocialConsentFragment fragment = (SocialConsentFragment) listener.l0;
        SocialConsentConfig socialConsentConfig1 = fragment.consentConfig;
        // The sync event is logged before this call, using the rec type and step read before
        // handleRecStep runs.
        fragment.handleRecStep((socialConsentConfig1 != null ? socialConsentConfig1 : null).socialRecType,
                (socialConsentConfig1 != null ? socialConsentConfig1 : null).step);
    }

    @Override
    public final void onClick(View view) {
        switch ($t) {
            case 0:
                onClick$0(this, view);
                return;
            case 1:
                onClick$1(this, view);
                return;
            default:
                return;
        }
    }
}
