/*
 * Sets a binding scope to PcsFormFooterAssem's resolved type and view id R.id.pk5.
 * PcsFormInstaller creates one each time it binds PcsFormFragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.assem.PcsFormFooterAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsFormFooterConfig extends LambdaBase implements Function1<AssemBindingScopeWithBehavior, Unit> {
    /**
     * Holds no state, so a fresh instance per bind and a shared one would act alike.
     */
    public PcsFormFooterConfig() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehavior assemBindingScopeWithBehavior) {
        assemBindingScopeWithBehavior.type = KClassResolver.resolve(PcsFormFooterAssem.class);
        assemBindingScopeWithBehavior.viewId = R.id.pk5;
        return Unit.INSTANCE;
    }
}
