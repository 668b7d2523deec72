/*
 * Keeps one posting status per fake comment id in a static HashMap shared by the whole process.
 * CommentPublishTask and the upload listener update it when a placeholder is built and when its
 * image upload fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;

import java.util.HashMap;
import java.util.Map;

public final class FakeCommentStore {

    public static final Map<String, CommentPostingStatus> postingStatuses = new HashMap<>();

    /**
     * True only for an entry whose status is 1, 2 or 3 and whose progress is not negative; a null
     * comment or unknown id gives false.
     */
    public static boolean isFakeCommentPending(Comment comment) {
        if (comment == null) {
            return false;
        }
        CommentPostingStatus status = postingStatuses.get(comment.getFakeId());
        return status != null && status.status > 0 && status.status < 4 && status.progress >= 0;
    }

    /**
     * Ignores null; otherwise it replaces the entry with a copyWith of it or creates a new one, so
     * the fake id is present afterwards. markPending works the same way.
     */
    public static void markCompleted(Comment comment) {
        if (comment == null) {
            return;
        }
        String fakeId = comment.getFakeId();
        CommentPostingStatus status = postingStatuses.get(comment.getFakeId());
        postingStatuses.put(fakeId, status != null ? CommentPostingStatus.copyWith(status, 2, null, null, 0, 62) : new CommentPostingStatus(2, null, null, 0, 62));
    }

    public static void markPending(Comment comment, int i) {
        if (comment == null) {
            return;
        }
        String fakeId = comment.getFakeId();
        CommentPostingStatus status = postingStatuses.get(comment.getFakeId());
        postingStatuses.put(fakeId, status != null ? CommentPostingStatus.copyWith(status, 0, null, null, i, 47) : new CommentPostingStatus(0, null, null, i, 47));
    }
}
