/*
 * Holds a shared concurrent deque of (Long, Integer) pairs, made volatile so a reassigned deque is
 * seen by every thread.
 */
package app.ui;

import java.util.concurrent.ConcurrentLinkedDeque;

import kotlin.Pair;

public final class PendingEventQueue2 {
   public static volatile ConcurrentLinkedDeque<Pair<Long, Integer>> pendingEvents = new ConcurrentLinkedDeque<>();
}
