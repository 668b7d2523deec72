/*
 * Zero-argument callback that resets the multi-guest assem's view model state by submitting a new
 * DefaultFlagStateUpdater reducer through setState on each call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageMultiGuestContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetMultiGuestStateAction extends LambdaBase implements Function0 {
    public final LiveBoardsPageMultiGuestContentAssem this$0;

    @Override
    public final Object invoke() {
        this.this$0.getViewModel8().setState(new DefaultFlagStateUpdater());
        return Unit.INSTANCE;
    }

    public ResetMultiGuestStateAction(LiveBoardsPageMultiGuestContentAssem liveBoardsPageMultiGuestContentAssem) {
        super(0);
        this.this$0 = liveBoardsPageMultiGuestContentAssem;
    }
}
