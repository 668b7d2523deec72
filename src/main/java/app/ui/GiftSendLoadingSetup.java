/*
 * Fills an AssemConfig2 with GiftSendLoadingAssem as the assem class and R.id.y4x as the container
 * id, returning Unit. SubGiftSendSheetLoadingAssembly registers it for a SubGiftSendSheet.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.GiftSendLoadingAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftSendLoadingSetup extends LambdaBase implements Function1 {
    public GiftSendLoadingSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException if handed anything other than an AssemConfig2.
        AssemConfig2 config = (AssemConfig2) obj;
        config.assemClass = ReflectionFactoryHolder.createKClass(GiftSendLoadingAssem.class);
        config.containerId = R.id.y4x;
        return Unit.INSTANCE;
    }
}
