/*
 * Turns a stream of errors into a stream of retry decisions by flat-mapping each item through a
 * RankEntranceRetryFunction that shares this wrapper's counter and last-error holders.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceManager;

public final class RankEntranceRetryWrapper<T, R> implements ResultMapper4 {

    public final IntHolder retryCounter;

    public final RankEntranceManager manager;

    public final ObjectHolder<Throwable> lastError;

    public RankEntranceRetryWrapper(RankEntranceManager rankEntranceManager, IntHolder intHolder, ObjectHolder<Throwable> objectHolder) {
        this.retryCounter = intHolder;
        this.manager = rankEntranceManager;
        this.lastError = objectHolder;
    }

    @Override
    public final Object apply(Object obj) {
        Observable4 observable4 = (Observable4) obj;
        // A new function is built for each call, but the holders are passed by reference, so
        // resetting the attempt count must be done on the IntHolder itself.
        return observable4.flatMap(new RankEntranceRetryFunction<>(this.manager, this.retryCounter, this.lastError), false);
    }
}
