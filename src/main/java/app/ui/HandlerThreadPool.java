/*
 * Keeps a reusable pool of started handler threads for media work, split between an idle list and
 * a working list. The constructor starts the core threads. acquireThread moves an idle thread to
 * working, grows the pool through extendThreadPool when allowed or otherwise shares the last
 * working thread, and tags the thread with an acquire id. recycleHandlerThread removes that id
 * and, once a thread has no ids left, returns it to idle or quits it. The lists are plain
 * ArrayLists, and MediaThreadManager reaches this class only from its synchronized methods.
 */
package app.ui;

import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class HandlerThreadPool {
    /**
     * Number of threads started by the constructor; recycle quits a freed thread instead of
     * keeping it once the idle list already holds this many.
     */
    public final int corePoolSize;
    /**
     * Cap on idle plus working threads for ordinary growth in acquireThread; only
     * canExtendBeyondMax lets the pool pass it.
     */
    public final int maxPoolSize;
    /**
     * Started threads with no outstanding acquire ids; acquireThread always takes the one at index
     * 0.
     */
    public final List<MediaHandlerThread> idleThreads;
    /**
     * Threads handed out; a shared thread appears here once while holding several acquire ids.
     */
    public final List<MediaHandlerThread> workingThreads;
    /**
     * Priority posted to threads acquired for any scene other than StreamType.LIVE.
     */
    public final int vodPriority;
    /**
     * Priority posted to threads acquired for StreamType.LIVE.
     */
    public final int livePriority;
    /**
     * When no thread is idle and the pool is at maxPoolSize, true creates another thread anyway,
     * while false shares the last working thread.
     */
    public final boolean canExtendBeyondMax;
    
    public HandlerThreadPool(MediaThreadConfig config) {
        this.corePoolSize = config.corePoolSize;
        this.maxPoolSize = config.maxPoolSize;
        this.vodPriority = config.videoPriority;
        this.livePriority = config.livePriority;
        this.canExtendBeyondMax = config.canExtendBeyondMax;
        
        this.idleThreads = new ArrayList<>();
        this.workingThreads = new ArrayList<>();
        
        // The live-optimize and lazy-init flags are logged as the constant false.
        if (MediaThreadLogger.isDebug()) {
            MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("HandlerThreadPool initThreadPool, corePoolSize ")
                .append(corePoolSize)
                .append(", maxPoolSize ")
                .append(maxPoolSize)
                .append(", liveHandlerThreadPriority ")
                .append(livePriority)
                .append(", vodHandlerThreadPriority ")
                .append(vodPriority)
                .append(", enableLiveOptimize ")
                .append(false)
                .append(", enableLazyInitIdleThread ")
                .append(false)));
        }
        
        // If creating or starting a thread throws, the loop stops and the pool keeps only the
        // threads already added. For example, corePoolSize 4 failing on the third thread leaves
        // two idle threads named media_thread_0 and media_thread_1.
        try {
            // 初始化空闲线程池
            for (int i = 0; i < corePoolSize; i++) {
                MediaHandlerThread bkThread = new MediaHandlerThread(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("media_thread_").append(i)));
                bkThread.start();
                idleThreads.add(bkThread);
            }
        } catch (Exception e) {
            if (MediaThreadLogger.isDebug() && MediaThreadLogger.logger != null) {
                PlayerLog.error("MediaLogger", " initThreadPool fail!");
            }
        }
    }
    
    /**
     * 获取一个handlerthread
     * @param scene 一个请求标记，acquire 与 recycle一一对应
     */
    public MediaHandlerThread acquireThread(StreamType scene, long now) {
        if (MediaThreadLogger.isDebug()) {
            MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("acquireHandlerThread threads total size ")
                    .append(idleThreads.size() + workingThreads.size())));
            
            for (MediaHandlerThread threadSize : idleThreads) {
                MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("acquireHandlerThread idle threads ")
                    .append(threadSize.toString())));
            }
            for (MediaHandlerThread threadSize : workingThreads) {
                MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("acquireHandlerThread working threads ")
                    .append(threadSize.toString())));
            }
        }
        MediaHandlerThread thread = null;
        // The id is the scene value followed by the timestamp, so value "vod" and now 1234 give
        // "vod1234". MediaThreadManager builds the same string from the same now, which lets
        // release find it. Two acquires for one scene in the same millisecond produce equal ids.
        String acquireId = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append(scene.getValue())
            .append(now));
        
        // Paths 1, 2 and 3 move the chosen thread into workingThreads and post its priority; the
        // sharing fallbacks leave the thread where it is and keep its current priority.
        if (idleThreads.size() > 0) { // 1.有空闲的正常拿空闲的
            thread = ListProtector.remove(idleThreads, 0);
            workingThreads.add(thread);
            updateThreadPriority(thread, scene);
            if (MediaThreadLogger.isDebug()) {
                MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("acquireHandlerThread scene ")
                    .append(acquireId)
                    .append(", idle size > 0")));
            }
        } else if (maxPoolSize - (idleThreads.size() + workingThreads.size()) > 0) { // 2.没有空闲的，没到最大线程数正常扩充
            extendThreadPool(scene);
            if (idleThreads.size() > 0) {
                thread = ListProtector.remove(idleThreads, 0);
                workingThreads.add(thread);
                updateThreadPriority(thread, scene);
                if (MediaThreadLogger.isDebug()) {
                    MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("acquireHandlerThread scene ")
                        .append(acquireId)
                        .append(", extendThreadPool idle size > 0")));
                }
            } else if (workingThreads.size() > 0) {
                thread = ListProtector.get(workingThreads, workingThreads.size() - 1);
                if (MediaThreadLogger.isDebug()) {
                    MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("acquireHandlerThread scene ")
                        .append(acquireId)
                        .append(", extendThreadPool working size > 0")));
                }
            } else {
                // No thread exists at all, so the caller receives null.
                return null;
            }
        } else { // 3.没有空闲的，到最大线程数还是不够
            if (canExtendBeyondMax) { // 3.确实不够且可以强制扩充
                if (MediaThreadLogger.isDebug()) {
                    String logMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("acquireHandlerThread scene ")
                        .append(acquireId)
                        .append(", exceed max size force create!"));
                    if (MediaThreadLogger.logger != null) {
                        PlayerLog.error("MediaLogger", logMsg);
                    }
                }
                // Each forced call adds one thread past maxPoolSize; the total shrinks only when
                // recycle quits threads.
                extendThreadPool(scene);
                if (idleThreads.size() > 0) {
                    thread = ListProtector.remove(idleThreads, 0);
                    workingThreads.add(thread);
                    updateThreadPriority(thread, scene);
                    if (MediaThreadLogger.isDebug()) {
                        MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("acquireHandlerThread scene ")
                            .append(acquireId)
                            .append(", force extendThreadPool idle size > 0")));
                    }
                } else {
                    return null;
                }
            } else { // 4.确实不够且不可以强制扩充
                // 复用最后一个工作线程
                if (workingThreads.size() > 0) {
                    thread = ListProtector.get(workingThreads, workingThreads.size() - 1);
                    if (MediaThreadLogger.isDebug()) {
                        MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("acquireHandlerThread scene can not extend ")
                            .append(acquireId)
                            .append(", extendThreadPool working size > 0")));
                    }
                } else {
                    return null;
                }
            }
        }
        
        // A shared thread gains one more id here, so it returns to idle only after every one of
        // its ids has been recycled.
        if (thread != null) {
            // HandlerThread.getLooper() returns null once the thread is no longer alive, so null
            // marks a thread that has exited.
            if (thread.getLooper() == null) {
                // 线程已退出，移出线程池并重新选取
                if (MediaThreadLogger.isDebug()) {
                    MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("acquireHandlerThread scene ")
                        .append(acquireId)
                        .append(", looper null")));
                }
                // Removing by a singleton set drops every occurrence of the dead thread from both
                // lists.
                Set<MediaHandlerThread> nullThread = Collections.singleton(thread);
                workingThreads.removeAll(nullThread);
                idleThreads.removeAll(nullThread);
                // If no working thread remains, thread still refers to the dead one, so the check
                // below falls through to creating a new thread.
                if (workingThreads.size() > 0) {
                    thread = ListProtector.get(workingThreads, workingThreads.size() - 1);
                }
                if (thread.getLooper() == null) {
                    if (MediaThreadLogger.isDebug()) {
                        MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("acquireHandlerThread scene ")
                            .append(acquireId)
                            .append(" new_create , origin handlerthread ")
                            .append(thread)));
                    }
                    // The replacement thread is added to neither list, so recycleHandlerThread,
                    // which searches only workingThreads, finds no match for its id.
                    thread = new MediaHandlerThread("new_create");
                    thread.start();
                }
            }
            // 记录acquireId
            thread.acquireIds.add(acquireId);
            if (MediaThreadLogger.isDebug()) {
                MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("acquireHandlerThread scene ")
                    .append(acquireId)
                    .append(" ,handlerthread name")
                    .append(thread.getName())
                    .append("_")
                    .append(acquireId)
                    .append(" ,size: ")
                    .append(thread.acquireIds)));
                // Debug-only reflective count of the messages queued on this thread's looper.
                MessageQueueInspector.countMessages(thread.getLooper());
            }
        }
        return thread;
    }
    
    /**
     * 正常扩容
     */
    public void extendThreadPool(StreamType scene) {
        if (MediaThreadLogger.isDebug()) {
            MediaThreadLogger.log("extendThreadPool");
        }
        
        // The current total becomes the name suffix, so 3 existing threads give
        // media_thread_extend3. The new thread goes to idle, and callers take it from there.
        final int size = idleThreads.size() + workingThreads.size();
        int acquireCount = 0;
    
        try {
            MediaHandlerThread bkThread = new MediaHandlerThread(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("media_thread_extend").append(size)));
            bkThread.start();
            idleThreads.add(bkThread);
            
            if (MediaThreadLogger.isDebug()) {
                MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("extend ThreadPool now index: ")
                    .append(size)
                    .append(", ").append(scene.getValue())
                    .append(", ").append(acquireCount)));
            }
        } catch (Exception e) {
            // A failure leaves both lists unchanged, and callers notice it because idleThreads is
            // still empty.
            if (MediaThreadLogger.isDebug() && MediaThreadLogger.logger != null) {
                PlayerLog.error("MediaLogger", "create extend thread fail");
            }
        }
    }
    
    /**
     * 释放一个handlerthread
     */
    public void recycleHandlerThread(HandlerThread bkThread, String acquireId) {
        if (MediaThreadLogger.isDebug()) {
            MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("recycleHandlerThread: acquireId ").append(acquireId)));
        }
    
        // A thread matches only if it holds this acquireId and has the same thread id as the
        // handle's thread; an unknown id or thread changes nothing.
        for (MediaHandlerThread handlerThread : workingThreads) {
            if (handlerThread != null && handlerThread.acquireIds.contains(acquireId) &&
                handlerThread.getThreadId() == bkThread.getThreadId()) {
                // List.remove(Object) drops only the first occurrence, so a duplicate id stays
                // until it is recycled again.
                handlerThread.acquireIds.remove(acquireId);
                if (MediaThreadLogger.isDebug()) {
                    MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("recycleHandlerThread: remove acquireId ").append(acquireId)));
                }
                if (handlerThread.acquireIds.isEmpty()) {
                    // Example: with corePoolSize 2 and 2 idle threads this thread is quit, but
                    // with 1 idle thread it goes back to idle. A thread on the main looper is
                    // never quit.
                    if (idleThreads.size() >= corePoolSize && handlerThread.getLooper() != Looper.getMainLooper()) {
                        // quitSafely lets messages that are already due run before the looper
                        // stops.
                        handlerThread.quitSafely();
                        if (MediaThreadLogger.isDebug()) {
                            MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("recycleHandlerThread: quit thread ")
                                .append(handlerThread.getName())));
                        }
                        workingThreads.remove(handlerThread);
                    } else {
                        if (MediaThreadLogger.isDebug()) {
                            MediaThreadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("recycleHandlerThread: recycle handlerthread ")
                                .append(acquireId)));
                        }
                        idleThreads.add(handlerThread);
                        workingThreads.remove(handlerThread);
                        if (MediaThreadLogger.isDebug()) {
                            MessageQueueInspector.countMessages(handlerThread.getLooper());
                        }
                        
                        // The reset must run on the recycled thread itself, because the
                        // one-argument Process.setThreadPriority acts on the calling thread. It is
                        // therefore posted to that thread's looper.
                        ViewUtils5.postRunnable(new BPEAHandler(handlerThread.getLooper()), new RecycleThreadPriorityTask());
                    }
                }
                // Breaking right after workingThreads was modified keeps the for-each loop from
                // throwing ConcurrentModificationException, and only the first match is handled.
                break;
            }
        }
    }
    
    /**
     * 释放所有handlerthread
     */
    public void quitAllThreads() {
        // Both lists are emptied afterwards, so a later acquireThread sees a total of 0 and grows
        // the pool again through extendThreadPool.
        for (HandlerThread bkThread : idleThreads) {
            bkThread.quitSafely();
        }
        for (HandlerThread bkThread : workingThreads) {
            bkThread.quitSafely();
        }
        idleThreads.clear();
        workingThreads.clear();
    }
    
    /**
     * 更新线程优先级
     */
    public void updateThreadPriority(MediaHandlerThread handlerThread, StreamType scene) {
        // LIVE selects livePriority, and every other scene uses vodPriority. The change is posted
        // to the thread's own looper for the same reason as in recycle.
        int priority = vodPriority;
        if (scene == StreamType.LIVE) {
            priority = livePriority;
        }
        // 一个Runnable中处理线程优先级变更，动态生效
        ViewUtils5.postRunnable(new BPEAHandler(handlerThread.getLooper()), new UpdateThreadPriorityTask(priority));
    }
}
