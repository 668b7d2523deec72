/*
 * Configuration lambda that registers MFComplianceAssem as a content assem. It sets the assem type
 * from that class and the container view id v to R.id.hu4.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.MFComplianceAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MFComplianceAssemRegistrar extends SuspendLambda implements Function1 {
    public MFComplianceAssemRegistrar() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final ContentAssemConfigBase config = (ContentAssemConfigBase) o;
        config.type = ReflectionFactoryHolder.createKClass(MFComplianceAssem.class);
        config.v = com.ss.android.ugc.tiktok.lite.R.id.hu4;
        return Unit.INSTANCE;
    }
}
