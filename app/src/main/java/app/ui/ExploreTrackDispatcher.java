/*
 * Lets each registered IExploreMobTrackExtension add parameters to a tracking event's map before
 * the event is sent on.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.track.IExploreMobTrackExtension;

import java.util.Map;
import kotlin.Lazy;
import java.util.Set;
import kotlin.LazyKt;

public final class ExploreTrackDispatcher {

    /**
     * Resolved through ExploreExtensionsProvider on first access, then reused for every later
     * event.
     */
    public static final Lazy extensions = LazyKt.lazy(new ExploreExtensionsProvider());

    public static void trackEvent(String event, Map v) {
        // A null map has nothing to extend, and returning here also skips resolving the lazy set.
        if (v == null) {
            return;
        }
        Set<IExploreMobTrackExtension> extensions = (Set<IExploreMobTrackExtension>) ExploreTrackDispatcher.extensions.getValue();

        for (IExploreMobTrackExtension ext : extensions) {
            // Each extension decides per event, and matching ones change the map in place.
            if (ext.shouldExtend(event, v)) {
                ext.extendParams(event, v);
            }
        }
    }
}
