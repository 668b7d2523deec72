/*
 * Handles a render result. On RenderSucceeded it reports "rd_pipo_stellar_render" with the step,
 * the time elapsed since startTime and a first-render flag, merged with the widget's tracking
 * params. It then clears the tracker's firstRender flag. Any other result is ignored.
 */
package app.ui;

import com.bytedance.pipo.stellar.base.card.MynaViewData;
import com.bytedance.pipo.stellar.base.model.BaseWidgetDO;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RenderTrackingCallback extends Lambda implements Function1<Object, Unit> {
    public final MynaCard renderTracker;
    public final long startTime;
    public final MynaViewData viewData;

    public RenderTrackingCallback(MynaCard renderTracker, long startTime, MynaViewData viewData) {
        super(1);
        this.renderTracker = renderTracker;
        this.startTime = startTime;
        this.viewData = viewData;
    }

    @Override
    public Unit invoke(Object it) {
        if (it instanceof RenderSucceeded) {
            // Reports the Myna render duration once the render succeeded
            MynaCard tracker = this.renderTracker;
            long startTime = this.startTime;
            BaseWidgetDO widgetData = this.viewData;
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair<>("step", "myna_render");
            // Elapsed wall-clock time in milliseconds. For example, a startTime of 1000 and a
            // current time of 1250 give a duration of 250.
            Long duration = System.currentTimeMillis() - startTime;
            pairs[1] = new Pair<>("duration", duration);
            String firstRender = tracker.firstRender ? "1" : "0";
            pairs[2] = new Pair<>("first_render", firstRender);
            Map<String, Object> params = MapUtilsKt.mutableMapOf(pairs);
            Map<String, Object> trackingParams = widgetData.getTrackingParams();
            if (trackingParams != null) {
                // putAll runs after the three fixed pairs, so a widget param with the same key
                // replaces step, duration or first_render.
                params.putAll(trackingParams);
            }
            StellarEventTracker.track("rd_pipo_stellar_render", params);
            // Cleared after reporting, so only the first successful render on this tracker sends
            // "1" and later renders send "0".
            tracker.firstRender = false;
        }
        return Unit.INSTANCE;
    }
}
