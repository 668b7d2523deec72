/*
 * Click listener that first runs the fragment's secondaryAction callback and then logs a
 * resubscribe-month click event carrying the fragment's eventParams.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageRenewalSpecialStatusFragment;

import java.util.Map;

public final class ResubscribeMonthClickListener2 implements View.OnClickListener {
    public final SubPackageRenewalSpecialStatusFragment fragment;

    public ResubscribeMonthClickListener2(SubPackageRenewalSpecialStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The callback runs first, so if it throws, no event is logged.
        fragment.secondaryAction.invoke();
        // eventParams is read after the callback, so a map it assigns to the field is the one
        // logged.
        Map<String, String> params = fragment.eventParams;
        EventBuilder2 eventBuilder = EventFactory.createEvent("livesdk_ios_resubscirbe_popup_month_click");
        eventBuilder.putAllParams(params);
        eventBuilder.eventLogger();
    }
}
