/*
 * Lambda that sets up a reused slot holder for the feed video assem: a fixed layout id, the
 * preview-mode value from DanmakuSettings as config flag, DEFAULT policy, and a state built by
 * FeedVideoAssem.createState from ACTIVE.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.FeedVideoAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedVideoAssemInitializer extends LambdaBase implements Function1 {
    public final FeedVideoAssem assem;

    @Override
    public final Object invoke(Object obj) {
        ReusedUISlotAssemHolder reusedUISlotAssemHolder = (ReusedUISlotAssemHolder) obj;
        reusedUISlotAssemHolder.slotLayoutId = R.id.pze;
        reusedUISlotAssemHolder.configFlag = DanmakuSettings.INSTANCE.getPreviewMode();
        reusedUISlotAssemHolder.policy = AssemSlotKey.DEFAULT;
        // The stored assem is only touched by getClass, which throws NullPointerException if it is
        // null.
        this.assem.getClass();
        reusedUISlotAssemHolder.assemState = FeedVideoAssem.createState(AssemActiveState.ACTIVE);
        return Unit.INSTANCE;
    }

    public FeedVideoAssemInitializer(FeedVideoAssem feedVideoAssem) {
        this.assem = feedVideoAssem;
        super(1);
    }
}
