package app.ui;

import com.bytedance.assem.arch.view.UIContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Configuration lambda like the fixed assem registrars, except that the content assem type comes
 * from the constructor rather than a fixed class. MainAssemBootstrap passes in the type that the
 * live outer service returns. It also sets the container view id v to R.id.hu4.
 */
public final class LiveOuterAssemConfigurator extends SuspendLambda implements Function1 {
    public final AssemType<? extends UIContentAssem> assemProvider;

    public LiveOuterAssemConfigurator(final AssemType<? extends UIContentAssem> assemProvider) {
        super(1);
        this.assemProvider = assemProvider;
    }

    @Override
    public final Object invoke(final Object o) {
        final ContentAssemConfigBase config = (ContentAssemConfigBase) o;
        config.type = assemProvider;
        config.v = com.ss.android.ugc.tiktok.lite.R.id.hu4;
        return Unit.INSTANCE;
    }
}
