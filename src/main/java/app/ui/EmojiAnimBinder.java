/*
 * A one-argument lambda that binds an EmojiAnimAssem slot on the root view. It writes the default
 * slot policy, the assem type and the view id into the holder it receives. It then stores the
 * active state that FeedVideoAssem.toActiveState returns for ACTIVE.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.FeedVideoAssem;
import com.ss.android.ugc.aweme.feed.assem.quickcomment.emojianim.EmojiAnimAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmojiAnimBinder extends LambdaBase implements Function1 {
    public final FeedVideoAssem assem;

    @Override
    public final Object invoke(Object obj) {
        ReusedUISlotAssemHolder lambdaBinding = (ReusedUISlotAssemHolder) obj;
        assem.getClass();
        lambdaBinding.policy = AssemSlotKey.DEFAULT_POLICY;
        lambdaBinding.assemType = ReflectionFactoryHolder.createKClass(EmojiAnimAssem.class);
        lambdaBinding.viewId = R.id.view_rootview;
        FeedVideoAssem feedVideoAssem = assem;
        AssemActiveState activeState = AssemActiveState.ACTIVE;
        // Only this null check needs the instance; toActiveState is static, so the instance plays
        // no part in the state that gets stored.
        feedVideoAssem.getClass();
        lambdaBinding.activeState = FeedVideoAssem.toActiveState(activeState);
        return Unit.INSTANCE;
    }

    public EmojiAnimBinder(FeedVideoAssem feedVideoAssem) {
        super(1);
        this.assem = feedVideoAssem;
    }
}
