/*
 * Configuration callback that points an AssemConfigBase's type at LoadMorePerfComponent and
 * returns Unit; any other argument type fails the cast.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.loadmorepanel.LoadMorePerfComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadMorePerfBinder extends LambdaBase implements Function1 {
    public LoadMorePerfBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AssemConfigBase) obj).type = ReflectionFactoryHolder.createKClass(LoadMorePerfComponent.class);
        return Unit.INSTANCE;
    }
}
