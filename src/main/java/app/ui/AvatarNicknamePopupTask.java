/*
 * Wraps the avatar and nickname prompt as a scene popup task bound to a profile viewer fragment.
 * The constructor stores the activity, page source, follow scene and action helper. The task
 * reports a fixed priority. When the popup framework asks it to show, it passes those stored
 * values to the shared AvatarAndNicknamePopupController and reacts to whether that controller
 * agreed to show.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.profile.business.ci.viewer.ui.ProfileViewerFragment;
import com.ss.android.ugc.profile.business.ur.popup.AvatarAndNicknamePopupController;

// Popup task for avatar/nickname prompt
@PopupTag("avatar_and_nickname_popup")
public final class AvatarNicknamePopupTask extends ScenedPopupTask {
    public final int priority;
    public final Activity activity;
    public final PageSource4 pageSource;
    public final FollowScene followScene;
    public final FollowAction4 actionHelper;

    public AvatarNicknamePopupTask(
            Activity activity,
            PageSource4 pageSource,
            FollowScene followScene,
            FollowAction4 actionHelper,
            ProfileViewerFragment fragment
    ) {
        // The fragment goes only to the superclass and is not kept in a field of this class.
        super(fragment);
        this.activity = activity;
        this.pageSource = pageSource;
        this.followScene = followScene;
        this.actionHelper = actionHelper;
        // Every instance gets priority 10, whatever arguments are passed, and getPriority returns
        // this value.
        this.priority = 10;
    }

    @Override
    public final int getPriority() {
        return priority;
    }

    @Override
    public final void showWithSource(PopupRequest request, PopupStateMachine machine) {
        AvatarAndNicknamePopupController controller = AvatarAndNicknamePopupController.getInstance();
        // When tryShow returns false, the task calls dismiss on the state machine. When it returns
        // true, nothing more happens here.
        if (!controller.tryShow(activity, pageSource, followScene, actionHelper)) {
            machine.dismiss();
        }
    }
}
