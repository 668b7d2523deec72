/*
 * Sets a ContentAssemConfigBase to LiveBoardsPageSelectorAssem in slot R.id.bwr and returns Unit.
 * LiveBoardsPageDialogAssembly registers it second, after the title bar setup.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageSelectorAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveBoardsPageSelectorSetup extends LambdaBase implements Function1 {
    public LiveBoardsPageSelectorSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException for any other argument type, leaving nothing half-written.
        ContentAssemConfigBase config = (ContentAssemConfigBase) obj;
        config.assemType = ReflectionFactoryHolder.createKClass(LiveBoardsPageSelectorAssem.class);
        config.slotId = R.id.bwr;
        return Unit.INSTANCE;
    }
}
