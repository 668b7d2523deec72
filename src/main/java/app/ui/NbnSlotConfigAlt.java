/*
 * Sets the same type and view id as NbnSlotConfig; MainPageSlotRegistrar passes it to mG2.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NbnSlotConfigAlt extends Lambda implements Function1<AssemSlotConfig, Unit> {

    public NbnSlotConfigAlt() {
        // Arity 1 for the slot config argument.
        super(1);
    }

    @Override
    public Unit invoke(AssemSlotConfig config) {
        config.type = FriendRecommendTracker.INSTANCE.getFriendRecommendType();
        config.layoutId = R.id.nbn;
        return Unit.INSTANCE;
    }
}
