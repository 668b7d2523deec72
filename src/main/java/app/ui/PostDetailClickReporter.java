/*
 * Reports a content-click analytics event for the subscription-space post kept in an
 * OptionSessionInfo. onReport ignores its arguments and reports the click type "enter_homepage".
 * reportContentClick builds the event from the session's post, its isLoading flag, the anchor in
 * detailResponse and the entrance text. PostDetailFetchConsumer reads this reporter's sessionInfo
 * to send the matching show event.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import webcast.api.sub.PostDetailResponse;

public final class PostDetailClickReporter implements HomepageListener {
    public final OptionSessionInfo sessionInfo;

    public PostDetailClickReporter(OptionSessionInfo optionSessionInfo) {
        this.sessionInfo = optionSessionInfo;
    }

    @Override // X.HomepageListener
    public final void onReport(SpacePost spacePost, String type) {
        reportContentClick("enter_homepage");
    }

    /**
     * Sends nothing when the session, its post, the detail response or its anchor is null.
     */
    public final void reportContentClick(String str) {
        User user;
        OptionSessionInfo optionSessionInfo = this.sessionInfo;
        if (optionSessionInfo != null) {
            SpacePost spacePost = optionSessionInfo.post;
            if (spacePost != null) {
                // The is_user value later inverts this: isLoading true reports 0, false reports 1.
                int isVirtualComment = optionSessionInfo.isLoading ? 1 : 0;
                PostDetailResponse.ResponseData responseData = this.sessionInfo.detailResponse;
                if (!(responseData == null || (user = responseData.anchorInfo) == null)) {
                    long id = user.getId();
                    EventLogBuilder putValue = LiveEventFactory.newEvent("livesdk_anchor_subscription_space_post_content_click");
                    putValue.putValue(spacePost.postId, "post_id");
                    // Poll info wins over sub-only video info, and a post with neither counts as
                    // "topic".
                    String str2 = "topic";
                    if (spacePost.pollInfo != null) {
                        str2 = "vote";
                    } else if (spacePost.subOnlyVideosBriefInfo != null) {
                        str2 = "video";
                    }
                    putValue.putValue(str2, "post_type");
                    putValue.putValue(str, "click_type");
                    putValue.putValue(isVirtualComment ^ 1, "is_user");
                    putValue.putValue(id, "anchor_id");
                    putValue.putValue(this.sessionInfo.text, "space_show_entrance");
                    putValue.report();
                }
            }
        }
    }
}
