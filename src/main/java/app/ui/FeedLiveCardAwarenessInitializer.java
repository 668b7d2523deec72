/*
 * Configuration callback that sets an assem config's type to the FeedLiveCardAwarenessComponent
 * class and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.component.preformance.FeedLiveCardAwarenessComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedLiveCardAwarenessInitializer extends LambdaBase implements Function1 {
    public final ComponentHolder6 holder;

    public FeedLiveCardAwarenessInitializer(ComponentHolder6 holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an AssemConfigBase, otherwise the cast throws ClassCastException.
        AssemConfigBase assemConfigBase = (AssemConfigBase) obj;
        // Dereferences holder, so a null holder throws NullPointerException before the type is
        // set.
        holder.getClass();
        assemConfigBase.type = ReflectionFactoryHolder.createKClass(FeedLiveCardAwarenessComponent.class);
        return Unit.INSTANCE;
    }
}
