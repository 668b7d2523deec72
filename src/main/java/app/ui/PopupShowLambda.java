/*
 * Logs that the SMB review popup was shown. It builds a livesdk_decoration_popup event with the
 * current user as anchor_id, the captured entrance, action show, scene smbReview and the block
 * reasons as one string, then sends it. The argument is ignored, and unlike reportClick the event
 * has no click_position.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopupShowLambda extends LambdaBase implements Function1 {
    public final DecorationPopupController this$0;
    public final String $entrance;
    public final List<String> $blockReasons;

    public PopupShowLambda(DecorationPopupController decorationPopupController, String str, List<String> list) {
        super(1);
        this.this$0 = decorationPopupController;
        this.$entrance = str;
        this.$blockReasons = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DecorationPopupController decorationPopupController = this.this$0;
        String str = this.$entrance;
        // toString renders the list as one bracketed string, for example [a, b], the same form the
        // edit and save click events log, so show and click records carry matching block_reason
        // values.
        String string = this.$blockReasons.toString();
        decorationPopupController.getClass();
        EventLogBuilder eventLogBuilderCreateEvent = LiveEventFactory.createEvent("livesdk_decoration_popup");
        String currentUserId = UserService.getInstance().user().getCurrentUserId();
        eventLogBuilderCreateEvent.putValue(currentUserId, "anchor_id");
        eventLogBuilderCreateEvent.putValue(str, "decoration_entrance");
        eventLogBuilderCreateEvent.putValue("show", "action_type");
        eventLogBuilderCreateEvent.putValue("smbReview", "popup_scene");
        eventLogBuilderCreateEvent.putValue(string, "block_reason");
        eventLogBuilderCreateEvent.send();
        return Unit.INSTANCE;
    }
}
