/*
 * Serializes each span to JSON with the shared Gson instance and sends it as one event named by
 * eventName.
 */
package app.ui;

import com.bytedance.android.starship.trace.span.Span;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.common.lib.AppLogNewUtils;

import kotlin.Pair;

public final class AppLogSpanSink implements SpanSink {
    public final String eventName = "starship_interstellar_trace";

    @Override
    public final void write(Span span) {
        String json = GsonProtectorUtils.toJson(GsonHolder11.gson, span);
        // The event map holds a single entry, "span", whose value is the whole JSON string.
        AppLogNewUtils.onEventV3Map(this.eventName, MapUtils5.mutableMapOf(new Pair<>("span", json)));
    }
}
