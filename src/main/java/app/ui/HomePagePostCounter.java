/*
 * Callback that receives a home-page response inside a result holder and makes the host avatar
 * view visible when the response lists at least one qualifying post. A null holder, null value,
 * null page info, or null or empty post list ends the call with no change to the view. The only
 * visibility value it ever passes is 0, View.VISIBLE, so it never hides the view itself.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.sub.HomePageInfo;
import webcast.api.sub.HomePageResponse;

public final class HomePagePostCounter extends LambdaBase implements Function2 {
    public final AvatarView7 host;

    public HomePagePostCounter(AvatarView7 host) {
        this.host = host;
        super(2);
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        ResultHolder resultHolder = (ResultHolder) arg2;

        if (resultHolder == null) {
            return Unit.INSTANCE;
        }

        HomePageResponse.ResponseData response = (HomePageResponse.ResponseData) resultHolder.value;
        if (response == null) {
            return Unit.INSTANCE;
        }

        AvatarView7 view = this.host;
        HomePageInfo pageInfo = response.pageInfo;

        if (pageInfo == null) {
            return Unit.INSTANCE;
        }

        List<SpacePost> posts = pageInfo.postList;
        if (posts == null || posts.isEmpty()) {
            return Unit.INSTANCE;
        }

        int count = 0;
        for (SpacePost post : posts) {
            // A post counts when its type differs from SUB_VIDEO and its status equals 1; for
            // example, posts (sub video, 1), (other, 1) and (other, 0) give a count of 1.
            if (post.postType != ContentType8.SUB_VIDEO.getValue() && post.postStatus == 1) {
                // The counter is checked after each increment, and a wrap past Integer.MAX_VALUE
                // turns it negative and calls the overflow helper; the throw null stops the call
                // if that helper returns.
                if (++count < 0) {
                    ListUtils16.throwCountOverflow();
                    throw null;
                }
            }
        }

        // Only a positive count changes the view; a count of zero leaves its visibility as it was.
        if (count > 0) {
            ViewUtils2.applyVisibility(view, 0);
            return Unit.INSTANCE;
        }

        return Unit.INSTANCE;
    }
}
