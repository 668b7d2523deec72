/*
 * Immutable task holding what one ad tracking report needs: the context, tracking state, extra
 * parameters, list position, custom track params and URLs.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class AdReportTask extends TrackTask {
    public final MixMallContext context;
    public final Map<String, Object> extraParams;
    public final ECMMKCustomTrackParams extra;
    public final String name;
    public final int position;
    public final TrackState2 trackState;
    public final List<String> urls;

    public AdReportTask(String str, MixMallContext eCMixMallV5Context, TrackState2 trackState2, Map<String, ? extends Object> map, int i, ECMMKCustomTrackParams eCMMKCustomTrackParams, List<String> list) {
        this.name = str;
        this.context = eCMixMallV5Context;
        this.trackState = trackState2;
        // The wildcard map is cast unchecked rather than copied, so later changes to the caller's
        // map show through.
        this.extraParams = (Map<String, Object>) map;
        this.position = i;
        this.extra = eCMMKCustomTrackParams;
        this.urls = list;
    }
}
