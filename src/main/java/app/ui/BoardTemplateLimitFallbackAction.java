/*
 * Boolean callback with the same body as BoardTemplateLimitAction. True ends the sheet's check and
 * closes it with argument 1. False logs the exceed-limit toast event with the board entrance and
 * the current user id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.IntelligentBoardTemplateForYouSheet;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardTemplateLimitFallbackAction extends LambdaBase implements Function1<Boolean, Unit> {
    public final IntelligentBoardTemplateForYouSheet sheet;

    public BoardTemplateLimitFallbackAction(IntelligentBoardTemplateForYouSheet intelligentBoardTemplateForYouSheet) {
        super(1);
        this.sheet = intelligentBoardTemplateForYouSheet;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        if (bool.booleanValue()) {
            IntelligentBoardTemplateForYouSheet intelligentBoardTemplateForYouSheet = sheet;
            // checking is cleared before close so the sheet is not left marked as checking once it
            // has closed.
            intelligentBoardTemplateForYouSheet.checking = false;
            intelligentBoardTemplateForYouSheet.close(1);
        } else {
            EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_board_rec_template_exceed_limit_toast");
            // putValue takes the value first and the key second, so board_entrance is the key
            // here.
            createEvent.putValue(this.sheet.boardEntrance, "board_entrance");
            createEvent.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
            // Nothing is sent until eventLogger is called, after both values have been added.
            createEvent.eventLogger();
        }
        return Unit.INSTANCE;
    }
}
