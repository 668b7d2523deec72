/*
 * Configures a ReusedContentAssemBinder so that FeedInfoAboveAnchorAreaContainer is bound to the
 * feed_info_above_anchor_area view. Each invoke overwrites the binder's assem class and container
 * id, then returns Unit. A target of any other type fails the cast.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.container.info.FeedInfoAboveAnchorAreaContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AboveAnchorAreaBinder extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object target) {
        ReusedContentAssemBinder binder = (ReusedContentAssemBinder) target;
        binder.assemClass = ReflectionFactoryHolder.createKClass(FeedInfoAboveAnchorAreaContainer.class);
        binder.containerId = com.ss.android.ugc.tiktok.lite.R.id.feed_info_above_anchor_area;
        return Unit.INSTANCE;
    }

    public AboveAnchorAreaBinder() {
        super(1);
    }
}
