/*
 * Receives lag data as JSON, adds fields chosen by the event name, and reports the result as
 * tool_performance_fps_info. The editor and publish entry events add the creation duration and an
 * HDR flag from the optional callbacks. The mixed asset carousel event adds content type, content
 * source and origin counts from the supplied edit model. Any other name gets no extra fields but
 * is still reported. A non-null action is added for every event, and any throwable, including a
 * checked JSONException from put, is rethrown unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.performance.LagDataCallback;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.utils.CreativePerformanceMonitor;
import com.ss.android.ugc.aweme.utils.PerformanceMonitorCallbacks;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class PerformanceFpsCallback implements LagDataCallback {
    public final String eventName;
    public final PerformanceMonitorCallbacks callbacks;
    public final MonitorAction action;

    @Override
    public final void onDataAvailable(JSONObject jsonObject) {
        try {
            Function0<Integer> hdrProvider;
            Function0<VideoPublishEditModel> modelProvider;
            VideoPublishEditModel model;
            String event = this.eventName;
            // Switch on the hash codes of the event names checked below.
            int hashCode = event.hashCode();
            if (hashCode != -1296320088) {
                if (hashCode != 410592618) {
                    // equals confirms the match, because different strings can share a hash code.
                    if (hashCode == 529224001 && event.equals("tool_publish_enter")) {
                        jsonObject.put("creation_duration", CreativePerformanceMonitor.creationDuration);
                        PerformanceMonitorCallbacks monitorCallbacks = this.callbacks;
                        // -1 is sent when the callbacks or the HDR provider are null, so both
                        // entry events always carry source_is_hdr.
                        int sourceIsHdr = -1;
                        if (monitorCallbacks != null && (hdrProvider = monitorCallbacks.sourceIsHdrProvider) != null) {
                            sourceIsHdr = hdrProvider.invoke().intValue();
                        }
                        jsonObject.put("source_is_hdr", sourceIsHdr);
                    }
                } else if (event.equals("tool_edit_enter")) {
                    jsonObject.put("creation_duration", CreativePerformanceMonitor.creationDuration);
                    PerformanceMonitorCallbacks monitorCallbacks = this.callbacks;
                    int sourceIsHdr = -1;
                    if (monitorCallbacks != null && (hdrProvider = monitorCallbacks.sourceIsHdrProvider) != null) {
                        sourceIsHdr = hdrProvider.invoke().intValue();
                    }
                    jsonObject.put("source_is_hdr", sourceIsHdr);
                }
            } else if (event.equals("edit_mixed_asset_carousel")) {
                PerformanceMonitorCallbacks monitorCallbacks = this.callbacks;
                // If the callbacks, the provider or the model is null, the carousel event goes out
                // without content or count fields.
                if (monitorCallbacks != null && (modelProvider = monitorCallbacks.modelProvider) != null && (model = modelProvider.invoke()) != null) {
                    jsonObject.put("content_type", ContentInfoUtils.getContentTypeStr(model));
                    jsonObject.put("content_source", ContentInfoUtils.getContentSourceType(model));
                    // The first element is the video count and the second the picture count, the
                    // same split EditPageReporter uses.
                    Pair<Integer, Integer> counts = EditModelHelper.getOriginCounts(model);
                    int videoCount = counts.getFirst().intValue();
                    int picCount = counts.getSecond().intValue();
                    jsonObject.put("video_cnt", videoCount);
                    jsonObject.put("pic_cnt", picCount);
                }
            }
            // The action is checked after the branch, so it applies to any event name.
            MonitorAction monitorAction = this.action;
            if (monitorAction != null) {
                jsonObject.put("action", monitorAction);
            }
            EventTracker43.trackText2ImageJson("tool_performance_fps_info", jsonObject);
        } catch (Throwable t) {
            // sneakyThrow throws before returning; the throw keyword only marks that this path
            // ends here.
            throw sneakyThrow(t);
        }
    }

    /**
     * callbacks and action may be null, and both are checked before use.
     */
    public PerformanceFpsCallback(String str, PerformanceMonitorCallbacks performanceMonitorCallbacks, MonitorAction action) {
        this.eventName = str;
        this.callbacks = performanceMonitorCallbacks;
        this.action = action;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates with its
        // real type.
        throw (T) thrown;
    }
}
