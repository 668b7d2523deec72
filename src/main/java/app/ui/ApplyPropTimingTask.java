/*
 * Task that finishes a prop-apply timing event and sends it. When the sticker flag is on, it adds
 * a "duration" value measured from the effect state's start time. It then lets the helper report
 * the apply with the stored duration, but only if the helper asks to. Finally it always sends
 * "tool_performance_prop_apply_total" with the same params.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ui.component.ShortVideoComponentHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyPropTimingTask extends LambdaBase implements Function0 {
    public final EventParams7 eventParams;
    public final EffectState4 effectState;
    public final ShortVideoComponentHelper helper;
    public final long duration;

    public ApplyPropTimingTask(EventParams7 eventParams7, EffectState4 effectState, ShortVideoComponentHelper shortVideoComponentHelper, long j) {
        super(0);
        this.eventParams = eventParams7;
        this.effectState = effectState;
        this.helper = shortVideoComponentHelper;
        this.duration = j;
    }

    @Override
    public final Object invoke() {
        if (StickerFlags.isEnabled()) {
            String str = this.eventParams.get("prop_effect_end_timestamp");
            Long endTime;
            long longValue;
            // The end time comes from "prop_effect_end_timestamp" only when that param exists and
            // parses as a long; otherwise the current clock is used. For example, an end of 5000
            // with a start of 3200 adds a duration of 1800.
            if (str != null && (endTime = Json.toLongOrNull(str)) != null) {
                longValue = endTime;
            } else {
                longValue = System.currentTimeMillis();
            }
            this.eventParams.addValue(longValue - this.effectState.startTime, "duration");
        }
        // The stored duration passed here is separate from the "duration" param computed above.
        if (this.helper.shouldReport()) {
            this.helper.reportPropApply(this.eventParams, this.duration);
        }
        EventTracker6.onEvent("tool_performance_prop_apply_total", this.eventParams.params);
        return Unit.INSTANCE;
    }
}
