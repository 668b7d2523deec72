/*
 * Runnable that carries the arguments of one slim-room preload and, when run, passes them to
 * RoomPreloadManager.preloadSlimRoomNow inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 预加载房间任务。
 */
public final class PreloadRoomTask implements Runnable {

    public final RoomPreloadManager owner;
    public final String roomId;
    public final long userId;
    public final long duration;
    public final String enterFrom;
    public final Function1<String, Unit> callback;

    public PreloadRoomTask(RoomPreloadManager manager, String str, long j, long j2,
            String str2, Function1<? super String, Unit> function1) {
        this.owner = manager;
        this.roomId = str;
        this.userId = j;
        this.duration = j2;
        this.enterFrom = str2;
        this.callback = (Function1<String, Unit>) function1;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveCheckStateService@a608.preloadRoom$1");
        try {
            // Argument order differs from the constructor: userId and duration come before roomId.
            this.owner.preloadSlimRoomNow(this.userId, this.duration,
                    this.roomId, this.enterFrom, this.callback);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter marks as ignorable are swallowed and the trace end
            // still runs; others are rethrown, and the trace end below is skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveCheckStateService@a608.preloadRoom$1");
    }
}
