/*
 * Configuration lambda that registers MFSocialAssem as a content assem. It sets the type from that
 * class and the container view id v to R.id.hu4.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.MFSocialAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MFSocialAssemRegistrar extends SuspendLambda implements Function1 {
    public MFSocialAssemRegistrar() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final ContentAssemConfigBase config = (ContentAssemConfigBase) o;
        config.type = ReflectionFactoryHolder.createKClass(MFSocialAssem.class);
        config.v = com.ss.android.ugc.tiktok.lite.R.id.hu4;
        return Unit.INSTANCE;
    }
}
