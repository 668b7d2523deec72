/*
 * Listens to a gift icon load for a combo tray section: it stamps the load start, and on success
 * reports the elapsed time for local rooms and marks the holder's record loaded; on failure it
 * marks the record failed and retries the icon through the host image helper.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;

public final class GiftLocalLoadCallback extends SimpleImageListener {
    public final GiftRoomSource source;
    public final int index;
    public final GiftSendRecord gift;
    public final GiftTrayComboSection loadHolder;
    public long startTime;

    public GiftLocalLoadCallback(GiftRoomSource roomSource, int i, GiftSendRecord giftMessage,
                                 GiftTrayComboSection giftHolder) {
        this.source = roomSource;
        this.index = i;
        this.gift = giftMessage;
        this.loadHolder = giftHolder;
    }

    @Override
    public final void onLoadSuccess(int argPlaceholder1, int argPlaceholder2, String msg) {
        if (this.source == GiftRoomSource.LOCAL) {
            BadgeDefaultsHolder.instance.markLoaded(this.index, true);
            // Measured from onLoadStart; if that never ran, startTime is still 0 and this is the
            // whole uptime. E.g. start 5000 and success at 5320 give 320 ms.
            long elapsedMs = SystemClock.elapsedRealtime() - this.startTime;

            // Falls back to gift id 0 when the message or its gift is missing.
            long giftId = 0;
            if (this.gift.message != null && this.gift.message.mGift != null) {
                giftId = this.gift.message.mGift.id;
            }

            String msgStr = msg != null ? msg : "";
            GiftLoadReporter.reportIconLoad(elapsedMs, giftId, msgStr);
        }
        if (this.loadHolder.gift != null) {
            this.loadHolder.gift.loadEndTime = System.currentTimeMillis();
            this.loadHolder.gift.loadState = 0;
        }
    }

    @Override
    public final void onLoadStart() {
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onLoadFailure(String argPlaceholder, Exception argPlaceholder2) {
        if (this.loadHolder.gift != null) {
            this.loadHolder.gift.loadState = -1;
        }
        if (this.loadHolder.gift != null) {
            this.loadHolder.gift.errorFlag = 0;
        }
        // Retried only when the record has an image model; the retry targets the holder's icon
        // view with a new GiftImageCallback4 carrying the same source and index.
        if (this.gift.imageModel != null) {
            GiftRoomSource roomSource = this.source;
            int i = this.index;
            ImageModel model = this.gift.imageModel;
            GiftTrayComboSection holder = this.loadHolder;
            GiftIconView v = this.loadHolder.giftImageView;

            // Fall back to loading the icon bitmap through the host image helper
            ServiceLocator26.resolve(IHostFrescoHelper.class).loadBitmap(model,
                    new GiftImageCallback4(v, roomSource, holder, i));
        }
    }
}
