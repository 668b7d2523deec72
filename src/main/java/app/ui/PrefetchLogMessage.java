/*
 * Deferred log message for an image load. The fields captured at construction are joined into one
 * space-separated line only when invoke is called.
 */
package app.ui;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class PrefetchLogMessage extends LambdaBase implements Function0 {
    public final boolean isPrefetch;
    public final String url;
    public final Uri uri;
    public final ProducerTimeline request;
    public final JSONObject monitorData;
    public final Number number;

    public PrefetchLogMessage(boolean z, String str, Uri uri, ProducerTimeline producerTimeline, JSONObject jSONObject, Number number) {
        super(0);
        this.isPrefetch = z;
        this.url = str;
        this.uri = uri;
        this.request = producerTimeline;
        this.monitorData = jSONObject;
        this.number = number;
    }

    @Override
    public final Object invoke() {
        // The order is: prefetch flag, the URL's data_from parameter from ImageLogCache, the URI
        // path, and the timeline extras. The monitor data and the number follow, each trailed by a
        // space.
        StringBuilder builder = StringBuilderUtils.newBuilder().append("isPrefetch:").append(this.isPrefetch).append(' ').append(ImageLogCache.getParam(this.url, "data_from")).append(' ').append(this.uri.getPath()).append(' ').append(this.request.extras).append(' ');
        JSONObject jSONObject = this.monitorData;
        // A null monitorData prints as "null" instead of throwing. Otherwise its
        // image_monitor_data entry is used, and opt also yields null when that entry is absent.
        return StringBuilderUtils.buildString(builder.append(jSONObject != null ? jSONObject.opt("image_monitor_data") : null).append(' ').append(this.number).append(' '));
    }
}
