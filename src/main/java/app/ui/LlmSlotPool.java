/*
 * Bounds how many slots are held at once. Both methods update one shared AtomicInteger through
 * compare-and-set loops and log each outcome, and both read the limit from PrefetchPoolSize on
 * every call.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public final class LlmSlotPool {

    public final AtomicInteger activeSlots = new AtomicInteger(0);

    public final boolean tryAcquireSlot() {
        int limit = PrefetchPoolSize.getPrefetchPoolSize();
        while (true) {
            int current = activeSlots.get();
            // With limit 3 and count 3, the call returns false and leaves the count unchanged.
            if (current >= limit) {
                Logger6.warn(LogChannel.DEFAULT, "AutoPick-LlmPool", "[LlmPool] tryAcquireLlmSlot: DENIED current=" + current + ", limit=" + limit);
                return false;
            }
            // A failed swap means another thread changed the count, so the loop rereads it and
            // checks the limit again.
            if (activeSlots.compareAndSet(current, current + 1)) {
                Logger6.warn(LogChannel.DEFAULT, "AutoPick-LlmPool", "[LlmPool] tryAcquireLlmSlot: ACQUIRED count=" + (current + 1) + ", limit=" + limit);
                return true;
            }
        }
    }

    public final void releaseSlot() {
        int prev;
        int next;
        do {
            prev = activeSlots.get();
            next = prev - 1;
            // Clamped at zero, so a release without a matching acquire cannot drive the count
            // negative.
            if (next < 0) next = 0;
        } while (!activeSlots.compareAndSet(prev, next));
        int limit = PrefetchPoolSize.getPrefetchPoolSize();
        Logger6.warn(LogChannel.DEFAULT, "AutoPick-LlmPool", "[LlmPool] releaseLlmSlot: count=" + next + ", limit=" + limit);
    }
}
