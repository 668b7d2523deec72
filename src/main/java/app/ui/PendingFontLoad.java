/*
 * One in-flight font load: the set of requests waiting on it and a FIFO queue of callback/style
 * pairs. Both are concurrent collections, appended to from other tasks.
 */
package app.ui;

import android.util.Pair;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class PendingFontLoad {
    public final Set<FontFaceRequest> requests = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final ConcurrentLinkedQueue<Pair<FontLoadCallback, Integer>> callbacks = new ConcurrentLinkedQueue<>();
}
