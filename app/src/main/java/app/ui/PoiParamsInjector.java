/*
 * Copies the extra POI parameters that the POI service derives for an aweme into the event
 * parameter container the caller passes. The target is recognised by its runtime type: an
 * EventParamsBuilder, a mutable Map or a JSONObject. Any other object is left untouched.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi_api.service.IPoiService;

import java.util.Map;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.TypeIntrinsics;

import org.json.JSONObject;

public final class PoiParamsInjector {
    // 将 POI 附加参数写入 ParamsBuilder、Map 或 JSONObject
    public static void putPoiParams(@Nullable Aweme aweme, Object params) {
        // A null aweme does nothing, and no service lookup happens.
        if (aweme != null) {
            try {
                IPoiService service = ServiceManager.get().getService(IPoiService.class);
                Object result = null;
                // A null map from the service also leaves params unchanged.
                Map<String, String> map = service.getPoiExtraMap(aweme, null);

                if (map != null) {
                    if (params instanceof EventParamsBuilder) {
                        EventParamsBuilder builder = (EventParamsBuilder) params;
                        result = builder;
                        map.forEach(builder::put);
                    } else if (TypeIntrinsics.isMutableMap(params)) {
                        Map<String, Object> map1 = (Map<String, Object>) params;

                        if (map1 != null) {
                            map1.putAll(map);
                            result = Unit.INSTANCE;
                        }
                    } else if (params instanceof JSONObject) {
                        // If a JSONObject put fails, the remaining entries are not copied and the
                        // failure is swallowed, but entries written earlier stay.
                        try {
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                ((JSONObject) params).put(entry.getKey(), entry.getValue());
                            }
                        } catch (Exception ignored) {}
                        result = Unit.INSTANCE;
                    } else {
                        result = Unit.INSTANCE;
                    }

                    // The wrapped result is discarded. Any exception thrown during the service
                    // lookup or the copy is caught below and never reaches the caller.
                    Result2.constructorImpl(result);
                }
            } catch (Throwable t) {
                Result2.constructorImpl(new Result.Failure(t));
            }
        }
    }

}
