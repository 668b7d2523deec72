/*
 * Tracks a comment session per aweme and the most recent comment cids loaded in it, in separate
 * lists for top-level comments and replies. updateSession either starts a new session, clearing
 * both lists, or invalidates the current one. updateCids replaces one list with the trailing cids
 * of a loaded page. All state is static and shared, and cid tracking is skipped when the
 * configured limit is zero or less.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.comment.model.Comment;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class CommentSessionCache {

    public static final void updateSession(String awemeId, boolean isFromLogin) {
        CommentSessionState currentSession = session;
        // A new session starts only when the limit is positive and there is no valid session for
        // this aweme: a null id, no session, an invalid one or a different aweme. Otherwise the
        // current session is invalidated, so the next call for that aweme starts afresh.
        if ((awemeId == null || currentSession == null || !currentSession.isValid || !TextUtils.equals(currentSession.awemeId, awemeId)) && sortLimit > 0) {
            // The new session's validity is the isFromLogin flag, so a session created with false
            // is replaced on the next call.
            session = new CommentSessionState(isFromLogin, newSessionId(), awemeId);
            cids.clear();
            replyCids.clear();
        } else {
            if (session != null) {
                session.isValid = false;
            }
        }
    }

    public static final void updateCids(List cidList, boolean isReply) {
        int limit = sortLimit;
        if (limit <= 0) {
            return;
        }
        LinkedList<String> targetList = isReply ? replyCids : cids;
        // The list is cleared even when the new page is empty.
        targetList.clear();
        if (cidList != null && !cidList.isEmpty()) {
            // With a limit of 300 and 500 comments, start is 200, so indices 499 down to 200 are
            // stored with the last comment first. With 120 comments, all 120 are kept.
            int start = cidList.size() < limit ? 0 : cidList.size() - limit;
            // Keep at most `limit` of the trailing cids, newest first.
            for (int index = cidList.size() - 1; index >= start; index--) {
                String cid = ((Comment) ListProtector.get(cidList, index)).getCid();
                targetList.add(cid);
            }
        }
    }

    public static CommentSessionState session;
    public static final LinkedList<String> cids = new LinkedList<>();
    public static final LinkedList<String> replyCids = new LinkedList<>();
    /**
     * Read once when the class loads; zero or less turns off cid tracking and new sessions.
     */
    public static final int sortLimit = SettingsManager2.getPrimaryProvider().getInt(31744, 300, "sort_with_session_cids_limit_count", true);

    public static String newSessionId() {
        long createdAt = System.currentTimeMillis();
        String formattedTime = null;
        try {
            SimpleDateFormat sessionFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            formattedTime = sessionFormat.format(Long.valueOf(createdAt));
        } catch (Exception exception) {
            ViewUtils5.logException(exception);
        }
        // The id is the device id followed by a yyyyMMddHHmmss timestamp. If formatting fails,
        // string concatenation puts the text null in the timestamp's place.
        return DeviceIdHolder2.getDeviceId() + formattedTime;
    }

}
