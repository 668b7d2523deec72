/*
 * Assembler lambda that, on each invoke, makes four nG2 bindings against one captured booking
 * fragment: title, detail and bottom slot configs, then a generic loading binding. Each call gets
 * a fresh config instance.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registrar for PcsCalendlyBookingFragment
 */
public final class CalendlyBookingFragmentRegistrar extends Lambda implements Function1<Assembler, Unit> {

    /**
     * The single target of all four bindings, fixed at construction.
     */
    public final PcsCalendlyBookingFragment fragment;

    public CalendlyBookingFragmentRegistrar(PcsCalendlyBookingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Assembler receiver) {
        // Bind PcsCalendlyBookingTitleAssem at by1
        receiver.nG2(this.fragment, new CalendlyBookingTitleSlotConfig());

        // Bind PcsCalendlyBookingDetailAssem at bxz
        receiver.nG2(this.fragment, new CalendlyBookingDetailSlotConfig());

        // Bind PcsCalendlyBookingBottomAssem at by0
        receiver.nG2(this.fragment, new CalendlyBookingBottomSlotConfig());

        // Unlike the three above, this config comes from GenericLoadingFourthBindingPlaceholder
        // rather than one of the booking slot configs.
        receiver.nG2(this.fragment, new GenericLoadingFourthBindingPlaceholder());

        return Unit.INSTANCE;
    }
}
