/*
 * Configuration lambda for a plain (non-content) assem that only sets the type to MFMobEventAssem.
 * It sets no view id.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.MFMobEventAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MFMobEventAssemRegistrar extends SuspendLambda implements Function1 {
    public MFMobEventAssemRegistrar() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final AssemConfigBase config = (AssemConfigBase) o;
        config.type = ReflectionFactoryHolder.createKClass(MFMobEventAssem.class);
        return Unit.INSTANCE;
    }
}
