/*
 * Builds a per-account key by joining the given id and the current user's id with an underscore;
 * for example, "42" with current user "7" gives "42_7".
 */
package app.ui;

public final class CurrentUserKeyBuilder {
    public static final CurrentUserKeyBuilder INSTANCE = new CurrentUserKeyBuilder();

    public static String buildUserKey(String userId) {
        AccountUserServiceImpl coordinator = (AccountUserServiceImpl) ServiceLocator31.get();
        String curUserId = coordinator.getCurUserId();
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(userId);
        sb.append('_');
        sb.append(curUserId);
        return StringBuilderUtils.build(sb);
    }
}
