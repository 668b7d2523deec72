/*
 * Handles cast post delete routing payloads under the "cast_delete" tag. If the route context's
 * Android Context is a LifecycleOwner, it starts CastDeleteNavigateCoroutine in that owner's
 * lifecycle scope and reports completed. Otherwise it logs a warning and reports failed.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.theater.notify.route.AITheaterCastPostDeleteNotifyRoutePayload;

import java.util.Collections;
import java.util.List;

public final class CastDeleteRouteProcessor implements RouteProcessor<AITheaterCastPostDeleteNotifyRoutePayload> {

    /**
     * The only tag this processor returns from getTags.
     */
    public final List<String> tags = Collections.singletonList("cast_delete");

    public final Class<AITheaterCastPostDeleteNotifyRoutePayload> payloadClass = AITheaterCastPostDeleteNotifyRoutePayload.class;

    @Override
    public List<String> getTags() {
        return this.tags;
    }

    @Override
    public Class<AITheaterCastPostDeleteNotifyRoutePayload> getPayloadClass() {
        return this.payloadClass;
    }

    @Override
    public RouteResult process(RouteContext routeContext, AITheaterCastPostDeleteNotifyRoutePayload payload) {
        RouteLogger logger = routeContext.createLogger("AITheaterCastDraftDeleteNotifyRouteProcessor");
        // A null context fails the instanceof test and takes the failure path below.
        Context context = routeContext.context;
        // Navigation runs in the lifecycle scope of the hosting activity
        if (context instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) context;
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, null,
                    new CastDeleteNavigateCoroutine(payload, routeContext, null), 3);
            // The result is built right after the launch call, so it does not reflect how the
            // navigation coroutine itself ends.
            return new RouteResult("completed", "navigate_draft_preview");
        }
        logger.warn("activity is not a LifecycleOwner, skip routing");
        return new RouteResult("failed", "no_lifecycle_owner");
    }

    @Override
    public void getBusinessType() {
    }
}
