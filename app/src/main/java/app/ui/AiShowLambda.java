/*
 * Logs a show event for the AI confirmation popup when invoked. It builds a
 * livesdk_decoration_popup event with the current user as anchor_id, the entrance given to the
 * constructor, action show and scene aiConfirm, then sends it. The argument is ignored and Unit is
 * returned.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AiShowLambda extends Lambda implements Function1 {
    public final String $entrance;

    public AiShowLambda(String entrance) {
        super(1);
        this.$entrance = entrance;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EventLogBuilder eventLogBuilderCreateEvent = LiveEventFactory.createEvent("livesdk_decoration_popup");
        long currentUserId = UserService.getInstance().user().getCurrentUserId();
        eventLogBuilderCreateEvent.putValue(currentUserId, "anchor_id");
        eventLogBuilderCreateEvent.putValue(this.$entrance, "decoration_entrance");
        eventLogBuilderCreateEvent.putValue("show", "action_type");
        eventLogBuilderCreateEvent.putValue("aiConfirm", "popup_scene");
        eventLogBuilderCreateEvent.send();
        return Unit.INSTANCE;
    }
}
