/*
 * Three-argument callback that reads only its first argument, a VideoItemParams. For non-null
 * params it picks the page event type, launches a NotInterestedClickCoroutine for the item on a
 * scope built from the default context, then passes the params and the weak context reference to
 * FollowingSuggestConfigProvider.applyNotInterested. Null params skip all of this, and CONTINUE is
 * returned either way.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.suggestfollowing.FollowingSuggestConfigProvider;

import java.lang.ref.WeakReference;

public final class FollowingSuggestAction implements ThreeArgCallback, FunctionMarker {
    public final FollowingSuggestConfigProvider provider;
    /**
     * Held weakly so this callback alone does not keep the context wrapper reachable.
     */
    public final WeakReference<FcpStandardTemplateContextWrapper> reference;

    public FollowingSuggestAction(FollowingSuggestConfigProvider provider,
                                  WeakReference<FcpStandardTemplateContextWrapper> reference) {
        this.provider = provider;
        this.reference = reference;
    }

    // 处理点击不感兴趣的逻辑
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        VideoItemParams params = (VideoItemParams) p1;
        if (params != null) {
            Aweme aweme = params.getAweme();
            BaseFeedPageParams baseFeedPageParams = params.baseFeedPageParams;
            String eventType;
            // A missing page params object or a null event type both default to "homepage_hot".
            if (baseFeedPageParams == null || (eventType = baseFeedPageParams.eventType) == null) {
                eventType = "homepage_hot";
            }
            DispatcherHolder3 dispatcher = CoroutineDispatchers.mainDispatcher;
            CoroutineLauncher6.start(ScopeFactory.create(CoroutineContexts.defaultContext), null, null,
                    new NotInterestedClickCoroutine(aweme, eventType, null), 3);
            FollowingSuggestConfigProvider.applyNotInterested(
                    params,
                    reference
            );
        }
        return ContinueResult.CONTINUE;
    }
}
