/*
 * Runs one of three callbacks picked by $t on the object in l0: stopping a gift player, submitting
 * a pending gift item, or returning the GIF preview page config.
 */
package Y;

import app.ui.BarOptionsFactory;
import app.ui.GiftPlaybackHolder;
import app.ui.PageConfigHolder;

import com.bytedance.android.livesdk.gift.base.platform.business.effect.LiveNewVideoGiftWidget;
import com.ss.android.ugc.aweme.share.gif.ui.VideoShare2GifPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AObjectS387S0100000_26 implements Function0 {
    public final int $t;
    public Object l0;

    public AObjectS387S0100000_26(Object l0, int i) {
        this.$t = i;
        this.l0 = l0;
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                ((LiveNewVideoGiftWidget) this.l0).giftPlayer.stop();
                return null;
            case 1:
                GiftPlaybackHolder giftPlaybackHolder = (GiftPlaybackHolder) this.l0;
                // Submits whatever item is pending at call time, not at construction.
                giftPlaybackHolder.playbackController.submit(giftPlaybackHolder.pendingItem);
                return Unit.INSTANCE;
            case 2:
                BarOptionsFactory barOptionsFactory = (BarOptionsFactory) this.l0;
                String pageId = VideoShare2GifPreviewActivity._pnsPageId;
                // The getClass call throws NullPointerException on a null factory; otherwise the
                // shared static page config is returned.
                barOptionsFactory.getClass();
                return PageConfigHolder.gifPreviewPage;
            default:
                return null;
        }
    }
}
