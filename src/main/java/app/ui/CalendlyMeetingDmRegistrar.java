/*
 * Assembler lambda that, when invoked, makes two nG2 bindings on one captured meeting DM dialog,
 * content first and a generic loading slot second, each with a new config object.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeetingdmdialog.dialog.CalendlyMeetingDmDialog;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registrar for CalendlyMeetingDmDialog
 */
public final class CalendlyMeetingDmRegistrar
        extends Lambda
        implements Function1<Assembler, Unit> {

    /**
     * Bind target for both calls, set once in the constructor.
     */
    public final CalendlyMeetingDmDialog dialog;

    public CalendlyMeetingDmRegistrar(CalendlyMeetingDmDialog dialog) {
        // Arity 1 matches the Assembler argument.
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Assembler receiver) {
        // Bind CalendlyMeetingDmContentAssem at pk1
        receiver.nG2(dialog, new CalendlyMeetingDmContentSlotConfig());

        // Bind PcsGenericLoadingAssem at pk2
        receiver.nG2(dialog, new GenericLoadingSlotPk2Config());

        return Unit.INSTANCE;
    }
}
