/*
 * Stateless lambda that sets the booking detail assem class and its view id on the AssemConfig
 * passed in, returning Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingDetailAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Slot for PcsCalendlyBookingDetailAssem at bxz
 */
public final class CalendlyBookingDetailSlotConfig extends Lambda implements Function1<AssemConfig, Unit> {

    public CalendlyBookingDetailSlotConfig() {
        // Arity 1 matches the single AssemConfig parameter.
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig config) {
        config.type = Reflection.getOrCreateKotlinClass(PcsCalendlyBookingDetailAssem.class);
        // Both fields are plain assignments, so their order does not matter.
        config.layoutId = R.id.bxz;
        return Unit.INSTANCE;
    }
}
