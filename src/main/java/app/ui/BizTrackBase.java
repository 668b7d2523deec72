/*
 * Base class for most track classes here: it passes the event name and lane up to ExposureHelper
 * and overrides two hooks that fill lane parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

public abstract class BizTrackBase extends ExposureHelper {
    @Override
    public void copyBizType(LaneParams laneParams) {
        Object value = badgeLruCache.get("biz_type");
        if (value != null) {
            laneParams.put("biz_type", value);
        }
    }

    // Fall back to "TEMAI" when no origin feature was provided.
    @Override
    public void setDefaultOriginFeature(LaneParams laneParams) {
        // The test is containsKey, not a null check, so a key that is already present keeps its
        // value even when that value is null.
        if (!laneParams.containsKey("EVENT_ORIGIN_FEATURE")) {
            laneParams.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        }
    }

    public BizTrackBase(String name, String lane) {
        super(name, lane);
    }
}
