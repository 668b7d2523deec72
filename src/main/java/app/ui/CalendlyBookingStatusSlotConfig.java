/*
 * Stateless lambda that writes the booking status assem class and its view id into the given
 * AssemConfig; the booking detail registrar passes it to nG2.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingStatusAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Slot for PcsCalendlyBookingStatusAssem at tc4
 */
public final class CalendlyBookingStatusSlotConfig extends Lambda implements Function1<AssemConfig, Unit> {

    public CalendlyBookingStatusSlotConfig() {
        // Arity 1 for the single AssemConfig argument.
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig config) {
        config.type = Reflection.getOrCreateKotlinClass(PcsCalendlyBookingStatusAssem.class);
        config.layoutId = R.id.tc4;
        return Unit.INSTANCE;
    }
}
