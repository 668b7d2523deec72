/*
 * Configuration lambda for a plain assem that only sets the type to MFUGAssem, with no view id.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.MFUGAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MFUGAssemRegistrar extends SuspendLambda implements Function1 {
    public MFUGAssemRegistrar() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final AssemConfigBase config = (AssemConfigBase) o;
        config.type = ReflectionFactoryHolder.createKClass(MFUGAssem.class);
        return Unit.INSTANCE;
    }
}
