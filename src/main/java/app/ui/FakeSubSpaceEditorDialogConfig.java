/*
 * Sets a binding scope to FakeSubSpaceEditorAssem's resolved type and view id R.id.vus.
 * SubSpaceDetailDialogEditorInstaller supplies it when binding SubSpaceDetailDialogFragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FakeSubSpaceEditorDialogConfig extends LambdaBase implements Function1<AssemBindingScopeWithBehavior, Unit> {
    public FakeSubSpaceEditorDialogConfig() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehavior assemBindingScopeWithBehavior) {
        assemBindingScopeWithBehavior.type = KClassResolver.resolve(FakeSubSpaceEditorAssem.class);
        // The fragment and sheet variants set the same type and id; only the installer that uses
        // each one differs.
        assemBindingScopeWithBehavior.viewId = R.id.vus;
        return Unit.INSTANCE;
    }
}
