/*
 * Holds the list of requests waiting on one key, which the fan-out stage walks in list order.
 */
package app.ui;

import java.util.LinkedList;

public final class PendingRequests {
    public final LinkedList<ResultCallback72> queue = new LinkedList();
}
