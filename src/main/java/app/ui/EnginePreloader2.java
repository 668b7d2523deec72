/*
 * Preloads a resource that is available locally into the preload engine, choosing the call by what
 * the local source holds. A File is passed by absolute path. A byte array is passed directly,
 * together with the resource's version, scene and custom params. Any other value returns false
 * without calling the engine. Both calls receive a JSON extra from buildExtra that records where
 * the resource came from and its update metadata.
 */
package app.ui;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public final class EnginePreloader2 implements PreloadStrategy6 {

    @Override // app.ui.PreloadStrategy6
    public final boolean preload(GeckoRequest request, LocalSource<?> localSource, ResourceInfo4 resourceInfo4, ChainState2 chainState2, boolean isRefreshing) {
        Object value = localSource.value;
        // The source id stays empty unless the request's listeners carry a container that has an
        // id.
        String sourceId = "";
        if (value instanceof File) {
            PreloadEngine preloadEngine = PreloadEngineHolder.engine;
            FetchTask3<ResourceResponse3> listeners = request.listeners;
            if (listeners != null) {
                ContainerInfo container = listeners.getContainer();
                if (container != null) {
                    String containerId = container.containerId;
                    if (containerId != null) {
                        sourceId = containerId;
                    }
                }
            }
            return preloadEngine.preloadLocalFileToEngine(sourceId, request.urlBundle.url, buildExtra(request, chainState2, resourceInfo4), ((File) value).getAbsolutePath(), ByteArrayFlags.preloadConfig);
        }
        if (value instanceof byte[]) {
            PreloadEngine preloadEngine2 = PreloadEngineHolder.engine;
            FetchTask3<ResourceResponse3> listeners = request.listeners;
            if (listeners != null) {
                ContainerInfo container = listeners.getContainer();
                if (container != null) {
                    String containerId = container.containerId;
                    if (containerId != null) {
                        sourceId = containerId;
                    }
                }
            }
            // The version is null when there is no resource info.
            Long version = resourceInfo4 != null ? resourceInfo4.getVersion() : null;
            return preloadEngine2.preloadBytesToEngine(sourceId, request.urlBundle.url, request.resourceScene, request.customParams, buildExtra(request, chainState2, resourceInfo4), version, (byte[]) value, ByteArrayFlags.preloadConfig);
        }
        return false;
    }

    /**
     * Builds the engine extra. With org.json, putting a null value removes the key, so the gecko
     * fields are absent when the request has no gecko model.
     */
    public static JSONObject buildExtra(GeckoRequest request, ChainState2 chainState2, ResourceInfo4 resourceInfo4) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("res_from", chainState2.resFrom);
            Long version;
            long resVersion;
            // A missing info or missing version becomes 0. For example, no info gives res_version
            // 0.
            if (resourceInfo4 != null && (version = resourceInfo4.getVersion()) != null) {
                resVersion = version;
            } else {
                resVersion = 0L;
            }
            jSONObject.put("res_version", resVersion);
            GeckoInfo4 geckoInfo = request.geckoModel;
            jSONObject.put("gecko_access_key", geckoInfo != null ? geckoInfo.accessKey : null);
            GeckoInfo4 geckoInfo2 = request.geckoModel;
            jSONObject.put("gecko_channel", geckoInfo2 != null ? geckoInfo2.channel : null);
            GeckoInfo4 geckoInfo3 = request.geckoModel;
            jSONObject.put("gecko_bundle", geckoInfo3 != null ? geckoInfo3.bundle : null);
            FetchTask3<ResourceResponse3> listeners = request.listeners;
            if (listeners != null) {
                ParamBundle tracer = listeners.tracer;
                if (tracer != null) {
                    ArrayList<ValueTriple<String, Long, Integer>> timings = tracer.startTimings;
                    // Start timings are added only when the tracer has them and they convert to a
                    // non-null value.
                    if (timings != null) {
                        Object timingValue = TimingUtils.toTimingValue(timings);
                        if (timingValue != null) {
                            jSONObject.put("client_start_timing", timingValue);
                        }
                    }
                }
            }
            return jSONObject;
        } catch (Throwable throwable) {
            // Failures propagate with their original type instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception (such as JSONException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
