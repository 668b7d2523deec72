/*
 * Follows the same load timing and status flow as the local callback, but is driven by a tray
 * view: it asks the tray for its type and index and updates whatever record the tray currently
 * holds, which can differ from the record captured at construction.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.base.model.ImageModel;

public final class GiftRemoteLoadCallback extends SimpleImageListener {
    public final BaseGiftTrayView trayView;
    public final GiftSendRecord gift;
    public long startTime;

    public GiftRemoteLoadCallback(BaseGiftTrayView giftTrayView, GiftSendRecord giftMessage) {
        this.trayView = giftTrayView;
        this.gift = giftMessage;
    }

    @Override
    public final void onLoadSuccess(int argPlaceholder1, int argPlaceholder2, String msg) {
        // Reporting happens only for local trays; the elapsed time is measured from onLoadStart
        // and the gift id defaults to 0.
        if (trayView.getTrayType() == TrayType.LOCAL) {
            BadgeDefaultsHolder.instance.markLoaded(trayView.getIndex(), true);
            long elapsedMs = SystemClock.elapsedRealtime() - this.startTime;

            long giftId = 0;
            if (this.gift.message != null && this.gift.message.mGift != null) {
                giftId = this.gift.message.mGift.id;
            }

            String msgStr = msg != null ? msg : "";
            GiftLoadReporter.reportIconLoad(elapsedMs, giftId, msgStr);
        }
        // getGiftMsg is read again for each stamp, and a null record skips that stamp.
        GiftSendRecord msgResult = trayView.getGiftMsg();
        if (msgResult != null) {
            msgResult.loadEndTime = System.currentTimeMillis();
        }
        GiftSendRecord record = trayView.getGiftMsg();
        if (record != null) {
            record.loadState = 0;
        }
    }

    @Override
    public final void onLoadStart() {
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onLoadFailure(String argPlaceholder, Exception argPlaceholder2) {
        GiftSendRecord msgResult = trayView.getGiftMsg();
        if (msgResult != null) {
            msgResult.loadState = -1;
        }
        GiftSendRecord record = trayView.getGiftMsg();
        if (record != null) {
            record.errorFlag = 0;
        }
        // On failure the icon is reloaded through the tray's own loadImage into its gift icon
        // view, using the captured record's image model.
        if (gift.imageModel != null) {
            BaseGiftTrayView trayViewCtx = trayView;
            ImageModel model = gift.imageModel;
            trayViewCtx.loadImage(trayViewCtx.getGiftIconIv(), model);
        }
    }
}
