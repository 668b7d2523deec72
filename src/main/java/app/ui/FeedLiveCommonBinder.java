/*
 * Configuration callback that points an AssemConfigBase's type at FeedLiveCommonComponent and
 * returns Unit; any other argument type fails the cast.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.live.FeedLiveCommonComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedLiveCommonBinder extends LambdaBase implements Function1 {
    public FeedLiveCommonBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AssemConfigBase) obj).type = ReflectionFactoryHolder.createKClass(FeedLiveCommonComponent.class);
        return Unit.INSTANCE;
    }
}
