/*
 * Contract for ad tracking: supplies exposure and play lists, extra and ad params and event groups
 * from the tracking state, and sends ad events. DefaultTrackReporter implements it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.track.ECMixMallTrackEventGroup;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.track.ECMixMallTrackEventParams;

import java.util.List;
import java.util.Map;

public interface MixMallTrackReporter {
    List<String> getExposureList();

    List<String> getPlayList();

    void reportAdEvent(MixMallContext context, String str, Map<String, ? extends Object> map, ECMixMallTrackEventParams eCMixMallTrackEventParams, ECMMKCustomTrackParams eCMMKCustomTrackParams);

    EmptyList2 getDispatcher();

    Map<String, Object> getExtraParams();

    /**
     * Can return null when the state carries no track data, as the default implementation does.
     */
    Map<String, ECMixMallTrackEventGroup> getEventGroups(TrackState2 trackState2);

    Map<String, Object> getAdParams(ECMMKCustomTrackParams eCMMKCustomTrackParams);
}
