/*
 * Boolean callback that shows or hides the edit widget. Showing also sends an editing-page-show
 * event that describes slot usage. Hiding resets the screenshot state when one exists.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditPageVisibilityLambda extends Lambda implements Function1<Boolean, Unit> {
    public final PreviewBulletinEditWidget widget;
    @Override
    public final Unit invoke(Boolean shouldEdit) {
        // A null argument throws NullPointerException when it is unboxed.
        if (shouldEdit) {
            widget.show();
            String boardEnterance = widget.boardEntrance;
            // Counts every item on the board, so two items give used_slot_cnt 2.
            int boardSize = BoardDataManager.boardItems.size();
            // Each flag is sent as 1 or 0. Types 1, 3 and 2 are reported as headline, business
            // card and discount.
            int hasHeadline = BoardDataManager.hasItemOfType(1) ? 1 : 0;
            int hasType3 = BoardDataManager.hasItemOfType(3) ? 1 : 0;
            int hasType2 = BoardDataManager.hasItemOfType(2) ? 1 : 0;
            LiveEventBuilder event = LiveEventFactory.createEvent("livesdk_board_editing_page_show");
            event.putValue(boardEnterance, "board_entrance");
            event.putValue(boardSize, "used_slot_cnt");
            event.putValue(hasHeadline, "has_headline");
            event.putValue(hasType3, "has_business_card");
            event.putValue(hasType2, "has_discount");
            event.send();
        } else {
            widget.hide();

            // With no screenshot state, hiding does nothing further.
            BoardScreenshotState screenshotState = widget.screenshotState;
            if (screenshotState != null) {
                screenshotState.reset();
            }
        }
        return Unit.INSTANCE;
    }

    public EditPageVisibilityLambda(PreviewBulletinEditWidget widget) {
        super(1);
        this.widget = widget;
    }
}
