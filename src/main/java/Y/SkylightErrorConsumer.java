/*
 * Reports a failed skylight feed request by handing the received Throwable to the skylight common
 * service under the "notification_page" scene. Selector 0 tags the report as the mix-rank request
 * against "skylight/feed", and selector 1 tags it as the story-feed-by-page request against
 * "get_feed_by_page"; any other selector does nothing. Both reports also carry the stored pull
 * type as a string.
 */
package Y;

import X.Consumer2;
import X.MapUtilsKt;
import X.SkylightServiceProvider;
import X.TraceLogger;

import com.ss.android.ugc.aweme.service.IFeedSkylightCommonService;

import kotlin.Pair;

public class SkylightErrorConsumer implements Consumer2 {
    public final int selector;
    /**
     * Reported as a string, for example pull type 2 becomes "2" in the pull_type entry.
     */
    public int pullType;

    public SkylightErrorConsumer(final int pullType, final int selector) {
        this.selector = selector;
        this.pullType = pullType;
    }

    /**
     * The object must be a Throwable, or the cast throws a ClassCastException before anything is
     * reported.
     */
    public static final void requestMixRankFailed(final SkylightErrorConsumer consumer, final Object o) {
        TraceLogger.begin("InboxSkylightWidgetV2@8936.requestMixRankSkylight$2");
        final Throwable t = (Throwable) o;
        final IFeedSkylightCommonService service = SkylightServiceProvider.INSTANCE.getSkylightCommonService();
        // The map holds three entries, checkpoint, pull_type and api_path, built from the pairs in
        // order.
        service.reportError("notification_page", t, MapUtilsKt.mapOfPairs(new Pair[]{new Pair<String, String>("checkpoint", "InboxSkylightWidgetV2#requestMixRankSkylight"), new Pair<String, String>("pull_type", String.valueOf(consumer.pullType)), new Pair<String, String>("api_path", "skylight/feed")}));
        TraceLogger.end("InboxSkylightWidgetV2@8936.requestMixRankSkylight$2");
    }

    /**
     * Same steps as the mix-rank report; only the checkpoint and api_path values differ.
     */
    public static final void requestStoryFeedFailed(final SkylightErrorConsumer consumer, final Object o) {
        TraceLogger.begin("InboxSkylightWidgetV2@8936.requestStoryFeedByPage$3");
        final Throwable t = (Throwable) o;
        final IFeedSkylightCommonService service = SkylightServiceProvider.INSTANCE.getSkylightCommonService();
        service.reportError("notification_page", t, MapUtilsKt.mapOfPairs(new Pair[]{new Pair<String, String>("checkpoint", "InboxSkylightWidgetV2#requestStoryFeedByPage"), new Pair<String, String>("pull_type", String.valueOf(consumer.pullType)), new Pair<String, String>("api_path", "get_feed_by_page")}));
        TraceLogger.end("InboxSkylightWidgetV2@8936.requestStoryFeedByPage$3");
    }

    @Override
    public final void accept(final Object o) {
        switch (this.selector) {
            case 1: {
                requestStoryFeedFailed(this, o);
                break;
            }
            case 0: {
                requestMixRankFailed(this, o);
                break;
            }
        }
    }
}
