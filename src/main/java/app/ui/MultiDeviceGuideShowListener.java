/*
 * Counterpart of LivePopupShowListener for the multi-device interrupt guide before going live.
 * When the dialog is shown, it clears the same two shared preregister flags, then, if the guide
 * holds a toast host, shows a GO_LIVE_POPUP toast at the BEFORE_LIVE stage.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.livesdk.game.broadcast.interruption.PreviewMultiDeviceInterruptGuide;

public final class MultiDeviceGuideShowListener implements DialogInterface.OnShowListener {
    public final PreviewMultiDeviceInterruptGuide guide;

    public MultiDeviceGuideShowListener(PreviewMultiDeviceInterruptGuide previewMultiDeviceInterruptGuide) {
        this.guide = previewMultiDeviceInterruptGuide;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        PreviewMultiDeviceInterruptGuide previewMultiDeviceInterruptGuide = this.guide;
        // A null guide fails here, before either flag is touched.
        previewMultiDeviceInterruptGuide.getClass();
        SettingsHolder5.preregisterFlagA.set(Boolean.FALSE);
        SettingsHolder5.preregisterFlagB.set(Boolean.FALSE);
        // Only the toast depends on LLILLIZIL being set; the flag resets above happen on every
        // show.
        GameToastHost gameToastHost = previewMultiDeviceInterruptGuide.LLILLIZIL;
        if (gameToastHost != null) {
            gameToastHost.show(previewMultiDeviceInterruptGuide.LIZ(), PopupType3.GO_LIVE_POPUP, LiveStage.BEFORE_LIVE);
        }
    }
}
