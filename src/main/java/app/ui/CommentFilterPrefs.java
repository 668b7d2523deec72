/*
 * Keeps per-user comment filter flags in the comment_filter_setting Keva repo, each key being a
 * fixed prefix followed by the current user id. Reads fall back to the ExpiredStatus.NOT_ON and
 * VulnerableUserType.NOT_VULNERABLE values when nothing is stored.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class CommentFilterPrefs {
    public static final CommentFilterPrefs INSTANCE;
    public static final Keva repo = Keva.getRepo("comment_filter_setting");

    public static int getExpiredStatus() {
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("comment_filter_all_expired_");
        // Key example: user id 42 gives comment_filter_all_expired_42, so each account reads and
        // writes its own value; a null id appends the text null.
        sb.append(getCurrentUserId());
        return repo.getInt(StringBuilderPool.toStringAndRelease(sb), ExpiredStatus.NOT_ON.getValue());
    }

    /**
     * Only a getter exists for this status; nothing in this class writes it.
     */
    public static int getVulnerableStatus() {
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("comment_is_vulnerable_user_");
        sb.append(getCurrentUserId());
        return repo.getInt(StringBuilderPool.toStringAndRelease(sb), VulnerableUserType.NOT_VULNERABLE.getValue());
    }

    public static void setExpiredStatus(int i) {
        Keva keva = repo;
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("comment_filter_all_expired_");
        sb.append(getCurrentUserId());
        keva.storeInt(StringBuilderPool.toStringAndRelease(sb), i);
    }

    /**
     * Looked up on every call, so keys follow whichever user id the account service reports at
     * that moment.
     */
    public static String getCurrentUserId() {
        return ServiceManager.get().getService(IAccountService.class).userService().getCurUserId();
    }

    static {
        CommentFilterPrefs commentFilterPrefs;

        commentFilterPrefs = new CommentFilterPrefs();
        INSTANCE = commentFilterPrefs;
    }
}
