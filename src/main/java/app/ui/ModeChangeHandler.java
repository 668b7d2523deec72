/*
 * Acts on a board entrance type for the title bar assem, using the context captured at
 * construction. GENERAL asks the view model to create a board. MULTI_GUEST shows the preview board
 * first and then resets the view model state with DefaultFlagStateUpdater.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageTitleBarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModeChangeHandler extends LambdaBase implements Function1 {
    public final Context $context;
    public final LiveBoardsPageTitleBarAssem this$0;

    public ModeChangeHandler(LiveBoardsPageTitleBarAssem liveBoardsPageTitleBarAssem, Context context) {
        super(1);
        this.this$0 = liveBoardsPageTitleBarAssem;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        BoardEntranceType boardEntranceType = (BoardEntranceType) obj;
        // Any value outside the two handled cases throws NoWhenBranchException, and null throws at
        // the switch itself.
        switch (boardEntranceType) {
            case GENERAL:
                this.this$0.getViewModel9().createBoard(this.$context);
                break;
            case MULTI_GUEST:
                this.this$0.showPreviewBoard();
                this.this$0.getViewModel9().setState(new DefaultFlagStateUpdater());
                break;
            default:
                throw new NoWhenBranchException();
        }
        return Unit.INSTANCE;
    }
}
