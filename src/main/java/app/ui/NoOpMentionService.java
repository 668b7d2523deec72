/*
 * Shared MentionService instance that does no work. isMention always returns false, the check,
 * fetch and cache calls return null, and the other calls return fixed placeholder values.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.MentionService;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class NoOpMentionService implements MentionService {
    public static final NoOpMentionService INSTANCE = new NoOpMentionService();

    @Override
    public Object checkMentions(List<String> uids, Continuation cont) {
        return null;
    }

    @Override
    public Object fetchMentionData(List<String> uids, List<Long> checkInMentions, Boolean isPhotoMode, Continuation cont) {
        return null;
    }

    @Override
    public boolean isMention(String word) {
        return false;
    }

    @Override
    public Object loadMentionCache(Continuation cont) {
        return null;
    }

    @Override
    public Object loadMentionList(Continuation cont) {
        // Unit, rather than null, is the normal completed value of a suspend call that yields
        // nothing.
        return Unit.INSTANCE;
    }

    @Override
    public Object pageMentions(List filterIds, int page, int count, SuspendContinuationImpl cont) {
        // Paging gives a null first value paired with false.
        return new Pair(null, false);
    }

    @Override
    public Object reportMentions(List reportIds, SuspendContinuationImpl cont) {
        // Nothing is reported; the same list object that was passed in is returned.
        return reportIds;
    }

    @Override
    public Object searchMentions(int version, String content, String cursor, MentionSearchContinuation cont) {
        // Search gives null, false and an empty string, in that order.
        return new TripleResult<>(null, false, "");
    }
}
