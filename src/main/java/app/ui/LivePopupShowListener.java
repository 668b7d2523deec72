/*
 * When the in-live popup dialog is shown, clears two shared preregister flags and then asks the
 * presenter's toast host, if it has one, for a LIVE_POPUP toast for the presenter's room at the
 * IN_LIVE stage.
 */
package app.ui;

import android.content.DialogInterface;

public final class LivePopupShowListener implements DialogInterface.OnShowListener {
    public final GameInterruptPresenter host;

    public LivePopupShowListener(GameInterruptPresenter gameInterruptPresenter) {
        this.host = gameInterruptPresenter;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        GameInterruptPresenter gameInterruptPresenter = this.host;
        // getClass() fails fast on a null presenter, before any flag is changed.
        gameInterruptPresenter.getClass();
        SettingsHolder5.preregisterFlagA.set(Boolean.FALSE);
        SettingsHolder5.preregisterFlagB.set(Boolean.FALSE);
        GameToastHost gameToastHost = gameInterruptPresenter.toastHost;
        // Without a toast host only the toast is skipped; the flags are cleared regardless.
        if (gameToastHost != null) {
            gameToastHost.show(gameInterruptPresenter.getRoomId(), PopupType3.LIVE_POPUP, LiveStage.IN_LIVE);
        }
    }
}
