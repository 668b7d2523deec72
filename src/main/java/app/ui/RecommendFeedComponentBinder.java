/*
 * Sets the given AssemConfigBase's type to RecommendFeedComponent's class reference, made through
 * ReflectionFactoryHolder.createKClass, and returns Unit; it sets no view id.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.RecommendFeedComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecommendFeedComponentBinder extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object assemConfigBase) {
        ((AssemConfigBase) assemConfigBase).type = ReflectionFactoryHolder.createKClass(RecommendFeedComponent.class);
        return Unit.INSTANCE;
    }

    public RecommendFeedComponentBinder() {
        super(1);
    }
}
