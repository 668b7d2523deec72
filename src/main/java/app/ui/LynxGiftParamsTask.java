/*
 * Fills the send parameters' extra map with the scene, gift, effect and asset values. When the
 * gift message has Lynx extras, it also serializes them into the context's extra JSON under
 * "lynx_extra". It always returns the same context as its value.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftMessage;

import java.lang.reflect.Type;

import org.json.JSONArray;

public final class LynxGiftParamsTask implements GiftDownloadStep {
    @Override
    public final Object execute(Object obj, StepContinuation continuation) {
        GiftRenderContext giftRenderContext = (GiftRenderContext) obj;
        GiftMessage giftMessage = giftRenderContext.giftMessage;
        GiftSendParams giftSendParams = giftRenderContext.giftParams;
        NullSafeConcurrentMap nullSafeConcurrentMap = giftSendParams.extraParams;
        GiftEffectInfo2 giftEffectInfo2 = giftRenderContext.sceneInfo;
        String str;
        // A missing scene info or a missing send scene is written as an empty string, so the key
        // is always present.
        if (giftEffectInfo2 == null || (str = giftEffectInfo2.sendScene) == null) {
            str = "";
        }
        nullSafeConcurrentMap.put("send_gift_scene", str);
        nullSafeConcurrentMap.put("gift_id", String.valueOf(giftSendParams.giftId));
        nullSafeConcurrentMap.put("effect_id", String.valueOf(giftSendParams.duration));
        nullSafeConcurrentMap.put("asset_id", String.valueOf(giftSendParams.duration));
        // Skips the serialization when there are no Lynx extras, leaving extraJson without
        // "lynx_extra".
        if (LiveUtilsKt.isNotEmptyCollection(giftMessage.lynxExtra)) {
            try {
                Type type = new LynxGiftExtraArrayListToken().getType();
                Result2.constructor_impl(giftRenderContext.extraJson.put("lynx_extra", new JSONArray(JsonConfig.serializer.toJson(giftMessage.lynxExtra, type))));
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
        }
        return new ValueResult5(giftRenderContext);
    }

    @Override
    public final String getTag() {
        return "LynxGiftParamsTask";
    }
}
