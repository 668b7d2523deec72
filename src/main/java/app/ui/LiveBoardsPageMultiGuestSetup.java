/*
 * Sets a ContentAssemConfigBase to LiveBoardsPageMultiGuestContentAssem in slot R.id.o42 and
 * returns Unit. LiveBoardsPageDialogAssembly registers it last of its four content assems.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageMultiGuestContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveBoardsPageMultiGuestSetup extends LambdaBase implements Function1 {
    public LiveBoardsPageMultiGuestSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-ContentAssemConfigBase argument throws ClassCastException before any field
        // changes.
        ContentAssemConfigBase config = (ContentAssemConfigBase) obj;
        config.assemType = ReflectionFactoryHolder.createKClass(LiveBoardsPageMultiGuestContentAssem.class);
        config.slotId = R.id.o42;
        return Unit.INSTANCE;
    }
}
