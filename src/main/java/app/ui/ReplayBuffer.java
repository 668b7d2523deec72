/*
 * Stores every value a ReplaySubject receives, followed by one terminal notification, in a growing
 * list. It replays that list to each subscription from the subscription's own offset. size is
 * raised only after an element is added, and drain reads only below it. The inherited reference
 * holds the terminal notification that ReplaySubject sets first.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ReplayBuffer<T> extends AtomicReference<Object> implements Buffer3<T> {

    public static final long serialVersionUID = -733876083048047795L;

    public final List<Object> buffer;

    public volatile int size;

    public volatile boolean done;
    public ReplayBuffer() {
        // The 16 only sizes the list at first; the list grows without limit.
        int capacity = 16;
        Preconditions2.checkPositive(capacity, "capacityHint");

        this.buffer = new ArrayList<Object>(capacity);
    }

    public final void drain(ReplaySubscription<T> rs) {
        // The subscription's counter serialises drains: only the caller that raises it from zero
        // runs the loop, and later callers just record a missed pass for that loop to pick up.
        if (rs.getAndIncrement() != 0) {
            return;
        }

        int missed = 1;
        List<Object> list = buffer;
        RxObserver<? super T> rxObserver = rs.downstream;

        // The offset persists between drains in rs.index; null means starting at the first
        // element.
        Integer index = (Integer)rs.index;
        int offset;
        if (index != null) {
            offset = index;
        } else {
            offset = 0;
            rs.index = 0;
        }

        for (;;) {
            if (rs.disposed) {
                rs.index = null;
                return;
            }

            int uiSize = size;

            while (uiSize != offset) {

                if (rs.disposed) {
                    rs.index = null;
                    return;
                }

                Object o = ListProtector.get(list, offset);

                // Once done, the last stored element is the terminal notification, and size is
                // read again to confirm it is last. E.g. with [a, b, COMPLETE] and size 3, a and b
                // go to onNext, then at offset 2 next equals 3 and onComplete is called.
                if (done) {
                    int next = offset + 1;
                    if (next == uiSize) {
                        uiSize = size;

                        if (next == uiSize) {
                            if (NotificationLite.isComplete(o)) {
                                rxObserver.onComplete();
                            } else {
                                rxObserver.onError(NotificationLite.getError(o));
                            }
                            rs.index = null;
                            // After the terminal event the subscription is marked disposed so
                            // later drains return at once.
                            rs.disposed = true;
                            return;
                        }
                    }
                }

                rxObserver.onNext((T)o);

                offset++;
            }

            // If elements arrived during the pass, offset is behind size and the loop repeats
            // without releasing the counter.
            if (offset == size) {
                rs.index = offset;
                // Subtracts the passes handled; a non-zero result means another drain request
                // arrived, so the loop runs again.
                missed = rs.addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }

}
