package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.assem.PcsFormContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Configuration callback that sets the scope it receives to the PcsFormContentAssem Kotlin class
 * and view id pk3, so the form content assem is attached to that view.
 */
public final class PcsFormContentAssemConfig extends LambdaBase implements Function1 {
    public PcsFormContentAssemConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 scope = (AssemConfig2) obj;
        scope.assemType = ReflectionFactoryHolder.createKClass(PcsFormContentAssem.class);
        scope.viewId = com.ss.android.ugc.tiktok.lite.R.id.pk3;
        return Unit.INSTANCE;
    }
}
