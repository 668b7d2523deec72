/*
 * Keeps recycled CardRequest objects in queues keyed by the params' pool key. It hands out a
 * queued request when one exists and builds a new one otherwise.
 */
package app.ui;

import android.util.SparseArray;

import java.util.Queue;

public final class CardRequestPool {
    public final MixMallContainerHelper pool;
    public final SparseArray<Queue<CardRequest>> queues = new SparseArray<>();

    /**
     * Empties each queue and then drops all the keys; the requests themselves are only removed,
     * with nothing else done to them.
     */
    public final void clear() {
        SparseArray<Queue<CardRequest>> sparseArray = this.queues;
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            sparseArray.keyAt(i);
            Queue<CardRequest> valueAt = sparseArray.valueAt(i);
            while (valueAt.size() > 0) {
                valueAt.poll();
            }
        }
        this.queues.clear();
    }

    public CardRequestPool(MixMallContainerHelper cardPool) {
        this.pool = cardPool;
    }

    public final CardRequest obtain(CardLoadParams cardLoadParams) {
        Queue<CardRequest> queue2 = this.queues.get(cardLoadParams.poolKey);
        if (queue2 == null || queue2.isEmpty()) {
            return new CardRequest(this.pool, cardLoadParams);
        }
        CardRequest poll = queue2.poll();
        if (poll == null) {
            return new CardRequest(this.pool, cardLoadParams);
        }
        // A reused request keeps its earlier params; the params passed in are used only when a new
        // request is built.
        return poll;
    }
}
