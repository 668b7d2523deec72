/*
 * Fills an AssemConfig2 with RandomUserAssem as the assem class and R.id.y4z as the container id,
 * returning Unit. SendToRandomPanelAssembly registers it for a SendToRandomPanelAssem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.RandomUserAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RandomUserSetup extends LambdaBase implements Function1 {
    public RandomUserSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException on any other argument type.
        AssemConfig2 config = (AssemConfig2) obj;
        config.assemClass = ReflectionFactoryHolder.createKClass(RandomUserAssem.class);
        config.containerId = R.id.y4z;
        return Unit.INSTANCE;
    }
}
