/*
 * Stateless lambda that fills the AssemConfig it gets with the generic loading assem class and its
 * view id; the meeting DM registrar binds it second.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.PcsGenericLoadingAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Slot for PcsGenericLoadingAssem at pk2
 */
public final class GenericLoadingSlotPk2Config extends Lambda implements Function1<AssemConfig, Unit> {

    public GenericLoadingSlotPk2Config() {
        // Arity 1 for one argument.
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig config) {
        config.type = Reflection.getOrCreateKotlinClass(PcsGenericLoadingAssem.class);
        config.layoutId = R.id.pk2;
        return Unit.INSTANCE;
    }
}
