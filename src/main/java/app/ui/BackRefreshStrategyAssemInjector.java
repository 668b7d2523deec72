/*
 * One-argument function that sets the passed AssemConfigBase's type to BackRefreshStrategyAssem
 * and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.BackRefreshStrategyAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackRefreshStrategyAssemInjector extends LambdaBase implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        ((AssemConfigBase) o).type = KClassRefFactory.create(BackRefreshStrategyAssem.class);
        return Unit.INSTANCE;
    }

    public BackRefreshStrategyAssemInjector() {
        // Arity 1 matches invoke's single argument; any argument that is not an AssemConfigBase
        // fails the cast.
        super(1);
    }
}
