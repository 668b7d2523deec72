package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.MainFragmentBusinessAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Configuration lambda for a plain assem that only sets the type to MainFragmentBusinessAssem,
 * with no view id.
 */
public final class MainFragmentBusinessAssemRegistrar extends SuspendLambda implements Function1 {
    public MainFragmentBusinessAssemRegistrar() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final AssemConfigBase config = (AssemConfigBase) o;
        config.type = ReflectionFactoryHolder.createKClass(MainFragmentBusinessAssem.class);
        return Unit.INSTANCE;
    }
}
