/*
 * A Runnable with two object slots and two longs, whose run() picks one of three tasks by id. Id 0
 * sets a FileDescriptor data source on an AsyncVideoEngine with the two longs. Ids 1 and 2 forward
 * a preload progress update to each live observer of the target's preloader. They share the same
 * body and differ only in the target type and the trace label.
 */
package Y;

import X.AsyncVideoEngine;
import X.DataCenterManager;
import X.EnginePreloadObserver;
import X.EnginePreloader;
import X.EnginePreloaderDataLoaderListener;
import X.PreloadProgressEvent;
import X.PreloadTask;
import X.PreloadTaskInfo;
import X.TraceSection;

import java.io.FileDescriptor;
import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ARunnableS1S0200200_23 implements Runnable {
    public final int id;
    /**
     * Holds an AsyncVideoEngine, an EnginePreloader or an EnginePreloaderDataLoaderListener,
     * depending on id.
     */
    public Object target;
    /**
     * Holds a FileDescriptor for id 0 and a PreloadTaskInfo for ids 1 and 2.
     */
    public Object argument;
    public long firstLong;
    public long secondLong;

    public ARunnableS1S0200200_23(Object target, Object argument, long firstLong, long secondLong, int id) {
        this.id = id;
        this.target = target;
        this.argument = argument;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }

    /**
     * The target, descriptor and both longs are passed straight to setDataSourceTraced, in field
     * order.
     */
    public static final void runSetDataSource(ARunnableS1S0200200_23 runnable) {
        AsyncVideoEngine.setDataSourceTraced((AsyncVideoEngine) runnable.target, (FileDescriptor) runnable.argument, runnable.firstLong, runnable.secondLong);
        // The call above is not expected to return normally
        throw null;
    }

    public static final void runPreloaderProgress(ARunnableS1S0200200_23 runnable) {
        EnginePreloader enginePreloader = (EnginePreloader) runnable.target;
        PreloadTask preloadTask = (PreloadTaskInfo) runnable.argument;
        long j = runnable.firstLong;
        long j2 = runnable.secondLong;
        TraceSection.begin("EnginePreloader@7b00.checkInit$1$onTaskProgress$1L");
        // Iterating a CopyOnWriteArrayList walks a snapshot, so observers added or removed during
        // the loop are not seen and no ConcurrentModificationException occurs. Each entry is a
        // Reference, and a cleared referent returns null and is skipped.
        Iterator<Reference> it = ((CopyOnWriteArrayList<Reference>) (CopyOnWriteArrayList) enginePreloader.preloader.observers).iterator();
        while (it.hasNext()) {
            EnginePreloadObserver enginePreloadObserver = (EnginePreloadObserver) it.next().get();
            if (enginePreloadObserver != null) {
                // Both callbacks and the event receive firstLong and secondLong in the same order,
                // keyed by the task's key; onSegmentLoaded also gets subKey.
                enginePreloadObserver.onLoadProgress(j, j2, preloadTask.key);
                enginePreloadObserver.onSegmentLoaded(j, j2, preloadTask.key, preloadTask.subKey);
                // The event is sent once per live observer, not once per update. Three live
                // observers give three PROGRESS events, and none give no event.
                DataCenterManager.getInstance().dispatchEvent(new PreloadProgressEvent(preloadTask.key, j, j2), "PreloaderCallback_PROGRESS");
            }
        }
        // There is no catch here, so an exception from an observer leaves run() before this end
        // call.
        TraceSection.end("EnginePreloader@7b00.checkInit$1$onTaskProgress$1L");
    }

    public static final void runDataLoaderProgress(ARunnableS1S0200200_23 runnable) {
        EnginePreloaderDataLoaderListener enginePreloaderDataLoaderListener = (EnginePreloaderDataLoaderListener) runnable.target;
        // The cast target is PreloadTaskInfo, but only key and subKey from PreloadTask are read.
        PreloadTask preloadTask2 = (PreloadTaskInfo) runnable.argument;
        long j3 = runnable.firstLong;
        long j4 = runnable.secondLong;
        TraceSection.begin("EnginePreloaderDataLoaderListener@e47e.onTaskProgress$1L");
        Iterator<Reference> it2 = ((CopyOnWriteArrayList<Reference>) (CopyOnWriteArrayList) enginePreloaderDataLoaderListener.preloader.observers).iterator();
        while (it2.hasNext()) {
            EnginePreloadObserver enginePreloadObserver2 = (EnginePreloadObserver) it2.next().get();
            if (enginePreloadObserver2 != null) {
                enginePreloadObserver2.onLoadProgress(j3, j4, preloadTask2.key);
                enginePreloadObserver2.onSegmentLoaded(j3, j4, preloadTask2.key, preloadTask2.subKey);
                DataCenterManager.getInstance().dispatchEvent(new PreloadProgressEvent(preloadTask2.key, j3, j4), "PreloaderCallback_PROGRESS");
            }
        }
        TraceSection.end("EnginePreloaderDataLoaderListener@e47e.onTaskProgress$1L");
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                runSetDataSource(this);
                return;
            case 1:
                runPreloaderProgress(this);
                return;
            case 2:
                runDataLoaderProgress(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the default identity string with id for logging.
        return String.valueOf(this.id) + "_" + super.toString();
    }
}
