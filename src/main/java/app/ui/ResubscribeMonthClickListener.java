/*
 * Click handler that first runs the fragment's onSecondaryClick callback, then logs a month-click
 * event with the fragment's report params.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageRenewalSpecialStatusFragment;

import java.util.Map;

public final class ResubscribeMonthClickListener implements View.OnClickListener {
    public final SubPackageRenewalSpecialStatusFragment fragment;

    public ResubscribeMonthClickListener(SubPackageRenewalSpecialStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The callback runs before logging, so an exception thrown from it stops the event from
        // being sent.
        fragment.onSecondaryClick.invoke();
        Map<String, String> map = fragment.reportParams;
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_ios_resubscirbe_popup_month_click");
        event.putAllParams(map);
        event.send();
    }
}
