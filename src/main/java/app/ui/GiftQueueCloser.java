/*
 * Closeable reference to a shared gift queue server whose reference count and instance live in
 * GiftDebugHolder. close acts at most once per instance and runs under GiftDebugHolder.lock. It
 * decrements the shared count, and when the count reaches zero it notifies every open connection,
 * stops the server and clears the holder. If that shutdown throws, the count is set to 1 so the
 * server is still tracked as in use.
 */
package app.ui;

import lambdas.QueueStopNotifyTask;

import android.app.Activity;
import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;

public final class GiftQueueCloser implements Closeable {

    /**
     * Set on the first close, so a second close on the same instance cannot decrement the shared
     * count twice.
     */
    public boolean closed;

    @Override
    public void close() {
        // Here every read and write of openCount and queueMonitor happens under this lock, so
        // concurrent closes see one consistent count.
        synchronized (GiftDebugHolder.lock) {
            if (closed) {
                return;
            }
            closed = true;
            if (GiftDebugHolder.openCount > 0) {
                GiftDebugHolder.openCount -= 1;
                // 最后一个引用关闭时停止礼物队列服务
                if (GiftDebugHolder.openCount == 0) {
                    GiftQueueServer monitor = GiftDebugHolder.queueMonitor;
                    if (monitor != null) {
                        boolean success = false;
                        try {
                            Iterable connections = monitor.getConnections();
                            // Open connections are collected first, so the notifications below
                            // reach only live ones.
                            ArrayList<GiftQueueConnection> openConnections = new ArrayList<>();
                            for (Object item : connections) {
                                GiftQueueConnection connection = (GiftQueueConnection) item;
                                if (connection.isOpen()) {
                                    openConnections.add(connection);
                                }
                            }
                            if (!openConnections.isEmpty()) {
                                Context context = AppContextHolder.getContext();
                                if (context != null) {
                                    ViewUtils5.prepareContext(context);
                                }
                                Activity activity = GiftQueueServer.getTopActivity();
                                openConnections.size();
                                if (activity != null && !activity.isFinishing()) {
                                    activity.isDestroyed();
                                }
                                // The open connections and the server are also handed to a
                                // main-thread task.
                                MainThreadUtils.post(new QueueStopNotifyTask(openConnections, monitor, 74));
                            }
                            // Each send is guarded separately, so one failing connection does not
                            // stop the others from being notified or the server from being
                            // stopped.
                            for (GiftQueueConnection connection : openConnections) {
                                try {
                                    connection.send("gift_queue_server_stopped");
                                } catch (Exception ignored) {
                                }
                            }
                            monitor.stop(500, "");
                            success = true;
                            // The holder is cleared only after stop returns normally.
                            GiftDebugHolder.queueMonitor = null;
                        } catch (Exception ignored) {
                        }
                        // After a failure the holder keeps the server, and the count of 1 lets a
                        // close from another instance retry the shutdown.
                        if (!success) {
                            GiftDebugHolder.openCount = 1;
                        }
                    }
                }
            } else {
                // A count already at zero or below is normalised to 0 rather than going negative.
                GiftDebugHolder.openCount = 0;
            }
        }
    }
}
