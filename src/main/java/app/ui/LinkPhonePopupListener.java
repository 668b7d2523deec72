/*
 * Handles a link-phone popup tagged with the WatchLiveEnd enter method: showing logs the
 * enter-method and show events, an action records click_status in the shared account params and
 * logs a click, and both cancel and dismiss ask the host to finish the activity with the stored
 * holder and state.
 */
package app.ui;

public final class LinkPhonePopupListener implements PhoneBindCallback2 {
    public final RoomActionImpl actionImpl;
    public final ActivityHolder activityHolder;
    public final RoomActionState actionState;
    public final AceAccountInfo accountInfo;

    public LinkPhonePopupListener(
        RoomActionImpl actionImpl,
        ActivityHolder activityHolder,
        RoomActionState actionState,
        AceAccountInfo accountInfo
    ) {
        this.actionImpl = actionImpl;
        this.activityHolder = activityHolder;
        this.actionState = actionState;
        this.accountInfo = accountInfo;
    }

    @Override
    public final void onShow() {
        PopupEventLogger.logShowWithEnterMethod(this.accountInfo, LivePageType.WatchLiveEnd.enterMethod);
        PopupEventLogger.logShow(this.accountInfo);
    }

    @Override
    public final void onCancel() {
        this.actionImpl.host.finishActivity(this.activityHolder, this.actionState);
    }

    @Override
    public final void onAction(String clickStatus) {
        this.accountInfo.params.put("click_status", clickStatus);
        PopupEventLogger.logClick(this.accountInfo);
    }

    @Override
    public final void onDismiss() {
        this.actionImpl.host.finishActivity(this.activityHolder, this.actionState);
    }
}
