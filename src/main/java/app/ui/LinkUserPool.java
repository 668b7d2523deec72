package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Singleton with a shared ConcurrentLinkedQueue, which allows poll from several threads without
 * external locking.
 */
public final class LinkUserPool {
    public static final LinkUserPool INSTANCE;
    public static final ConcurrentLinkedQueue<LinkUser> pool;

    static {
        LinkUserPool linkUserPool = new LinkUserPool();
        INSTANCE = linkUserPool;
        pool = new ConcurrentLinkedQueue<>();
    }

    // On the main thread a new user is always built; elsewhere a pooled one is reused when available.
    public static LinkUser acquire() {
        if (MainThreadChecker2.isMainThread()) {
            return new LinkUser.Builder().build();
        } else {
            LinkUser linkUser = pool.poll();
            // poll returns null on an empty queue, so a new user is built instead.
            return linkUser == null ? new LinkUser.Builder().build() : linkUser;
        }
    }
}
