package webcast.api.sub;

import com.bytedance.android.live.base.model.user.User;

/** The server's answer with the details of a subscription's privileges. */
public final class GetSubPrivilegeDetailResponse {
    public Data data;

    public static final class Data {
        public SubscribePermission subscribePermission;
        public User anchorDetail;

        /** Whether the viewer may subscribe; a forbiddenType of 1 blocks it. */
        public static final class SubscribePermission {
            public int forbiddenType;
        }
    }
}
