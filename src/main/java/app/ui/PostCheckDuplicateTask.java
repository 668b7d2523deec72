/*
 * Runnable that runs a duplicate check on a list of feed items inside a trace section. The inner
 * try turns any failure of the check into a result object that is dropped, so errors from the
 * check never reach the outer filter; that filter sees only errors from building the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;

public final class PostCheckDuplicateTask implements Runnable {
    public final DuplicateObserver observer;
    public final List<Aweme> awemes;
    public final String feedId;
    public final String tag;

    public PostCheckDuplicateTask(DuplicateObserver observer, List<? extends Aweme> awemes, String feedId, String tag) {
        this.observer = observer;
        this.awemes = (List<Aweme>) awemes;
        this.feedId = feedId;
        this.tag = tag;
    }

    @Override
    public void run() {
        TraceLogger.begin("DuplicateObserver@e4b1.postCheckDuplicate$1");
        try {
            DuplicateObserver duplicateObserver = observer;
            List<Aweme> list = awemes;
            String str = feedId;
            String str2 = tag;
            try {
                // The argument order differs from the constructor: feed id, tag, then the list.
                duplicateObserver.checkDuplicate(str, str2, list);
                Result2.create(Unit.INSTANCE);
            } catch (Throwable th) {
                Result2.create(new ResultFailure(th));
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.isBenign(t)) {
                throw t;
            }
        }
        TraceLogger.end("DuplicateObserver@e4b1.postCheckDuplicate$1");
    }
}
