/*
 * Shows or hides the content assem's list view according to the board entrance type passed as the
 * second argument. The first argument is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentModeHandler extends LambdaBase implements Function2 {
    public final LiveBoardsPageContentAssem this$0;

    public ContentModeHandler(LiveBoardsPageContentAssem liveBoardsPageContentAssem) {
        super(2);
        this.this$0 = liveBoardsPageContentAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BoardEntranceType boardEntranceType = (BoardEntranceType) obj2;
        // GENERAL shows the list (0 is View.VISIBLE) and MULTI_GUEST hides it. Any other value
        // throws NoWhenBranchException, and a null type throws NullPointerException at the switch.
        switch (boardEntranceType) {
            case GENERAL:
                ViewVisibility4.setVisibility(0, this.this$0.getListView());
                break;
            case MULTI_GUEST:
                ViewHider.hide(this.this$0.getListView());
                break;
            default:
                throw new NoWhenBranchException();
        }
        return Unit.INSTANCE;
    }
}
