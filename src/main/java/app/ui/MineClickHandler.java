/*
 * Popup task that, for a user who is not logged in, opens the login dialog from the personal
 * homepage and records a click event.
 */
package app.ui;

@PageTrack("profile_login_sign_up")
public final class MineClickHandler extends ScenedPopupTask {
    public final HostActivity pageHost;

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final void showWithSource(PopupRequest popupRequest, PopupStateMachine popupStateMachine) {
        // When the user is already logged in, this method does nothing, including no call into the
        // popup state machine.
        if (!((AccountUserServiceImpl) ServiceLocator31.getUserService()).isLogin()) {
            LoginDialogHelper.showLogin(this.pageHost, "personal_homepage", "click_mine", null, new TabActionCallback(this, popupStateMachine, 2));
            ClickTracker.track("personal_homepage", "click_mine");
        }
    }

    public MineClickHandler(PopupContext3 popupContext, HostActivity hostActivity) {
        super(popupContext);
        this.pageHost = hostActivity;
    }
}
