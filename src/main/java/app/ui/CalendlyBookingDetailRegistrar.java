/*
 * Assembler lambda that binds the status slot config to the captured booking detail assem; the
 * bind target is that assem rather than a fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingDetailAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registrar for PcsCalendlyBookingDetailAssem
 */
public final class CalendlyBookingDetailRegistrar extends Lambda implements Function1<Assembler, Unit> {

    /**
     * Held from construction and passed to nG2 on every invoke.
     */
    public final PcsCalendlyBookingDetailAssem assem;

    public CalendlyBookingDetailRegistrar(PcsCalendlyBookingDetailAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public Unit invoke(Assembler receiver) {
        receiver.nG2(this.assem, new CalendlyBookingStatusSlotConfig());
        return Unit.INSTANCE;
    }
}
