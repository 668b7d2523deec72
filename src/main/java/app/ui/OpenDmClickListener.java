/*
 * Click listener that passes the booking response's DM schema to the host action service, using
 * the button's context and an empty Bundle. It then logs an open_dm click through
 * BookingEventLogger.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingBottomAssem;
import com.bytedance.android.livesdkapi.host.IHostAction;

import webcast.api.smb.SMBBookingEventResponse;

public final class OpenDmClickListener implements View.OnClickListener {
    public final ActionButton2 contentView;
    public final PcsCalendlyBookingBottomAssem bottomAssem;

    public OpenDmClickListener(ActionButton2 button, PcsCalendlyBookingBottomAssem assem) {
        this.contentView = button;
        this.bottomAssem = assem;
    }

    @Override
    public final void onClick(View view) {
        IHostAction action = ServiceLocator12.get(IHostAction.class);
        Context context = contentView.getContext();
        SMBBookingEventResponse.ResponseData data = ((BookingState) bottomAssem.getVm5().getState()).bookingEventResponse;
        // With no response loaded, the schema passed is null.
        action.handleSchema(context, data != null ? data.dmSchema : null, new Bundle());
        // Logging runs after the schema call, so an exception from handleSchema skips the log.
        BookingEventLogger.logBookingClick(bottomAssem.getVm5(), BookingAction.CLICK, "open_dm");
    }
}
