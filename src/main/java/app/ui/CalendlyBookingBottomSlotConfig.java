/*
 * Stateless lambda that fills the AssemConfig it receives with the bottom booking assem's class
 * and its view id, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingBottomAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Slot for PcsCalendlyBookingBottomAssem at by0
 */
public final class CalendlyBookingBottomSlotConfig extends Lambda implements Function1<AssemConfig, Unit> {

    public CalendlyBookingBottomSlotConfig() {
        // Arity 1 matches invoke's single AssemConfig argument.
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig config) {
        config.type = Reflection.getOrCreateKotlinClass(PcsCalendlyBookingBottomAssem.class);
        // Overwrites any layout id already on config.
        config.layoutId = R.id.by0;
        return Unit.INSTANCE;
    }
}
