/*
 * Handles clicks on a moderator-invite guide avatar, debounced with an interval of 300. Each click
 * dismisses the guide and disposes the related subscription. It then opens the user's profile
 * through an event and reports the click. Finally it records the clicked message and UI position
 * on the guide manager.
 */
package app.ui;

import lambdas.ActionRunnable;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.event.UserProfileEvent;
import com.bytedance.android.livesdk.model.message.MultiGuestGuideMessage;

public final class ModeratorInviteAvatarClickListener extends DebouncedClickListener9 {
    public final DisposableResource disposable;
    public final ActionRunnable dismissAction;
    public final MultiGuestGuideMessage message;
    public final MultiGuestGuideManager guideManager;
    public final NoGuestBizViewElement element;
    public final int position;
    public final User user;

    public ModeratorInviteAvatarClickListener(ActionRunnable dismissAction, Disposable8 disposable, User user, int position, NoGuestBizViewElement element, MultiGuestGuideMessage message, MultiGuestGuideManager guideManager) {
        super(300L);
        this.dismissAction = dismissAction;
        this.disposable = disposable;
        this.user = user;
        this.position = position;
        this.element = element;
        this.message = message;
        this.guideManager = guideManager;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // A click with a null view does nothing.
        if (view != null) {
            Logger26.info("ModeratorInviteGuideHelper", "click avatar");
            // Dismissal and disposal are requested before the profile event is posted.
            dismissAction.run();
            disposable.dispose();
            User user = this.user;
            if (user != null) {
                EventBus10 eventBus = EventBus10.getInstance();
                UserProfileEvent userProfileEvent = new UserProfileEvent(user);
                // The profile event carries click module multi_guest_panel_head and audience
                // notice type 1. It is posted only when a user is known, but the click is still
                // reported with a null user.
                userProfileEvent.clickModule = "multi_guest_panel_head";
                userProfileEvent.setMultiGuestLinkmicAudienceNoticeType(1);
                eventBus.post(userProfileEvent);
            }
            int i = this.position;
            Integer uiPos = this.element.getUiPos();
            // A missing UI position is reported as -1.
            int intValue = uiPos != null ? uiPos.intValue() : -1;
            MultiGuestGuideMessage multiGuestGuideMessage = this.message;
            GuestSeatEventReporter.reportGuideEvent(i, intValue, multiGuestGuideMessage.triggerType, "click", "profile_head", this.user, false, multiGuestGuideMessage.requestId, "anchor_invite_guest", null);
            MultiGuestGuideManager multiGuestGuideManager = this.guideManager;
            multiGuestGuideManager.clickedMessage = this.message;
            // The UI position is read again here, so a change since the report would store a value
            // different from the one reported.
            Integer uiPos2 = this.element.getUiPos();
            multiGuestGuideManager.clickedUiPos = uiPos2 != null ? uiPos2.intValue() : -1;
        }
    }
}
