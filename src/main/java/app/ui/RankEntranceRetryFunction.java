/*
 * Decides, for each error, whether a rank entrance request may retry. It counts attempts in a
 * shared int holder and stores the latest error in a shared object holder. The wrapper creates one
 * per error stream but passes the same holders, so the count carries over between attempts.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceManager;

public final class RankEntranceRetryFunction<T, R> implements ResultMapper4 {

    public final IntHolder retryCounter;

    public final RankEntranceManager manager;

    public final ObjectHolder<Throwable> lastError;

    public RankEntranceRetryFunction(RankEntranceManager rankEntranceManager, IntHolder intHolder, ObjectHolder<Throwable> objectHolder) {
        this.retryCounter = intHolder;
        this.manager = rankEntranceManager;
        this.lastError = objectHolder;
    }

    // Re-emits the error to retry while the counter is within the manager's bound, otherwise fails
    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        IntHolder intHolder = this.retryCounter;
        int intBox = intHolder.element;
        // With entranceType 2 the counter goes 0→1, 1→2 and 2→3 over three retries, each storing
        // the error; the fourth error sees 3 and is emitted as a failure.
        if (intBox <= this.manager.entranceType) {
            intHolder.element = intBox + 1;
            this.lastError.element = th;
            return Observable4.just(th);
        }
        return Observable4.error(th);
    }
}
