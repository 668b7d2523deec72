/*
 * Stateless task continuation shared through its single INSTANCE; it runs the given task's preload
 * between trace begin and end markers, then returns Kotlin's Unit.
 */
package app.ui;

import kotlin.Unit;

public final class PhotoSearchPreloadTask<TTaskResult extends Object, TContinuationResult extends Object> implements TaskContinuation {
    public static final PhotoSearchPreloadTask INSTANCE;

    static {
        INSTANCE = new PhotoSearchPreloadTask<>();
    }

    @Override
    public Object then(PreloadTaskHandle task) {
        TraceLogger.begin("MixPhotoSearchPreload@e458.preload$1");
        task.runPreload();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixPhotoSearchPreload@e458.preload$1");
        return unit;
    }
}
