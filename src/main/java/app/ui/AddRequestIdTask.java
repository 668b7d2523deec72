/*
 * Passes every feed item of two boxed lists, list1 first and then list2, to the shared
 * MixFeedMapper instance to add request ids, within a trace section. The reducer field is only
 * null-checked; the calls go through the static instance rather than through it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/**
 * Background task for adding request IDs to feed items.
 */
public final class AddRequestIdTask implements Runnable {

    public final ValueBox<List<Aweme>> list1;
    public final MixFeedMapper reducer;
    public final ValueBox<List<Aweme>> list2;

    public AddRequestIdTask(ValueBox<List<Aweme>> list1, MixFeedMapper reducer, ValueBox<List<Aweme>> list2) {
        this.list1 = list1;
        this.reducer = reducer;
        this.list2 = list2;
    }

    public final void addAwemeRequestIds() {
        // The box content is read when the task runs, so a list placed in the box after
        // construction is the one walked; a null list throws NullPointerException.
        for (Aweme aweme : list1.element) {
            reducer.getClass();  // null check
            MixFeedMapper.instance.addRequestId(aweme);
        }

        // Reached only after every item of list1 is handled; a throw in the first loop skips this
        // one entirely.
        for (Aweme aweme : list2.element) {
            reducer.getClass();  // null check
            MixFeedMapper.instance.addRequestId(aweme);
        }
    }

    @Override
    public void run() {
        TraceSection.begin("Reducer@bdc8.addRequestId$1$3");
        try {
            addAwemeRequestIds();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("Reducer@bdc8.addRequestId$1$3");
    }
}
