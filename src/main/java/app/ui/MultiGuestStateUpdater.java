/*
 * Forwards a Boolean multi-guest flag into the assem's view model by submitting a
 * ToggleFlagSetterB reducer through setState.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageMultiGuestContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiGuestStateUpdater extends LambdaBase implements Function1 {
    public final LiveBoardsPageMultiGuestContentAssem this$0;

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed, so a null Boolean throws NullPointerException instead of
        // reaching the view model.
        Boolean isMultiGuest = (Boolean) obj;
        this.this$0.getViewModel8().setState(new ToggleFlagSetterB(isMultiGuest.booleanValue()));
        return Unit.INSTANCE;
    }

    public MultiGuestStateUpdater(LiveBoardsPageMultiGuestContentAssem liveBoardsPageMultiGuestContentAssem) {
        super(1);
        this.this$0 = liveBoardsPageMultiGuestContentAssem;
    }
}
