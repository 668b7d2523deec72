/*
 * Keeps a lock-guarded deque of reusable players bounded by poolSize. acquirePlayer reuses a
 * queued player after updating it with the new config and options, or builds a TTKPlayerV2Temp1
 * when the deque is empty. It then binds the player to this pool. recycleItem queues a returned
 * player only if it is recyclable, there is room and it is not already queued. Subclasses choose
 * who is served by overriding accepts.
 */
package app.ui;

import com.ss.ttvideo.TTKPlayerV2Temp1;

import java.util.Deque;
import java.util.LinkedList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 ** 轻量级播放器实例池，对子类开放了扩展能力
 **/
public class PlayerPool3 implements PlayerPoolApi {

    /**
     * Read from settings once per pool. With poolSize 3 and three players queued, isAvailable is
     * false and recycleItem refuses a fourth.
     */
    public final int poolSize = FeatureFlags122.getSettings().playerPoolSize;
    public final Deque<ParamKey> items = new LinkedList<>();
    public final Lock lock = new ReentrantLock();

    @Override
    public final boolean isAvailable() {
        try {
            lock.lock();
            return items.size() < poolSize;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean removeItem(PooledItem y) {
        try {
            lock.lock();
            return items.remove(y);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean recycleItem(PooledItem y) {
        ParamKey item = (ParamKey) y;
        try {
            lock.lock();

            // A full pool or a non-recyclable player gives false, and the player stays out of the
            // deque.
            if (!item.isRecyclable() || items.size() >= poolSize) {
                return false;
            }

            // A duplicate return still reports true, but clearModules runs only for players that
            // are newly queued.
            if (!items.contains(item)) {
                item.clearModules();
                items.offer(item);
            }
            return true;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public PooledItem obtainItem(PlayerConfig2 VideoPlayerConfig, PlayerOptions2 baseVideoPlayOptions) {
        return acquirePlayer(VideoPlayerConfig, baseVideoPlayOptions);
    }

    public ParamKey acquirePlayer(PlayerConfig2 VideoPlayerConfig, PlayerOptions2 baseVideoPlayOptions) {
        // Rejected configs get null rather than a newly built player.
        if (!accepts(VideoPlayerConfig)) {
            return null;
        }
        ParamKey item;
        try {
            lock.lock();
            if (!items.isEmpty()) {
                // 资源池不为空，取出一个视频播放器实例用于初始化
                item = items.poll();
                // A reused player must be updated before it is handed out, or it would keep its
                // previous config and options.
                item.update(VideoPlayerConfig, baseVideoPlayOptions);
            } else {
                item = new TTKPlayerV2Temp1(VideoPlayerConfig, baseVideoPlayOptions);
            }
            item.setPool(this);
            return item;
        } finally {
            lock.unlock();
        }
    }

    public boolean accepts(PlayerConfig2 VideoPlayerConfig) {
        return this instanceof DefaultPlayerPool;
    }

}
