/*
 * Handles a successful post-creation response: it passes the returned post to the feed ability,
 * runs the supplied callback and, if a post came back, sends a publish analytics event. The event
 * combines the post's type, the topic category and content of the request this consumer was built
 * with, whether the view model's feed presenter reports posts, the current user's id and the
 * tracker state's section title. Begin and end trace markers with one shared label wrap the whole
 * handling.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicInfo;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedAbility;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.PostCreateReq;
import webcast.api.sub.PostCreateResp;

public final class LegacyPostCreatedConsumer<T> implements Consumer2 {
    private final SubSpaceFeedVM viewModel;
    private final Function0<Unit> callback;
    private final PostCreateReq request;

    public LegacyPostCreatedConsumer(SubSpaceFeedVM vm, SubSpaceLoadActionAlt2 action, PostCreateReq req) {
        viewModel = vm;
        callback = action;
        request = req;
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("SubSpaceFeedVM@e7dc.senPost$1");
        BaseResponse baseResponse = (BaseResponse) t;
        AbilityContainer container = viewModel.container;
        String str = null;
        // The container is passed to the lookup even when null; when no ability is returned the
        // notification is skipped.
        SubSpaceFeedAbility ability = AbilityRegistry.getAbility(container == null ? null : container, SubSpaceFeedAbility.class, null);
        if (ability != null) {
            PostCreateResp.ResponseData responseData = (PostCreateResp.ResponseData) baseResponse.data;
            // The response data is nullable, so the ability can receive a null post.
            ability.onPostSelected(responseData != null ? responseData.post : null);
        }
        // The callback runs whether or not a post came back, and before the event is built.
        callback.invoke();
        PostEventReporterV2 tracker = viewModel.getTracker();
        PostCreateResp.ResponseData responseData = (PostCreateResp.ResponseData) baseResponse.data;
        SpacePost post = responseData != null ? responseData.post : null;
        PostCreateReq request = this.request;
        SpaceFeedPresenter feedPresenter = viewModel.feedPresenter;
        // Stays 0 without a presenter, so is_first_publish is then sent as 1; with posts reported,
        // 1 ^ 1 gives 0.
        int hasPosts = 0;
        if (feedPresenter != null) {
            if (feedPresenter.hasPosts()) {
                hasPosts = 1;
            }
        }
        // Without a post no event is sent, though the callback has already run.
        if (post != null) {
            EventLogBuilder eventScope = LiveEventFactory.createEvent("livesdk_anchor_subscription_space_newpost_publish");
            eventScope.putValue(PostEventReporterV2.getPostType(post), "post_type");
            SpaceTopicInfo topicInfo = request.topicInfo;
            // Topic info, category and content may each be null; a missing link records null for
            // that event field.
            SpaceTopicCategory topicCategory = topicInfo == null ? null : topicInfo.spaceTopicCategory;
            eventScope.putValue((topicCategory == null) ? null : topicCategory.topicCategoryText, "topic_type");
            SpaceTopicInfo topicInfo2 = request.topicInfo;
            SpaceTopicContent topicContent = topicInfo2 == null ? null : topicInfo2.spaceTopicContent;
            eventScope.putValue((topicContent == null) ? null : topicContent.topicContentId, "template_id");
            // 1 when the feed had no posts before this one
            eventScope.putValue(hasPosts ^ 1, "is_first_publish");
            eventScope.putValue(String.valueOf(UserService.getInstance().user().getCurrentUser().getId()), "anchor_id");
            SubSpaceFeedState sourceParams = tracker.spaceState;
            // space_show_entrance falls back to null when the tracker has no state.
            if (sourceParams != null) str = sourceParams.sectionTitle;
            eventScope.putValue(str, "space_show_entrance");
            eventScope.send();
        }
        TraceLogger.end("SubSpaceFeedVM@e7dc.senPost$1");
    }
}
