/*
 * A stateless one-argument lambda that points a ReusedContentAssemBinder at the
 * FullScreenBelowInteractionComponent type on view R.id.i9x. It captures nothing, so a single
 * instance can be applied to any number of binders.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.fullscreen.below.FullScreenBelowInteractionComponent;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FullScreenBelowBinder extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ReusedContentAssemBinder lambdaBinding = (ReusedContentAssemBinder) obj;
        lambdaBinding.assemType = ReflectionFactoryHolder.createKClass(FullScreenBelowInteractionComponent.class);
        lambdaBinding.viewId = R.id.i9x;
        return Unit.INSTANCE;
    }

    public FullScreenBelowBinder() {
        super(1);
    }
}
