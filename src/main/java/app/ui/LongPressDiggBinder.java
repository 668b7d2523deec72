/*
 * A one-argument lambda that binds a LongPressDiggAssem slot to the root view of the holder it
 * receives. The slot is given the default policy and an active state mapped from ACTIVE through
 * the static FeedVideoAssem.toActiveState.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.FeedVideoAssem;
import com.ss.android.ugc.aweme.feed.assem.digg.LongPressDiggAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongPressDiggBinder extends LambdaBase implements Function1 {
    public final FeedVideoAssem assem;

    @Override
    public final Object invoke(Object obj) {
        ReusedUISlotAssemHolder lambdaBinding = (ReusedUISlotAssemHolder) obj;
        assem.getClass();
        // Every slot binder in this package writes the same DEFAULT_POLICY, so these slots differ
        // only in assem type.
        lambdaBinding.policy = AssemSlotKey.DEFAULT_POLICY;
        lambdaBinding.assemType = ReflectionFactoryHolder.createKClass(LongPressDiggAssem.class);
        lambdaBinding.viewId = R.id.view_rootview;
        FeedVideoAssem feedVideoAssem = assem;
        AssemActiveState activeState = AssemActiveState.ACTIVE;
        feedVideoAssem.getClass();
        lambdaBinding.activeState = FeedVideoAssem.toActiveState(activeState);
        return Unit.INSTANCE;
    }

    public LongPressDiggBinder(FeedVideoAssem feedVideoAssem) {
        super(1);
        this.assem = feedVideoAssem;
    }
}
