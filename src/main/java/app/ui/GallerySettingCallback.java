/*
 * Reacts to a gallery setting change. Success reads the on/off state from GiftGallerySwitch into
 * the dialog's switch, cancel does nothing, and an error shows a toast.
 */
package app.ui;

import com.bytedance.android.livesdk.gallery.setting.GallerySettingDialog;
import com.ss.android.ugc.tiktok.lite.R;

public final class GallerySettingCallback implements ShareSettingCallback {
    public final GallerySettingDialog dialog;

    public GallerySettingCallback(GallerySettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess() {
        CheckableSwitch switchView = dialog.getGallerySwitch();
        GiftGallerySwitch.instance.getClass();
        boolean on = GiftGallerySwitch.getState().isOn();
        switchView.setChecked(on);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(String msg) {
        // msg must not be null; an empty message falls back to a fixed string resource instead of
        // an empty toast.
        if (msg.length() == 0) {
            ToastUtils.showToast(R.string.omh);
        } else {
            ToastUtils.showToast(msg);
        }
    }
}
