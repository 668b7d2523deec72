/*
 * Sets a binding scope to FakeSubSpaceEditorAssem's resolved type and view id R.id.vus.
 * SubSpaceDetailSheetEditorInstaller uses it for NewSubSpaceDetailSheetDialogFragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FakeSubSpaceEditorSheetConfig extends LambdaBase implements Function1<AssemBindingScopeWithBehavior, Unit> {
    public FakeSubSpaceEditorSheetConfig() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehavior assemBindingScopeWithBehavior) {
        // Matches the dialog and fragment variants field for field, so a change made here does not
        // carry over to them.
        assemBindingScopeWithBehavior.type = KClassResolver.resolve(FakeSubSpaceEditorAssem.class);
        assemBindingScopeWithBehavior.viewId = R.id.vus;
        return Unit.INSTANCE;
    }
}
