/*
 * Produces the publish request fields for AI translation. It asks the first registered AI dubbing
 * service whether dubbing is available for the edit model, and only then reads the model's dubbing
 * setting. When that setting is present it is serialized as a small JSON object and stored under
 * one map key. Every other case, including an exception thrown along the way, yields an empty map.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AIDubbing;
import com.ss.android.ugc.aweme.ecommerce.publish.aidubbing.IAIDubbingService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class AiTranslationFieldsBuilder implements FieldsBuilder {
    @Override
    public final Map<String, String> build(BuildContext buildContext) {
        VideoPublishEditModel model = buildContext.editModel;
        // Only the first registered service is consulted, and with none registered the feature
        // counts as unavailable.
        IAIDubbingService service = ListUtils17.firstOrNull(ServiceManager.get().getServices(IAIDubbingService.class));
        boolean isAvailable = false;
        if (service != null) {
            isAvailable = service.isAiDubbingAvailable(buildContext.editModel);
        }
        if (!isAvailable) {
            return EmptyMaps.emptyMap();
        }
        Object result;
        try {
            AIDubbing aiDataBean = model.creativeModel.aiDubbing;
            if (aiDataBean != null) {
                Boolean enableVideoAIDubbing = aiDataBean.getEnableVideoAIDubbing();
                // A null setting means the choice was never made, which gives no field at all
                // rather than false.
                if (enableVideoAIDubbing != null) {
                    boolean booleanValue = enableVideoAIDubbing;
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("enable_video_ai_translate", booleanValue);
                    String jsString = ViewUtils5.toJsonString(jSONObject);
                    result = MapFactory.mapOf(new Pair<>("ecommerce_ai_translate", jsString));
                    if (result == null) {
                        result = EmptyMaps.emptyMap();
                    }
                } else {
                    result = EmptyMaps.emptyMap();
                }
            } else {
                result = EmptyMaps.emptyMap();
            }
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        // A caught error is stored as a failure value, and this check turns it into an empty map
        // instead of letting it propagate.
        return (Map) (Result2.exceptionOrNull_impl(result) != null ? EmptyMaps.emptyMap() : result);
    }

    @Override
    public final String getTag() {
        return "AITranslationFieldsBuilder";
    }
}
