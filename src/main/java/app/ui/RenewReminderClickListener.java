/*
 * Pgc variant of the remind button handler. It requests a renewal reminder through
 * PgcSubscribeApiProvider for the fragment's renewalInfo id, routes the response to
 * RenewalCancelResponseHandler, and logs a remind click event with the fragment's eventParams.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageRenewalSpecialStatusFragment;

import java.util.Map;

public final class RenewReminderClickListener implements View.OnClickListener {
    public final SubPackageRenewalSpecialStatusFragment fragment;

    public RenewReminderClickListener(SubPackageRenewalSpecialStatusFragment subPackageRenewalSpecialStatusFragment) {
        this.fragment = subPackageRenewalSpecialStatusFragment;
    }

    @Override
    public final void onClick(View view) {
        Observable4 request = PgcSubscribeApiProvider.getApi().setRenewReminder(this.fragment.renewalInfo.id);
        // When the API returns no request, nothing is subscribed, but the click event below is
        // still logged.
        if (request != null) {
            request.compose(new IoMainSchedulerTransformer<>()).subscribe(new RenewalCancelResponseHandler<>(this.fragment));
        }
        Map<String, String> map = this.fragment.eventParams;
        EventLogBuilder event = LiveEventFactory.create("livesdk_ios_resubscirbe_popup_remind_click");
        event.putParams(map);
        event.send();
    }
}
