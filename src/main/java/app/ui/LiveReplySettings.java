/*
 * Provides the live reply settings Keva repository and two helpers that derive per-user storage
 * keys.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class LiveReplySettings {
    public static final LiveReplySettings INSTANCE = new LiveReplySettings();
    public static final Keva keva;

    public static String buildCurrentUserKey(String base) {
        AccountUserServiceImpl service = (AccountUserServiceImpl) ServiceLocator.getService();
        String curUserId = service.getCurUserId();
        // With no user id the base key is used unchanged; otherwise the id is appended directly
        // with no separator, so "reply" and "42" give "reply42".
        if (curUserId == null || curUserId.length() == 0) {
            return base;
        }
        var sb = StringBuilderUtils.newBuilder();
        sb.append(base).append(curUserId);
        return StringBuilderUtils.build(sb);
    }

    public static String buildKey(String baseKey, String curUserId) {
        // An empty base yields just the user id; otherwise an underscore joins the two, so "reply"
        // and "42" give "reply_42".
        if (baseKey.length() == 0) {
            return curUserId;
        }
        var sb = StringBuilderUtils.newBuilder();
        sb.append(baseKey).append('_').append(curUserId);
        return StringBuilderUtils.build(sb);
    }

    static {
        keva = Keva.getRepo("live_reply_settings_keva_repo");
    }
}
