/*
 * One step in a chain of board-insert checks: it either shows a confirmation dialog and stops, or
 * passes the same request to the next step. A dialog is needed in two cases. The first is a board
 * without recommend info where a special item exists locally or in the board and the
 * customized-board setting is on. The second is recommend info with businessIntent 1 while the
 * sponsored confirm flag is on. Confirming hands control to SponsoredConfirmListener.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.RecommendBoardInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;

import kotlin.Unit;

public final class BoardUpsertHandler extends BoardEditStep {
    @Override
    public final Object execute(InsertBoardCheckRequest state, CoroutineContinuation<? super Unit> ks) {
        InsertBoardCheckRequest request = state;
        boolean hasSpecialBoardType = false;
        Board board = state.board;
        RecommendBoardInfo recommendInfo = board.recommendBoardInfo;

        // Boards that carry recommend info skip the special-item check entirely.
        if (recommendInfo != null) {
            hasSpecialBoardType = false;
        } else {
            boolean localBoardExists = BoardDataManager.hasSpecialItem();

            // Scans items until the first one of type 2, 4 or 7. index only counts earlier items
            // and starts at 0, so any match sets foundSpecialItem.
            Iterator<BoardItem> iterator = request.board.boardItemList.iterator();
            boolean foundSpecialItem = false;
            int index = 0;

            while (true) {
                if (!iterator.hasNext()) {
                    foundSpecialItem = false;
                    break;
                }
                Object elem = iterator.next();
                int boardItemType = ((BoardItem) elem).boardItemType;
                if (boardItemType != 2 && boardItemType != 4 && boardItemType != 7) {
                    index++;
                } else {
                    foundSpecialItem = index >= 0 ? true : false;
                    break;
                }
            }

            boolean shouldShowDialog;
            // With neither a local special item nor one in this board, no dialog is needed;
            // otherwise the customized-board setting decides.
            if (!localBoardExists && !foundSpecialItem) {
                shouldShowDialog = false;
            } else {
                shouldShowDialog = SettingsHolder4.customizedBoardEnabled.getValue().booleanValue();
            }
            hasSpecialBoardType = shouldShowDialog;
        }

        RecommendBoardInfo recommendInfo2 = request.board.recommendBoardInfo;
        boolean hasSponsoredFlag = false;
        long businessIntent;
        if (recommendInfo2 != null) {
            businessIntent = recommendInfo2.businessIntent;
        } else {
            businessIntent = 0L;
        }
        // Only businessIntent 1 can trigger the sponsored prompt, and missing recommend info
        // counts as 0.
        if (businessIntent == 1L) {
            boolean sponsoredFlag = SettingsHolder4.sponsoredConfirmFlag.getValue().booleanValue();
            if (sponsoredFlag) {
                hasSponsoredFlag = true;
            }
        }

        if (hasSpecialBoardType || hasSponsoredFlag) {
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(request.context, StaticInstanceHolder.instance.getThemeContext());
            int iconResId = R.drawable.eb5;
            dialogBuilder.setIcon(iconResId);

            dialogBuilder.title = DisplayUtils3.getStringResource(R.string.ulx);
            dialogBuilder.setMessage(DisplayUtils3.getStringResource(R.string.ulw));

            ActionListBuilder actionListBuilder = new ActionListBuilder();

            ActionItemBuilder actionBuilder = new ActionItemBuilder();
            actionBuilder.text = DisplayUtils3.getStringResource(R.string.ulv);
            // hasSponsoredFlag tells the listener which setting to clear on confirm: the sponsored
            // flag when true, the customized-board flag otherwise.
            SponsoredConfirmListener positiveListener = new SponsoredConfirmListener(hasSponsoredFlag, request, this, request);
            actionBuilder.listener = positiveListener;

            PrimaryDialogButton primaryButton = new PrimaryDialogButton(actionBuilder);
            actionListBuilder.addItem(primaryButton);

            DialogButtonParamsAlt buttonParams = new DialogButtonParamsAlt();
            buttonParams.text = DisplayUtils3.getStringResource(R.string.ulu);

            BoardSponsorCancelClickListener cancelListener = new BoardSponsorCancelClickListener(request);
            buttonParams.listener = cancelListener;

            actionListBuilder.addItem(new DialogButtonItemAlt(buttonParams));
            actionListBuilder.displayMode = 2;

            BlockWordDialogBuilderAdapter adapter = new BlockWordDialogBuilderAdapter(actionListBuilder);
            dialogBuilder.setActions(adapter);

            BoardSponsorPopupShowListener showListener = new BoardSponsorPopupShowListener(request);
            dialogBuilder.showListener = showListener;

            // The dialog is not cancelable, so the user has to press one of its two buttons.
            dialogBuilder.cancelable = false;

            dialogBuilder.dismissListener = NoOpDismissListener32.INSTANCE;

            ViewUtils2.showDialog(dialogBuilder.build());
            // Returns without calling the next step; on confirm, the listener launches the
            // follow-up job.
            return Unit.INSTANCE;
        }

        BoardEditStep nextStep = next;
        if (nextStep == null) {
            return Unit.INSTANCE;
        }

        // If the next step suspends, the suspended marker is passed up so the coroutine resumes
        // later; otherwise the step finishes with Unit.
        Object result = nextStep.execute(state, ks);
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
