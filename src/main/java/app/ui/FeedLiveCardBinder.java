/*
 * Configuration callback that points an AssemConfigBase's type at FeedLiveCardComponent and
 * returns Unit; any other argument type fails the cast.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.live.FeedLiveCardComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedLiveCardBinder extends LambdaBase implements Function1 {
    public FeedLiveCardBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AssemConfigBase) obj).type = ReflectionFactoryHolder.createKClass(FeedLiveCardComponent.class);
        return Unit.INSTANCE;
    }
}
