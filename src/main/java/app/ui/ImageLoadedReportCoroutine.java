/*
 * A coroutine body that builds and reports the parameters for one loaded image. It gathers base
 * parameters from the image JSON and the cache flag, adds any non-null extra fields, and then
 * merges the cached entry for the image type. With that entry it reports the map and passes it to
 * the callback; without it, it reports the type as missing. create copies the captured values into
 * a new instance, and invoke creates one and runs it at once.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class ImageLoadedReportCoroutine extends SuspendLambda implements Function2 {
    public final JSONObject imageJson;
    public final boolean fromCache;
    public final ImageExtraParams extraParams;
    public final int imageType;
    public final String imageUrl;
    public final Function1<Map<String, String>, kotlin.Unit> callback;

    public ImageLoadedReportCoroutine(JSONObject imageJson, boolean fromCache, ImageExtraParams extraParams, int imageType, String imageUrl, Function1<? super Map<String, String>, kotlin.Unit> callback, Continuation<? super ImageLoadedReportCoroutine> continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke takes.
        super(2, (Continuation) continuation);
        this.imageJson = imageJson;
        this.fromCache = fromCache;
        this.extraParams = extraParams;
        this.imageType = imageType;
        this.imageUrl = imageUrl;
        this.callback = (Function1<Map<String, String>, kotlin.Unit>) (Function1) callback;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object scope, Continuation<?> continuation) {
        // Builds a new instance with the same captured values and the given continuation; the
        // scope argument is not used.
        return (Continuation<kotlin.Unit>) (Continuation) new ImageLoadedReportCoroutine(this.imageJson, this.fromCache, this.extraParams, this.imageType, this.imageUrl, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageLoadedReportCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LsImageReporter@96fe.handleImageLoaded$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Any throwable from building or reporting is swallowed, so the trace end below still runs
        // and the coroutine still returns Unit.
        try {
            // A LinkedHashMap keeps insertion order: base fields, then extras, then cached ones,
            // and a later put overwrites an earlier value for the same key.
            HashMap<String, String> hashMap = new LinkedHashMap<>();
            ImagePreloadCache.fillParams(hashMap, this.imageJson, this.fromCache);
            ImageExtraParams imageExtraParams = this.extraParams;
            if (imageExtraParams != null) {
                String poiId = imageExtraParams.poiId;
                if (poiId != null) {
                    hashMap.put("poi_id", poiId);
                }
                String imageSource = imageExtraParams.imageSource;
                if (imageSource != null) {
                    hashMap.put("image_source", imageSource);
                }
                String instanceId = imageExtraParams.instanceId;
                if (instanceId != null) {
                    hashMap.put("instance_id", instanceId);
                }
                String subScene = imageExtraParams.subScene;
                if (subScene != null) {
                    hashMap.put("sub_scene", subScene);
                }
            }
            // Looked up by the boxed image type; a type with no cached entry takes the missing
            // branch, and the callback is not called.
            Map<String, String> map = ImagePreloadCache.imageCache.get(Integer.valueOf(this.imageType));
            if (map != null) {
                hashMap.putAll(map);
                ImagePreloadCache.report(this.imageUrl, hashMap);
                Function1<Map<String, String>, kotlin.Unit> function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(hashMap);
                }
            } else {
                ImagePreloadCache.failureReporter.reportMissing(Integer.valueOf(this.imageType), hashMap);
            }
        } catch (Throwable ignored) {
        }
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        TraceLogger.end("LsImageReporter@96fe.handleImageLoaded$1");
        return unit;
    }
}
