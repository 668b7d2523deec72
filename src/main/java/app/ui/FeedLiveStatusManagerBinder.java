/*
 * Configuration callback that points an AssemConfigBase's type at FeedLiveStatusManagerComponent
 * and returns Unit; any other argument type fails the cast.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.live.FeedLiveStatusManagerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedLiveStatusManagerBinder extends LambdaBase implements Function1 {
    public FeedLiveStatusManagerBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AssemConfigBase) obj).type = ReflectionFactoryHolder.createKClass(FeedLiveStatusManagerComponent.class);
        return Unit.INSTANCE;
    }
}
