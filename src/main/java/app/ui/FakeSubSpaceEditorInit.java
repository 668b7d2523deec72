/*
 * Fills a slot config with a class reference for the fake sub space editor assem and with its
 * container id. SubSpaceDetailEditorSlotInit registers it as a slot of the detail dialog fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FakeSubSpaceEditorInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 slot2 = (AssemConfig2) obj;
        slot2.type = ReflectionFactoryHolder.createKClass(FakeSubSpaceEditorAssem.class);
        slot2.containerId = com.ss.android.ugc.tiktok.lite.R.id.vus;
        return Unit.INSTANCE;
    }

    public FakeSubSpaceEditorInit() {
        super(1);
    }
}
