/*
 * Pairs a reference vector, backed at first by a sixteen-slot array, with a reference queue.
 */
package app.ui;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

public final class ReferencePool<T> {
    public final ObjectVector<Reference<T>> references = new ObjectVector<>(new Reference[16]);
    public final ReferenceQueue<T> queue = new ReferenceQueue<>();
}
