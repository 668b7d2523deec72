/*
 * Logs link-phone popup events tagged with the broadcast-preview enter method: showing sends two
 * show events, and an action stores click_status in the shared account params, kept for later
 * events, before logging a click; cancel and dismiss are empty.
 */
package app.ui;

public final class BroadcastPreviewPopupListener implements PhoneBindCallback2 {
    public final AceAccountInfo accountInfo;

    public BroadcastPreviewPopupListener(AceAccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    @Override
    public final void onShow() {
        PopupEventLogger.logShowWithEnterMethod(accountInfo, LivePageType.BroadcastPreview.enterMethod);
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
