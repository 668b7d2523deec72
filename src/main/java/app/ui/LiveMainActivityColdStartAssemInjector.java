/*
 * One-argument function that sets the passed AssemConfigBase's type to
 * LiveMainActivityColdStartAssem and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.LiveMainActivityColdStartAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveMainActivityColdStartAssemInjector extends LambdaBase implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        ((AssemConfigBase) o).type = KClassRefFactory.create(LiveMainActivityColdStartAssem.class);
        return Unit.INSTANCE;
    }

    public LiveMainActivityColdStartAssemInjector() {
        // Arity 1 matches invoke's single argument; any argument that is not an AssemConfigBase
        // fails the cast.
        super(1);
    }
}
