/*
 * Adjusts a like list response in place before passing it on. Each listed user gets the
 * recommendation type from its matched friend data and a request id taken from the response's log
 * id. The same response object is returned, and a null like list leaves it untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.comment.likelist.model.LikeListResponse;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class LikeListMapper<T, R> implements Function3 {
    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final LikeListMapper INSTANCE = new LikeListMapper<>();

    @Override
    public final Object apply(Object o) {
        LikeListResponse likeListResponse = (LikeListResponse) o;
        List<User> likeList = likeListResponse.getLikeList();
        if (likeList != null) {
            for (User user : likeList) {
                MatchedFriendStruct matchedFriendStruct = user.getMatchedFriendStruct();
                if (matchedFriendStruct != null) {
                    String recType = matchedFriendStruct.getRecType();
                    // Only a present recType is copied; otherwise the user's existing value stays.
                    if (recType != null) {
                        user.setRecType(recType);
                    }
                }
                BaseResponse.ServerTimeExtra serverTimeExtra = likeListResponse.extra;
                String logid;
                // A missing extra or logid yields "", so every listed user ends up with a non-null
                // request id, and all users in one response get the same id.
                if (serverTimeExtra == null || (logid = serverTimeExtra.logid) == null) {
                    logid = "";
                }
                user.setRequestId(logid);
            }
        }
        return likeListResponse;
    }
}
