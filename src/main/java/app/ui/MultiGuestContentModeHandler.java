/*
 * Counterpart of ContentModeHandler for the multi-guest list: it hides the captured list view for
 * GENERAL entrances and shows it for MULTI_GUEST ones. The assem's guideShown flag makes the
 * interact-service notification happen once per assem instance. The first argument is ignored.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageMultiGuestContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiGuestContentModeHandler extends LambdaBase implements Function2 {
    public final RecyclerView $listView;
    public final LiveBoardsPageMultiGuestContentAssem this$0;

    public MultiGuestContentModeHandler(RecyclerView recyclerView, LiveBoardsPageMultiGuestContentAssem liveBoardsPageMultiGuestContentAssem) {
        super(2);
        this.$listView = recyclerView;
        this.this$0 = liveBoardsPageMultiGuestContentAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BoardEntranceType boardEntranceType = (BoardEntranceType) obj2;
        switch (boardEntranceType) {
            case GENERAL:
                ViewHider.hide(this.$listView);
                break;
            case MULTI_GUEST:
                // The list is made visible before the guideShown check, so it appears on every
                // MULTI_GUEST call, not only the first.
                ViewVisibility4.setVisibility(0, this.$listView);
                LiveBoardsPageMultiGuestContentAssem liveBoardsPageMultiGuestContentAssem = this.this$0;
                // Only notify the interact service the first time the list is shown
                if (liveBoardsPageMultiGuestContentAssem.guideShown) {
                    return Unit.INSTANCE;
                }
                // The flag is set before the service call, so even if that call throws, the
                // notification is already marked as done.
                liveBoardsPageMultiGuestContentAssem.guideShown = true;
                ServiceLocator26.getService(IInteractService.class).onMultiGuestBoardsShown();
                break;
            default:
                throw new NoWhenBranchException();
        }
        return Unit.INSTANCE;
    }
}
