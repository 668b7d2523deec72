/*
 * Plain holder of URL lists and atomic flags with no methods of its own; NetConfigManager keeps
 * one instance in its state field.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HostListState {

    public final CopyOnWriteArrayList<String> pendingUrls = new CopyOnWriteArrayList();

    public final CopyOnWriteArrayList<String> completedUrls = new CopyOnWriteArrayList();

    public final AtomicBoolean started = new AtomicBoolean(false);
    public final CopyOnWriteArrayList<String> failedUrls = new CopyOnWriteArrayList();

    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final AtomicBoolean timedOut = new AtomicBoolean(false);
    public final AtomicBoolean reset = new AtomicBoolean(false);
    /**
     * Unlike the other lists, these are ArrayList instances with no internal locking, so
     * concurrent writers must synchronize externally.
     */
    public final List<String> allowedUrls = new ArrayList();
    public final List<String> deniedUrls = new ArrayList();
}
