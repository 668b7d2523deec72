/*
 * Suspending contract for sending a list of events together with a count.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import java.util.List;

public interface EcEventBatchSender {
    public abstract Object sendEvents(int count, List events, Continuation $completion);

}
