/*
 * Click handler that opens the Calendly booking FAQ. On each click it reads a schema from the
 * PcsCalendlyBookingFaq setting and passes it to the host action service, together with the title
 * assem's context and an empty Bundle.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingTitleAssem;
import com.bytedance.android.livesdk.livesetting.pcs.PcsCalendlyBookingFaq;
import com.bytedance.android.livesdkapi.host.IHostAction;

public final class CalendlyFaqClickListener implements View.OnClickListener {
    public final PcsCalendlyBookingTitleAssem assem;

    public CalendlyFaqClickListener(PcsCalendlyBookingTitleAssem pcsCalendlyBookingTitleAssem) {
        this.assem = pcsCalendlyBookingTitleAssem;
    }

    @Override
    public final void onClick(View view) {
        // The schema is read when the click happens, so a changed setting value takes effect on
        // the next tap.
        String schema = PcsCalendlyBookingFaq.INSTANCE.getValue();
        ServiceLocator26.getService(IHostAction.class).handleSchema(this.assem.getContext_2(), schema, new Bundle());
    }
}
