/*
 * One-argument function that configures a component entry by setting its type to the
 * RecommendLoadMoreComponent class, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.RecommendLoadMoreComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecommendLoadMoreBinder extends LambdaBase implements Function1 {
    public RecommendLoadMoreBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AssemConfigBase) obj).type = ReflectionFactoryHolder.createKClass(RecommendLoadMoreComponent.class);
        return Unit.INSTANCE;
    }
}
