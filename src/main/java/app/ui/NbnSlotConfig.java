/*
 * Stateless lambda that fills an AssemSlotConfig with a type read from FriendRecommendTracker at
 * invoke time and the nbn view id.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Slot for the friend recommend assem at nbn
 */
public final class NbnSlotConfig extends Lambda implements Function1<AssemSlotConfig, Unit> {

    public NbnSlotConfig() {
        super(1);
    }

    @Override
    public Unit invoke(AssemSlotConfig config) {
        // Read per call, not cached here.
        config.type = FriendRecommendTracker.INSTANCE.getFriendRecommendType();
        config.layoutId = R.id.nbn;
        return Unit.INSTANCE;
    }
}
