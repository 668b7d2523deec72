/*
 * Confirm handler for the decoration popup. It sets decorationPopupFlag to false, logs a
 * livesdk_decoration_popup click event with the anchor id and entrance, launches
 * DecorationPromotionalCheckJob on an IO-dispatcher scope with the handler and request, and
 * dismisses the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.userservice.UserService;

public final class DecorationPopupListener implements DialogCallback {
    public final InsertBoardCheckRequest state;
    public final RecommendBoardHandler handler;
    public DecorationPopupListener(InsertBoardCheckRequest state,
                            RecommendBoardHandler handler) {
        this.state = state;
        this.handler = handler;
    }
    @Override
    public final void onConfirm(LiveDialog dialog) {
        SettingsHolder4.decorationPopupFlag.setValue(Boolean.FALSE);

        EventBuilder2 event = EventFactory.createEvent("livesdk_decoration_popup");
        UserService userService = UserService.getInstance();
        event.putValue(userService.user().getCurrentUserId(), "anchor_id");
        event.putValue(state.requestData.entrance, "decoration_entrance");
        event.putValue("click", "action_type");
        event.putValue("ccToggle", "popup_scene");
        event.putValue("disclose", "click_position");
        event.send();

        UiDispatcher mainDispatcher = CoroutineDispatchers.mainDispatcher;
        DecorationPromotionalCheckJob checkJob = new DecorationPromotionalCheckJob(handler, state, null);
        // The job receives the same handler and request, so the recommend-board check continues
        // after the popup closes.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(IoDispatcher.INSTANCE), null, null, checkJob, 3);

        dialog.dismiss();
    }
}
