/*
 * Configuration callback that points an AssemConfigBase's type at MutantCardComponent and returns
 * Unit; any other argument type fails the cast.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.mutantcard.MutantCardComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MutantCardBinder extends LambdaBase implements Function1 {
    public MutantCardBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AssemConfigBase) obj).type = ReflectionFactoryHolder.createKClass(MutantCardComponent.class);
        return Unit.INSTANCE;
    }
}
