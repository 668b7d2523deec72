/*
 * Sets a binding scope to FakeSubSpaceEditorAssem's resolved type and view id R.id.vus.
 * SubSpaceDetailFragmentEditorInstaller passes it, together with SubSpaceDetailFragment, to
 * bindWithBehavior.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FakeSubSpaceEditorFragmentConfig extends LambdaBase implements Function1<AssemBindingScopeWithBehavior, Unit> {
    public FakeSubSpaceEditorFragmentConfig() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehavior assemBindingScopeWithBehavior) {
        // Each invoke writes both fields, replacing whatever the scope held before.
        assemBindingScopeWithBehavior.type = KClassResolver.resolve(FakeSubSpaceEditorAssem.class);
        assemBindingScopeWithBehavior.viewId = R.id.vus;
        return Unit.INSTANCE;
    }
}
