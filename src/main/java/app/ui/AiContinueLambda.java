/*
 * Handles the continue button of the AI confirmation popup. When the handler's needsDisclaimer
 * flag is set it first stores the current time as the last time the AI warning was shown, then
 * launches a coroutine on the main dispatcher in the request's scope that passes the request on,
 * and finally logs a continue click for the aiConfirm scene with the current user and the captured
 * entrance.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiContinueLambda extends LambdaBase implements Function1 {
    public final DecorationSmbReviewDisclaimerCheckHandler this$0;
    public final InsertBoardCheckRequest $request;
    public final String $entrance;

    public AiContinueLambda(DecorationSmbReviewDisclaimerCheckHandler handler, InsertBoardCheckRequest request, String entrance) {
        super(1);
        this.this$0 = handler;
        this.$request = request;
        this.$entrance = entrance;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The time is stored only when a disclaimer was needed, so a click that needed none leaves
        // the last-shown time unchanged.
        if (this.this$0.needsDisclaimer) {
            DecoAigcWarningLastTimeSettings.INSTANCE.setLastShownTime(System.currentTimeMillis());
        }
        DecorationSmbReviewDisclaimerCheckHandler handler = this.this$0;
        InsertBoardCheckRequest request = this.$request;
        handler.getClass();
        // Hand the request on to the next check.
        BoardCoroutineScope scope = request.scope;
        DispatcherHandle mainDispatcher = CoroutineDispatchers.mainDispatcher;
        CoroutineLauncher6.launch(scope, MainDispatcherHolder.dispatcher, null, new DisclaimerNextHandlerCoroutine(handler, request, null), 2);
        // Logged after the next check has been launched; the fields match the cancel event except
        // click_position.
        EventLogBuilder eventLogBuilderCreateEvent = LiveEventFactory.createEvent("livesdk_decoration_popup");
        String currentUserId = UserService.getInstance().user().getCurrentUserId();
        eventLogBuilderCreateEvent.putValue(currentUserId, "anchor_id");
        eventLogBuilderCreateEvent.putValue(this.$entrance, "decoration_entrance");
        eventLogBuilderCreateEvent.putValue("click", "action_type");
        eventLogBuilderCreateEvent.putValue("aiConfirm", "popup_scene");
        eventLogBuilderCreateEvent.putValue("continue", "click_position");
        eventLogBuilderCreateEvent.send();
        return Unit.INSTANCE;
    }
}
