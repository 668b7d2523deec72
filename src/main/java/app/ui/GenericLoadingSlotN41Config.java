/*
 * Stateless lambda that sets the generic loading assem class and the view id R.id.n41 on the
 * AssemConfig it receives.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.PcsGenericLoadingAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GenericLoadingSlotN41Config
        extends Lambda
        implements Function1<AssemConfig, Unit> {

    public GenericLoadingSlotN41Config() {
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig config) {
        // Held in a local typed as AssemHost before assignment; the effect is the same as
        // assigning it directly.
        AssemHost<PcsGenericLoadingAssem> assemType =
                Reflection.getOrCreateKotlinClass(PcsGenericLoadingAssem.class);

        config.type = assemType;
        config.layoutId = R.id.n41;

        return Unit.INSTANCE;
    }
}
