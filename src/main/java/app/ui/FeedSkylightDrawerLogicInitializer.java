/*
 * One-argument callback that sets the type of the AssemConfigBase it receives to the Kotlin class
 * of FeedSkylightDrawerLogicAssem; a different argument type makes the cast throw.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightDrawerLogicAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedSkylightDrawerLogicInitializer extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object config) {
        ((AssemConfigBase) config).type = ReflectionFactoryHolder.createKClass(FeedSkylightDrawerLogicAssem.class);
        return Unit.INSTANCE;
    }

    public FeedSkylightDrawerLogicInitializer() {
        super(1);
    }
}
