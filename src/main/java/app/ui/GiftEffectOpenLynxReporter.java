/*
 * Sends one monitor event for a render result, carrying scene, error code and message as
 * categories and the duration as a metric, with an empty extra object. Reporting happens only
 * while both sticker composition flags are off. Any exception while building or sending the event
 * is caught and logged, so callers never see it.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.GiftStickerUseCompositionRenderSetting;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import org.json.JSONObject;

public final class GiftEffectOpenLynxReporter {
    public static void reportEffectRender(int i, String str, long j, String str2) {
        GiftStickerUseCompositionRenderSetting signInGiftStickerCompositionEnableConfig = GiftStickerUseCompositionRenderSetting.INSTANCE;
        if (!signInGiftStickerCompositionEnableConfig.getEnabledAllSticker() && !signInGiftStickerCompositionEnableConfig.getEnabledStickerWithGuidance()) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("scene", str);
                jSONObject.put("error_code", i);
                jSONObject.put("error_msg", str2);
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("duration", j);
                ErrorReporter18.report("ttlive_gift_effect_open_lynx_monitor", jSONObject, jSONObject2, new JSONObject());
                // The detailed log line is written only when the host app context reports offline.
                if (ServiceLocator26.getService(IHostAppContext.class).isOffline()) {
                    Logger26.info("GiftEffectOpenLynxHelper", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("scene:").append(str).append(", errorCode:").append(i).append(", errorMsg:").append(str2).append(", firstFrameDuration:").append(j)));
                }
            } catch (Throwable th) {
                Logger26.error("GiftEffectOpenLynxHelper", "reportEffectRenderError error", th);
            }
        }
    }
}
