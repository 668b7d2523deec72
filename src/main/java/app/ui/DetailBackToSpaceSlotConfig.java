/*
 * Stateless lambda that sets the back-to-space assem class and its view id on a given AssemConfig;
 * SubSpaceDetailRegistrar binds it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.DetailBackToSpaceAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Slot for DetailBackToSpaceAssem at bek
 */
public final class DetailBackToSpaceSlotConfig extends Lambda implements Function1<AssemConfig, Unit> {

    public DetailBackToSpaceSlotConfig() {
        // Arity 1 matches invoke's single argument.
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig config) {
        config.type = Reflection.getOrCreateKotlinClass(DetailBackToSpaceAssem.class);
        config.layoutId = R.id.bek;
        return Unit.INSTANCE;
    }
}
