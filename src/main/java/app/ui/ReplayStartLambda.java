/*
 * Two-argument callback that restarts preparation of a sticker gift's effect assets for one
 * message. It unboxes the first argument as a Boolean, ignores that value and the second argument,
 * and then calls prepareEffectAssets on the StickerGiftEffectPreDownloader with the stored index,
 * message and state.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReplayStartLambda extends LambdaBase implements Function2 {
    public final StickerGiftEffectPreDownloader replayer;
    public final GiftMessage giftMessage;
    public final int index;
    public final GiftEffectState msgTemp;

    public ReplayStartLambda(int i, StickerGiftEffectPreDownloader stickerGiftEffectPreDownloader, GiftMessage giftMessage, GiftEffectState giftEffectState) {
        super(2);
        this.replayer = stickerGiftEffectPreDownloader;
        this.index = i;
        this.msgTemp = giftEffectState;
        this.giftMessage = giftMessage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        this.replayer.prepareEffectAssets(this.index, this.giftMessage, this.msgTemp);
        return Unit.INSTANCE;
    }
}
