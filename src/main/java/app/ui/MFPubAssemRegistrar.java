/*
 * Configuration lambda for a plain assem that only sets the type to MFPubAssem, with no view id.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.MFPubAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MFPubAssemRegistrar extends SuspendLambda implements Function1 {
    public MFPubAssemRegistrar() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final AssemConfigBase config = (AssemConfigBase) o;
        config.type = ReflectionFactoryHolder.createKClass(MFPubAssem.class);
        return Unit.INSTANCE;
    }
}
