/*
 * Sets a factory's assem instance to a new InteractCommonLogicComponent. Each invoke creates a
 * fresh component, so repeated configuration never shares one instance.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractCommonLogicComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InteractCommonLogicBinder extends LambdaBase implements Function1 {
    public InteractCommonLogicBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((BaseReusedAssemFactory) obj).assemInstance = new InteractCommonLogicComponent();
        return Unit.INSTANCE;
    }
}
