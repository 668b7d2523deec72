/*
 * Holds the nearby feature's Keva repository and builds storage keys scoped to the current user.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class NearbyKevaStore {
    public static final Keva keva;

    public static final NearbyKevaStore INSTANCE = new NearbyKevaStore();

    public static String buildUserKey(String suffix) {
        AccountUserServiceImpl service = (AccountUserServiceImpl) ServiceLocator.getService();
        String uid = service.getCurUserId();
        var sb = StringBuilderUtils.newBuilder();
        // Keys take the form uid_suffix, so a null user id is appended as the text "null".
        sb.append(uid).append('_').append(suffix);
        return StringBuilderUtils.build(sb);
    }

    static {
        keva = Keva.getRepo("Nearby-Keva");
    }
}
