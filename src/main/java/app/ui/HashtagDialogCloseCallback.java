/*
 * Dismisses the hashtag audience dialog given at construction whenever onClose is called.
 */
package app.ui;

import com.bytedance.android.livesdk.hashtag.HashtagAudienceDialog;

public final class HashtagDialogCloseCallback implements StateCallback {
    public final HashtagAudienceDialog dialog;

    public HashtagDialogCloseCallback(HashtagAudienceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClose() {
        dialog.dismissDialog();
    }
}
