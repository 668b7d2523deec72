/*
 * Handles the cancel button of the AI confirmation popup. It sets the request's editor to
 * non-editable, then builds and sends a livesdk_decoration_popup click event for the aiConfirm
 * scene with the current user, the captured entrance and cancel as the click position.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiCancelLambda extends LambdaBase implements Function1 {
    public final InsertBoardCheckRequest $request;
    public final String $entrance;

    public AiCancelLambda(InsertBoardCheckRequest request, String entrance) {
        super(1);
        this.$request = request;
        this.$entrance = entrance;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.$request.editor.setEditable(false);
        EventLogBuilder eventLogBuilderCreateEvent = LiveEventFactory.createEvent("livesdk_decoration_popup");
        // This event differs from the continue button's only in click_position, which is what lets
        // the two clicks be told apart.
        String currentUserId = UserService.getInstance().user().getCurrentUserId();
        eventLogBuilderCreateEvent.putValue(currentUserId, "anchor_id");
        eventLogBuilderCreateEvent.putValue(this.$entrance, "decoration_entrance");
        eventLogBuilderCreateEvent.putValue("click", "action_type");
        eventLogBuilderCreateEvent.putValue("aiConfirm", "popup_scene");
        eventLogBuilderCreateEvent.putValue("cancel", "click_position");
        eventLogBuilderCreateEvent.send();
        return Unit.INSTANCE;
    }
}
