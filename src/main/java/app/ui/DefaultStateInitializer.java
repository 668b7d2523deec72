/*
 * Lambda that fills a reused slot holder with default settings: DEFAULT policy, ACTIVE state, the
 * config flag read from FeedSlotSettings at call time, and a fixed slot layout id; it returns
 * Unit.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DefaultStateInitializer extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ReusedUISlotAssemHolder reusedUISlotAssemHolder = (ReusedUISlotAssemHolder) obj;
        reusedUISlotAssemHolder.policy = AssemSlotKey.DEFAULT;
        reusedUISlotAssemHolder.assemState = AssemActiveState.ACTIVE;
        reusedUISlotAssemHolder.configFlag = FeedSlotSettings.INSTANCE.getConfigFlag();
        reusedUISlotAssemHolder.slotLayoutId = R.id.hqi;
        return Unit.INSTANCE;
    }

    public DefaultStateInitializer() {
        super(1);
    }
}
