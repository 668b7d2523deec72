/*
 * Configuration callback that sets the given assem config's type to the Kotlin class of HoxAssem
 * and returns Unit. The argument must be an AssemConfigBase, or the cast fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.HoxAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemConfigInitializer extends LambdaBase implements Function1 {
    public AssemConfigInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object p) {
        AssemConfigBase config = (AssemConfigBase) p;
        config.type = ReflectionFactoryHolder.createKClass(HoxAssem.class);
        return Unit.INSTANCE;
    }
}
