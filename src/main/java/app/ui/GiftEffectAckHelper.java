/*
 * Sends sticker gift-effect acknowledgements to the server in two kinds. The first-frame ack uses
 * ackType 1, goes to a fixed path and is gated by a setting. The interact-result ack uses ackType
 * 2, and its URL comes from a setting looked up by urlKey. Both build a GiftEffectAckParams from
 * the Room read from the global data channel, plus ids taken from the message or from parsed JSON.
 * Both send through StickerGiftApi composed with IoMainSchedulerTransformer and subscribe with a
 * success consumer and an ErrorLogConsumer, so callers get no result back and failures are only
 * logged.
 */
package app.ui;

import Y.ErrorLogConsumer;

import android.text.TextUtils;

import com.bytedance.android.livesdk.gift.model.GiftEffectAckEffectExtra;
import com.bytedance.android.livesdk.gift.model.GiftEffectAckParams;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftEffectToServerApiSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftStickerEffectFirstFrameAckSetting;
import com.bytedance.android.livesdk.sticker.StickerGiftApi;
import com.bytedance.android.livesdk.sticker.StickerGiftEffectMsgBodyInteractResult;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

public final class GiftEffectAckHelper {
    public static final int INITIAL_VALUE = 0;

    public static void reportStickerFirstFrame(GiftEffectState message) {
        if (!LiveGiftStickerEffectFirstFrameAckSetting.INSTANCE.isEnable()) {
            return;
        }
        if (message == null) {
            Logger26.logError("GiftEffectAckHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("reportStickerFirstFrame").append(" error, return by currentMessage is null")));
            return;
        }
        GiftEffectAckParams params = new GiftEffectAckParams();
        // When the data channel holds no Room, roomId keeps its default and the ack is still sent.
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        if (room != null) {
            params.roomId = room.getId();
        }
        params.giftId = message.giftId;
        params.effectId = message.effectId;
        params.ackType = 1;
        GiftEffectAckEffectExtra extra = new GiftEffectAckEffectExtra();
        extra.messageId = message.messageId;
        // effectPlayTime is stamped when this report is built, which is the moment the caller
        // invokes this method.
        extra.effectPlayTime = TimeUtils5.now();
        params.effectExtra = extra;

        ServiceLocator12.getInstance();
        ((StickerGiftApi) ServiceLocator12.createApi(StickerGiftApi.class)).sendGiftEffectAck("/gift/effect_ack/", params)
                        .compose(new IoMainSchedulerTransformer<>())
                        .subscribe(AckResultConsumer.INSTANCE, new ErrorLogConsumer(0));
    }

    /**
     * Unlike the first-frame ack, this has no enable setting and does not return on a null
     * message; a null or mismatching message is only logged, and the ack is still sent if a URL
     * resolves.
     */
    public static void reportStickerInteractResult(GiftEffectState message, String urlKey, String interactJson) {
        GiftEffectAckParams params = new GiftEffectAckParams();
        params.ackType = 2;
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        if (room != null) {
            params.roomId = room.getId();
        }

        // With empty interactJson, giftId, effectId and effectPayload keep their defaults, so the
        // check below logs a mismatch unless message.giftId equals that default.
        if (!TextUtils.isEmpty(interactJson)) {
            StickerGiftEffectMsgBodyInteractResult result = GsonProtectorUtils.fromJson(OutreachGsonHolder.GSON, interactJson, StickerGiftEffectMsgBodyInteractResult.class);
            params.giftId = result.giftId;
            params.effectId = result.effectId;
            params.effectPayload = result.payload;
        }
        if (message == null || params.giftId != message.giftId) {
            Logger26.logError("GiftEffectAckHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("reportStickerInteractResult").append(", giftIdFromEffect not match currentMessage, giftIdFromEffect = ").append(params.giftId)));
        }
        // This is the only early return: when no URL is configured for urlKey, nothing is sent.
        String url = LiveGiftEffectToServerApiSetting.INSTANCE.getUrl(urlKey);
        if (TextUtils.isEmpty(url)) {
            Logger26.logError("GiftEffectAckHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("reportStickerInteractResult").append(" error, requestUrl is null")));
            return;
        }

        // Success goes to StickerInteractReporter, and errors go to an ErrorLogConsumer built with
        // 1 instead of the 0 used by the first-frame ack.
        ServiceLocator12.getInstance();
        ((StickerGiftApi) ServiceLocator12.createApi(StickerGiftApi.class)).sendGiftEffectAck(url, params)
                        .compose(new IoMainSchedulerTransformer<>())
                        .subscribe(StickerInteractReporter.INSTANCE, new ErrorLogConsumer(1));
    }
}
