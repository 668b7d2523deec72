/*
 * Two-argument callback run after a Gecko download attempt for a Lynx gift; it takes a Boolean
 * success flag and a String message. A failure is only logged with that message. In both cases it
 * goes on to downloadEffects on the GiftMessageDispatcher with the stored index, gift message,
 * next effect message and monitor, so a failed Gecko step does not block the effect download.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GeckoDownloadLambda extends LambdaBase implements Function2 {
    public final AssetDownloadMonitor monitor;
    public final GiftEffectMessage nextMessage;
    public final GiftMessageDispatcher loader;
    public final GiftMessage giftMessage;
    public final int index;

    public GeckoDownloadLambda(GiftMessageDispatcher giftMessageDispatcher, int i, GiftMessage giftMessage, GiftEffectMessage giftEffectMessage, AssetDownloadMonitor assetDownloadMonitor) {
        super(2);
        this.loader = giftMessageDispatcher;
        this.index = i;
        this.giftMessage = giftMessage;
        this.nextMessage = giftEffectMessage;
        this.monitor = assetDownloadMonitor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str = (String) obj2;
        if (booleanValue) {
            this.loader.getClass();
        } else {
            GiftLogger2.logMessage(this.loader, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("downloadFromGeckoForLynxGift fail, msg:").append(str)));
        }
        this.loader.downloadEffects(this.index, this.giftMessage, this.nextMessage, this.monitor);
        return Unit.INSTANCE;
    }
}
