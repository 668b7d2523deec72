/*
 * A one-argument lambda that binds a TUCPhotosensitiveMaskAssem into a reusable UI slot on the
 * root view. It uses the default slot policy and stores the active state that the static
 * FeedVideoAssem.toActiveState maps from ACTIVE.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.FeedVideoAssem;
import com.ss.android.ugc.aweme.feed.assem.tns.mask.photosensitive.TUCPhotosensitiveMaskAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotosensitiveMaskBinder extends LambdaBase implements Function1 {
    public final FeedVideoAssem assem;

    @Override
    public final Object invoke(Object obj) {
        ReusedUISlotAssemHolder lambdaBinding = (ReusedUISlotAssemHolder) obj;
        assem.getClass();
        lambdaBinding.policy = AssemSlotKey.DEFAULT_POLICY;
        lambdaBinding.assemType = ReflectionFactoryHolder.createKClass(TUCPhotosensitiveMaskAssem.class);
        lambdaBinding.viewId = R.id.view_rootview;
        FeedVideoAssem feedVideoAssem = assem;
        AssemActiveState activeState = AssemActiveState.ACTIVE;
        // Repeats the null check on the captured assem; the state that follows comes from the
        // static mapping of ACTIVE alone.
        feedVideoAssem.getClass();
        lambdaBinding.activeState = FeedVideoAssem.toActiveState(activeState);
        return Unit.INSTANCE;
    }

    public PhotosensitiveMaskBinder(FeedVideoAssem feedVideoAssem) {
        super(1);
        this.assem = feedVideoAssem;
    }
}
