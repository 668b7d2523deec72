/*
 * Board-edit step for the SMB review popup. execute runs the data-handling coroutine on the IO
 * dispatcher through withContext. launchNextHandler starts a coroutine on the main dispatcher in
 * the request's scope that hands the request to the next handler, and reportClick logs a click on
 * the popup with its entrance, click position and block reason.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;

public final class DecorationPopupController extends BoardEditStep {
    public final void launchNextHandler(InsertBoardCheckRequest insertBoardCheckRequest) {
        BoardCoroutineScope lifecycleCoroutineScopeScope = insertBoardCheckRequest.scope;
        DispatcherHandle coroutineDispatcherMainDispatcher = CoroutineDispatchers.mainDispatcher;
        CoroutineLauncher6.launch(lifecycleCoroutineScopeScope, MainDispatcherHolder.dispatcher, null, new LaunchNextHandlerCoroutine(this, insertBoardCheckRequest, null), 2);
    }

    /**
     * Shared by the edit and save buttons; blockReason arrives as one string, already rendered
     * from the reasons list.
     */
    public static void reportClick(String entrance, String clickPosition, String blockReason) {
        EventLogBuilder eventLogBuilderCreateEvent = LiveEventFactory.createEvent("livesdk_decoration_popup");
        String currentUserId = UserService.getInstance().user().getCurrentUserId();
        eventLogBuilderCreateEvent.putValue(currentUserId, "anchor_id");
        eventLogBuilderCreateEvent.putValue(entrance, "decoration_entrance");
        eventLogBuilderCreateEvent.putValue("click", "action_type");
        eventLogBuilderCreateEvent.putValue("smbReview", "popup_scene");
        eventLogBuilderCreateEvent.putValue(clickPosition, "click_position");
        eventLogBuilderCreateEvent.putValue(blockReason, "block_reason");
        eventLogBuilderCreateEvent.send();
    }

    @Override
    public final Object execute(InsertBoardCheckRequest insertBoardCheckRequest, SuspendCallback<? super Unit> continuation) {
        Object objWithContext = CoroutineLauncher6.withContext(continuation, CoroutineDispatchers.ioDispatcher, new HandleDataCoroutine(this, insertBoardCheckRequest, null));
        // Returning the suspension marker lets the caller suspend until the coroutine finishes;
        // any other result is replaced by Unit, since this step yields no value.
        return objWithContext == SuspendMarkers.suspendedMarker() ? objWithContext : Unit.INSTANCE;
    }
}
