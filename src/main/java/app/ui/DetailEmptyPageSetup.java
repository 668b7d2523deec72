/*
 * Fills an AssemConfig2 so that it names DetailEmptyAssem as the assem class and R.id.gnq as the
 * container, then returns Unit. SubSpaceDetailListAssembly hands a new instance to registerAssem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.DetailEmptyAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailEmptyPageSetup extends LambdaBase implements Function1 {
    public DetailEmptyPageSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an AssemConfig2 throws ClassCastException here, before either
        // field is written.
        AssemConfig2 config = (AssemConfig2) obj;
        config.assemClass = ReflectionFactoryHolder.createKClass(DetailEmptyAssem.class);
        config.containerId = R.id.gnq;
        return Unit.INSTANCE;
    }
}
