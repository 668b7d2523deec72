/*
 * Callback that logs a draw_ad otherclick event for a tagged ad video. Only the first argument, a
 * VideoItemParams, is read; the second and third are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class DrawAdTagClickTracker implements ThreeArgCallback, FunctionMarker {
    public final String source;

    public DrawAdTagClickTracker(String str) {
        this.source = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean z;
        VideoItemParams videoItemParams = (VideoItemParams) obj;
        Aweme aweme = videoItemParams == null ? null : videoItemParams.getAweme();
        if (aweme == null) {
            z = false;
        } else {
            z = aweme.isAd();
        }
        // Null params, a null aweme or a non-ad item send nothing; every path returns a
        // CoroutineResult wrapping null.
        if (!z) {
            return new CoroutineResult(null);
        }
        // The tag component type comes from AwemeTagHelper, using the source given at
        // construction.
        String findHighTagComponentType = AwemeTagHelper.findHighTagComponentType(videoItemParams.getAweme(), this.source);
        Aweme aweme2 = videoItemParams.getAweme();
        AdEventBuilder eventBuilder = AdEventFactory.createEvent("draw_ad", "otherclick", aweme2 != null ? aweme2.getAwemeRawAd() : null);
        eventBuilder.putParam("tag_component", "refer");
        eventBuilder.putValue(findHighTagComponentType, "tag_component_type");
        eventBuilder.send();
        return new CoroutineResult(null);
    }
}
