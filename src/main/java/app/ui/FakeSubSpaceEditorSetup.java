/*
 * Fills an AssemConfig2 with FakeSubSpaceEditorAssem as the assem class and R.id.vus as the
 * container id, then returns Unit. SubSpaceDetailFragmentAssembly registers it for a
 * SubSpaceDetailFragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FakeSubSpaceEditorSetup extends LambdaBase implements Function1 {
    public FakeSubSpaceEditorSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type fails with ClassCastException.
        AssemConfig2 config = (AssemConfig2) obj;
        config.assemClass = ReflectionFactoryHolder.createKClass(FakeSubSpaceEditorAssem.class);
        config.containerId = R.id.vus;
        return Unit.INSTANCE;
    }
}
