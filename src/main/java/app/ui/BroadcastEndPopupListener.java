/*
 * Logs link-phone popup events for the broadcast-end page: showing sends two show events, and an
 * action writes click_status into the shared account params, where it stays for later events, then
 * logs a click; cancel and dismiss do nothing.
 */
package app.ui;

public final class BroadcastEndPopupListener implements PhoneBindCallback2 {
    public final AceAccountInfo accountInfo;

    public BroadcastEndPopupListener(AceAccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    @Override
    public final void onShow() {
        PopupEventLogger.logShowWithEnterMethod(accountInfo, LivePageType.BroadcastEnd.enterMethod);
        PopupEventLogger.logShow(accountInfo);
    }

    @Override
    public final void onAction(String clickStatus) {
        accountInfo.params.put("click_status", clickStatus);
        PopupEventLogger.logClick(accountInfo);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDismiss() {
    }
}
