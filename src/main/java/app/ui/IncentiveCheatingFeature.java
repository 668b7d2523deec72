/*
 * Builds a JSON snapshot of playback and gifting signals for the feature named
 * f_incentive_cheating_feature. The snapshot holds the music stream volume as a fraction of its
 * maximum, the live room's har status map and the value of the gift consume-layer setting. Any
 * throwable raised while the object is filled is caught, so the method can still return a partly
 * filled object.
 */
package app.ui;

import android.media.AudioManager;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftUserConsumeLayerSetting;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

public final class IncentiveCheatingFeature extends BaseFeatureCollector {
    public final String featureName = "f_incentive_cheating_feature";
    public final String nativeFeatureName = "global_live_incentive_native";

    @Override
    public final String getFeatureName() {
        return this.featureName;
    }

    @Override
    public final String getNativeFeatureName() {
        return this.nativeFeatureName;
    }

    @Override
    public final JSONObject collectFeature(JSONObject jSONObject) {
        AudioManager audioManager;
        // The system service lookup may return something other than an AudioManager. In that case
        // the output volume is left out.
        Object systemService = ViewUtils5.getSystemService(ServiceLocator26.get(IHostAppContext.class).context(), "audio");
        if (systemService instanceof AudioManager) {
            audioManager = (AudioManager) systemService;
        } else {
            audioManager = null;
        }
        JSONObject result = new JSONObject();
        try {
            // Stream 3 is the music stream. For example, volume 6 out of a maximum of 15 gives
            // 0.4. putOpt skips the key when the value is null.
            result.putOpt("output_volume", audioManager != null ? Float.valueOf((float) audioManager.getStreamVolume(3) / ViewUtils5.getStreamMaxVolume(audioManager, 3)) : null);
            LiveRoomState2 instance = LiveRoomState2.getInstance();
            Map<String, Float> harStatus = instance.getHarStatus();
            // A null status map is replaced with an empty one, so har_status is written as an
            // empty JSON object instead of being skipped.
            if (harStatus == null) {
                harStatus = MapUtilsKt.emptyMap();
            }
            result.putOpt("har_status", new JSONObject(harStatus));
            result.putOpt("live_user_consume_amt_avg_layer", LiveGiftUserConsumeLayerSetting.INSTANCE.getValue());
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        return result;
    }
}
