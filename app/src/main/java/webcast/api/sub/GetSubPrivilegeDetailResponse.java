package webcast.api.sub;

/** The server's answer with the details of a subscription's privileges. */
public final class GetSubPrivilegeDetailResponse {
    public Data data;

    public static final class Data {
        public SubscribePermission subscribePermission;

        /** Whether the viewer may subscribe; a forbiddenType of 1 blocks it. */
        public static final class SubscribePermission {
            public int forbiddenType;
        }
    }
}
