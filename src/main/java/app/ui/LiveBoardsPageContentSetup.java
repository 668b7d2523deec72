/*
 * Sets a ContentAssemConfigBase to LiveBoardsPageContentAssem in slot R.id.bw0 and returns Unit.
 * LiveBoardsPageDialogAssembly registers it third of its four content assems.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveBoardsPageContentSetup extends LambdaBase implements Function1 {
    public LiveBoardsPageContentSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase config = (ContentAssemConfigBase) obj;
        config.assemType = ReflectionFactoryHolder.createKClass(LiveBoardsPageContentAssem.class);
        // Uses slotId, not slotView, so no View has to be kept at construction.
        config.slotId = R.id.bw0;
        return Unit.INSTANCE;
    }
}
