/*
 * Gift send listener whose success and error callbacks both do nothing, so any send outcome is
 * dropped.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.SendGiftResult;

public final class NoOpGiftSendCallback implements GiftResultListener {
    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onSuccess(SendGiftResult sendGiftResult) {
    }
}
