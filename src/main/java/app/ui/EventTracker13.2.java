/*
 * Reports a content-click analytics event for a subscription-space post held in a DetailState.
 * onReport ignores its post and type arguments and always reports the click type "enter_homepage".
 * reportContentClick reads the post, the virtual-comment flag, the anchor from pollResult and the
 * entrance text from the shared state. It sends one event only when detailState, its post and the
 * anchor are all present.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import webcast.api.pgc_sub.PGCPostDetailResponse;

public final class EventTracker13 implements HomepageCallback {
    public final DetailState detailState;

    public EventTracker13(DetailState detailState) {
        this.detailState = detailState;
    }

    @Override // X.HomepageCallback
    public final void onReport(SpacePost spacePost, String type) {
        reportContentClick("enter_homepage");
    }

    /**
     * Sends nothing when any link in the chain is null. The post_type is "vote" when the post has
     * poll info, else "video" when it has sub-only video info, else "topic".
     */
    public final void reportContentClick(String str) {
        User user;
        DetailState detailState = this.detailState;
        if (detailState != null) {
            SpacePost spacePost = detailState.pollInfo;
            if (spacePost != null) {
                int isVirtualComment = detailState.isVirtualComment ? 1 : 0;
                PGCPostDetailResponse.ResponseData responseData = this.detailState.pollResult;
                if (responseData != null && (user = responseData.anchorInfo) != null) {
                    long id = user.getId();
                    EventLogBuilder putValue = LiveEventFactory.newEvent("livesdk_anchor_subscription_space_post_content_click");
                    putValue.putValue(spacePost.postId, "post_id");
                    String str2 = "topic";
                    if (spacePost.pollInfo != null) {
                        str2 = "vote";
                    } else if (spacePost.subOnlyVideosBriefInfo != null) {
                        str2 = "video";
                    }
                    putValue.putValue(str2, "post_type");
                    putValue.putValue(str, "click_type");
                    // The value is inverted here: isVirtualComment true reports 0, false reports
                    // 1.
                    putValue.putValue(isVirtualComment ^ 1, "is_user");
                    putValue.putValue(id, "anchor_id");
                    putValue.putValue(this.detailState.text, "space_show_entrance");
                    putValue.report();
                }
            }
        }
    }
}
