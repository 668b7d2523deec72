/*
 * Handles a click on the remind button by asking SubscribeApi to set a renewal reminder for the
 * fragment's renewal record, then logging a remind click event. The request goes through
 * IoMainSchedulerTransformer, and its response is handed to RenewalCancelResponseConsumer for the
 * same fragment.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeApi;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageRenewalSpecialStatusFragment;

import java.util.Map;

public final class RenewReminderApiClickListener implements View.OnClickListener {
    public final SubPackageRenewalSpecialStatusFragment fragment;

    public RenewReminderApiClickListener(SubPackageRenewalSpecialStatusFragment subPackageRenewalSpecialStatusFragment) {
        this.fragment = subPackageRenewalSpecialStatusFragment;
    }

    @Override
    public final void onClick(View view) {
        // getInstance is called before getService on ServiceLocator12.
        ServiceLocator12.getInstance();
        // The renewal id is read from renewalData at click time.
        ServiceLocator12.getService(SubscribeApi.class).setRenewReminder(this.fragment.renewalData.id).compose(new IoMainSchedulerTransformer<>()).subscribe(new RenewalCancelResponseConsumer<>(this.fragment));
        Map<String, String> map = this.fragment.reportParams;
        // The event is sent right after subscribing, so it is logged whether or not the request
        // later succeeds.
        EventLogBuilder event = LiveEventFactory.create("livesdk_ios_resubscirbe_popup_remind_click");
        event.putParams(map);
        event.send();
    }
}
