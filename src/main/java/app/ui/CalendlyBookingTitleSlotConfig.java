/*
 * Stateless lambda that sets the booking title assem class and its view id on the AssemConfig it
 * gets; the booking fragment registrar binds it first of four.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingTitleAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Slot for PcsCalendlyBookingTitleAssem at by1
 */
public final class CalendlyBookingTitleSlotConfig extends Lambda implements Function1<AssemConfig, Unit> {

    public CalendlyBookingTitleSlotConfig() {
        // Arity 1 for invoke's one parameter.
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig config) {
        config.type = Reflection.getOrCreateKotlinClass(PcsCalendlyBookingTitleAssem.class);
        config.layoutId = R.id.by1;
        return Unit.INSTANCE;
    }
}
