/*
 * Handles a successful post-creation response: the returned post goes to the feed ability's
 * onPostClicked, the supplied callback runs, and, when a post came back, a publish analytics event
 * is sent. That event carries the post's type, topic category and content from the request kept at
 * construction, whether the view model's feed manager reports posts, the current user's id and the
 * tracker state's spaceUrl. Trace markers sharing one label open and close the handling.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedAbility;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCPostCreateReq;
import webcast.api.pgc_sub.PGCPostCreateResp;

public final class PostCreatedConsumer<T> implements Consumer2 {
    private final SubSpaceFeedVM viewModel;
    private final Function0<Unit> callback;
    private final PGCPostCreateReq request;

    public PostCreatedConsumer(SubSpaceFeedVM vm, SubSpaceLoadAction2 action, PGCPostCreateReq req) {
        viewModel = vm;
        callback = action;
        request = req;
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("SubSpaceFeedVM@f727.senPost$1");
        BaseResponse baseResponse = (BaseResponse) t;
        AbilityContainer container = viewModel.container;
        // A null container is still passed to the lookup; if no ability is found the notification
        // is skipped.
        SubSpaceFeedAbility subSpaceFeedAbility = AbilityRegistry.getAbility(container == null ? null : container, SubSpaceFeedAbility.class, null);
        if (subSpaceFeedAbility != null) {
            PGCPostCreateResp.ResponseData responseData = (PGCPostCreateResp.ResponseData) baseResponse.data;
            // Response data may be null, in which case the ability is given a null post.
            subSpaceFeedAbility.onPostClicked(responseData != null ? responseData.post : null);
        }
        // The callback is invoked before the event is built and regardless of whether a post was
        // returned.
        callback.invoke();
        PostEventReporter tracker = viewModel.getTracker();
        SpacePost post = null;
        PGCPostCreateResp.ResponseData responseData = (PGCPostCreateResp.ResponseData) baseResponse.data;
        if (responseData != null) {
            post = responseData.post;
        }
        PGCPostCreateReq req = request;
        SpaceFeedManager feedManager = viewModel.feedManager;
        // Remains 0 when there is no feed manager, which sends is_first_publish as 1; when the
        // manager reports posts, 1 ^ 1 sends 0.
        int hasPosts = 0;
        if (feedManager != null) {
            if (feedManager.hasPosts()) {
                hasPosts = 1;
            }
        }
        // No event is sent for a response without a post, but the callback above has already run.
        if (post != null) {
            EventLogBuilder eventScope = LiveEventFactory.createEvent("livesdk_anchor_subscription_space_newpost_publish");
            eventScope.putValue(PostEventReporter.getPostType(post), "post_type");
            SpaceTopicInfo create_topic_info = req.topicInfo;
            SpaceTopicCategory create_topic_category = null;
            // The request's topic info may be null, and so may its category or content; each
            // missing value records null for its field.
            if (create_topic_info != null) {
                create_topic_category = create_topic_info.spaceTopicCategory;
            }
            eventScope.putValue((create_topic_category == null) ? null : create_topic_category.topicCategoryText, "topic_type");
            SpaceTopicInfo create_topic = req.topicInfo;
            SpaceTopicContent create_topic_content = null;
            if (create_topic != null) {
                create_topic_content = create_topic.spaceTopicContent;
            }
            eventScope.putValue((create_topic_content == null) ? null : create_topic_content.topicContentId, "template_id");
            // 1 when the feed had no posts before this one
            eventScope.putValue(hasPosts ^ 1, "is_first_publish");
            eventScope.putValue(String.valueOf(UserService.getInstance().user().getCurrentUser().getId()), "anchor_id");
            SpaceFeedState space_state = tracker.spaceState;
            // space_show_entrance is null when the tracker holds no state.
            eventScope.putValue((space_state == null) ? null : space_state.spaceUrl, "space_show_entrance");
            eventScope.send();
        }
        TraceLogger.end("SubSpaceFeedVM@f727.senPost$1");
    }
}
