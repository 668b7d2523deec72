/*
 * Stateless lambda that sets the generic loading assem class and R.id.pk6 on the given
 * AssemConfig; FormFragmentAssemRegistrar uses it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.PcsGenericLoadingAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GenericLoadingSlotPk6Config
        extends Lambda
        implements Function1<AssemConfig, Unit> {

    public GenericLoadingSlotPk6Config() {
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig config) {
        // Same loading assem as the n41 and pk2 configs; only the layout id differs.
        AssemHost<PcsGenericLoadingAssem> assemType =
                Reflection.getOrCreateKotlinClass(PcsGenericLoadingAssem.class);

        config.type = assemType;
        config.layoutId = R.id.pk6;

        return Unit.INSTANCE;
    }
}
