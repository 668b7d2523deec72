/*
 * Function applied to an EventParams5 that records playback position and duration, then merges any
 * extra parameters, returning Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 播放参数初始化
 */
public final class PlaybackParamsInit extends Lambda implements Function1 {
    public final long duration;
    public final String position;
    public final Map<String, Object> extraParams;

    public PlaybackParamsInit(long duration, String position, Map extraParams) {
        super(1);
        this.position = position;
        this.duration = duration;
        this.extraParams = extraParams;
    }

    @Override
    public final Object invoke(Object obj) {
        EventParams5 params = (EventParams5) obj;
        // duration is boxed to a Long; position may be stored as null because putParam does not
        // filter nulls.
        params.putParam("position", this.position);
        params.putParam("duration", this.duration);
        Map<String, Object> extra = this.extraParams;
        if (extra != null) {
            // Copied after position and duration, so an extra entry with either key overwrites
            // them.
            params.putAllParams(extra);
        }
        return Unit.INSTANCE;
    }
}
