/*
 * A one-argument lambda that fills a ReusedUISlotAssemHolder so that its slot holds a
 * TUCContentClassificationMaskAssem on the root view. It uses the default slot policy and an
 * active state mapped from ACTIVE by the static FeedVideoAssem.toActiveState. The captured
 * FeedVideoAssem is touched only through getClass calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.FeedVideoAssem;
import com.ss.android.ugc.aweme.feed.assem.tns.mask.contentclassification.TUCContentClassificationMaskAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentClassificationMaskBinder extends LambdaBase implements Function1 {
    public final FeedVideoAssem assem;

    @Override
    public final Object invoke(Object obj) {
        ReusedUISlotAssemHolder lambdaBinding = (ReusedUISlotAssemHolder) obj;
        // getClass works as a null check: a null captured assem throws NullPointerException before
        // any holder field is written.
        assem.getClass();
        lambdaBinding.policy = AssemSlotKey.DEFAULT_POLICY;
        lambdaBinding.assemType = ReflectionFactoryHolder.createKClass(TUCContentClassificationMaskAssem.class);
        lambdaBinding.viewId = R.id.view_rootview;
        FeedVideoAssem feedVideoAssem = assem;
        AssemActiveState activeState = AssemActiveState.ACTIVE;
        feedVideoAssem.getClass();
        lambdaBinding.activeState = FeedVideoAssem.toActiveState(activeState);
        return Unit.INSTANCE;
    }

    public ContentClassificationMaskBinder(FeedVideoAssem feedVideoAssem) {
        super(1);
        this.assem = feedVideoAssem;
    }
}
