/*
 * Stateless lambda that fills the given AssemConfig with the meeting DM content assem class and
 * its view id; the meeting DM registrar binds it before the loading slot.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeetingdmdialog.assem.CalendlyMeetingDmContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Slot for CalendlyMeetingDmContentAssem at pk1
 */
public final class CalendlyMeetingDmContentSlotConfig extends Lambda implements Function1<AssemConfig, Unit> {

    public CalendlyMeetingDmContentSlotConfig() {
        // Arity 1 matches invoke's single argument.
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig config) {
        config.type = Reflection.getOrCreateKotlinClass(CalendlyMeetingDmContentAssem.class);
        config.layoutId = R.id.pk1;
        return Unit.INSTANCE;
    }
}
