/*
 * Route processor for post payloads under the "post" and "post_delete" tags. It asks
 * AIKitServiceLocator for the extra NavigateService and opens the post given by the payload's
 * aweme id and story flag. When no service is available, it skips navigation but still reports
 * completed.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.aikit.api.common.AIGCPost;
import com.ss.android.ugc.aweme.aikit.api.common.NavigateService;
import com.ss.android.ugc.aweme.theater.notify.route.AITheaterPostNotifyRoutePayload;

import java.util.List;

public final class PostRouteProcessor implements RouteProcessor<AITheaterPostNotifyRoutePayload> {

    public final List<String> tags = ListUtils.listOf(new String[]{"post", "post_delete"});

    public final Class<AITheaterPostNotifyRoutePayload> payloadClass = AITheaterPostNotifyRoutePayload.class;

    @Override
    public List<String> getTags() {
        return this.tags;
    }

    @Override
    public Class<AITheaterPostNotifyRoutePayload> getPayloadClass() {
        return this.payloadClass;
    }

    @Override
    public RouteResult process(RouteContext routeContext, AITheaterPostNotifyRoutePayload payload) {
        // May be null; in that case nothing is navigated and only the result below is produced.
        NavigateService extraService = (NavigateService) AIKitServiceLocator.extraService.getValue();
        if (extraService != null) {
            Context context = routeContext.context;
            AIConfigKey configKey = AIConfigKey.KEY;
            String awemeId = payload.getAwemeId();
            // A null aweme id becomes the empty string, so the AIGCPost is still built and
            // navigation is still attempted.
            if (awemeId == null) {
                awemeId = "";
            }
            extraService.navigateToPost(context, new AIGCPost(configKey, awemeId, payload.isStory()));
        }
        // The same result is returned whether or not navigation ran, so callers cannot tell the
        // two cases apart.
        return new RouteResult("completed", "navigate_post");
    }

    @Override
    public void getBusinessType() {
    }
}
