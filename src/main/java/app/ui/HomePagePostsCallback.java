/*
 * Shows an avatar view once a homepage response arrives that holds at least one counted post.
 * invoke takes the response data from the ResultHolder's value, walks its post list, and makes the
 * view visible when the count is above zero. It never hides the view, and missing data, missing
 * page info or an empty list leave the view unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.sub.HomePageInfo;
import webcast.api.sub.HomePageResponse;

public final class HomePagePostsCallback extends _0mlQ implements Function2 {
    public final AvatarView7 avatarView;

    public HomePagePostsCallback(AvatarView7 avatarView) {
        // The 2 matches the two arguments that invoke accepts.
        super(2);
        this.avatarView = avatarView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object unused, Object result) {
        ResultHolder resultHolder = (ResultHolder) result;
        HomePageInfo homePageInfo;
        HomePageResponse.ResponseData responseData2;
        if (!(resultHolder == null || (responseData2 = (HomePageResponse.ResponseData) resultHolder.value) == null)) {
            AvatarView7 view = this.avatarView;
            if ((homePageInfo = responseData2.pageInfo) != null) {
                List<SpacePost> list = homePageInfo.postList;
                if (!(list == null || list.isEmpty())) {
                    // Count published posts that are not sub-only videos
                    int i = 0;
                    for (Object obj : list) {
                        SpacePost spacePost = (SpacePost) obj;
                        // Example: a list with one SUB_VIDEO post, one post of status 2 and one
                        // other post of status 1 yields a count of 1.
                        if (!(spacePost.postType == PostType.SUB_VIDEO.getValue() || spacePost.postStatus != 1)) {
                            i++;
                            // Catches the count wrapping past Integer.MAX_VALUE into negative
                            // values.
                            if (i < 0) {
                                ListUtils9.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    if (i > 0) {
                        ViewUtils2.setVisibility(view, 0);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
