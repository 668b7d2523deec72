/*
 * Serves as the entry point for media threads. Callers get a MediaThreadHandle from
 * acquireHandlerThread and pass that same handle to releaseHandlerThread. Both methods synchronize
 * on the manager and build the pools lazily through initialize. initialize reads a
 * MediaThreadConfig and creates the handler-thread pool, but creates the task pool only when the
 * core task size is positive.
 */
package app.ui;

import android.os.HandlerThread;
import android.text.TextUtils;

public final class MediaThreadManager {
    
    public HandlerThreadPool handlerThreadPool;
    public TaskThreadPool taskThreadPool;
    public MediaThreadConfigSource configSource;
    public boolean enabled;
    
    // 线程的获取与释放
    
    /**
     * 获取一个handlerthread
     * @param scene 一个请求标记，acquire 与 recycle一一对应
     */
    public synchronized MediaThreadHandle acquireHandlerThread(StreamType scene) {
        // now is read once and used both by the pool and for the handle's id; this is what makes
        // the two acquire id strings equal.
        long now = System.currentTimeMillis();
        // A null scene, or one with an empty value, is rejected before any pool is created.
        if (scene == null || TextUtils.isEmpty(scene.getValue())) {
            if (MediaThreadLogger.isDebug()) {
                MediaThreadLogger.log("acquireHandlerThread scene null return");
            }
            return null;
        }
        if (handlerThreadPool == null) {
            initialize();
        }
        HandlerThread thread = handlerThreadPool == null ? null : handlerThreadPool.acquireThread(scene, now);
        if (thread != null) {
            return new MediaThreadHandle(thread, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append(scene.getValue()).append(now)));
        }
        return null;
    }
    
    /**
     * 释放一个handlerthread
     */
    public synchronized void releaseHandlerThread(MediaThreadHandle handle) {
        // Release can also trigger initialize; a freshly built pool has no working threads, so the
        // handle then matches nothing.
        if (handlerThreadPool == null) {
            initialize();
        }
        if (handle != null && handle.thread != null && handlerThreadPool != null) {
            handlerThreadPool.recycleHandlerThread(handle.thread, handle.acquireId);
        }
    }
    
    /**
     * 初始化线程池
     */
    public synchronized void initialize() {
        // The build runs when either pool is missing.
        if (handlerThreadPool == null || taskThreadPool == null) {
            final MediaThreadConfig threadConfig;
            // With a configSource set, the config comes from MediaThreadConfigHolder; otherwise a
            // MediaThreadConfig is built from DefaultMediaThreadConfig.
            if (configSource != null) {
                MediaThreadConfigHolder.getConfig();
                threadConfig = MediaThreadConfigHolder.getConfig();
            } else {
                if (MediaThreadLogger.isDebug()) {
                    MediaThreadLogger.log("MediaThreadManager initialize default settings");
                }
                DefaultMediaThreadConfig defaultConfig = new DefaultMediaThreadConfig();
                threadConfig = new MediaThreadConfig(defaultConfig);
            }
            handlerThreadPool = new HandlerThreadPool(threadConfig);
            // A coreTaskPoolSize of zero or less leaves taskThreadPool null.
            if (threadConfig.coreTaskPoolSize > 0) {
                if (MediaThreadLogger.isDebug()) {
                    MediaThreadLogger.log("MediaThreadManager initialize new TaskThreadPool ");
                }
                taskThreadPool = new TaskThreadPool(threadConfig);
            }
        }
    }
}
