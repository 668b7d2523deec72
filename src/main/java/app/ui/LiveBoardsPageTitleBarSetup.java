/*
 * Sets a ContentAssemConfigBase to LiveBoardsPageTitleBarAssem in slot R.id.bwn and returns Unit.
 * LiveBoardsPageDialogAssembly registers it first of the four content assems.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageTitleBarAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveBoardsPageTitleBarSetup extends LambdaBase implements Function1 {
    public LiveBoardsPageTitleBarSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException for any other argument type, leaving nothing half-written.
        ContentAssemConfigBase config = (ContentAssemConfigBase) obj;
        config.assemType = ReflectionFactoryHolder.createKClass(LiveBoardsPageTitleBarAssem.class);
        config.slotId = R.id.bwn;
        return Unit.INSTANCE;
    }
}
