/*
 * Stateless error consumer that logs the full stack trace of the received Throwable at error level
 * under a fixed tag, inside matching trace begin and end markers.
 */
package app.ui;

import android.util.Log;

/**
 * 游戏关键时刻推断音频错误处理器
 */
public final class GameKeyTimeInferAudioErrorHandler<T> implements Consumer2 {

    public static final GameKeyTimeInferAudioErrorHandler INSTANCE = new GameKeyTimeInferAudioErrorHandler<>();

    @Override
    public void accept(Object obj) {
        TraceLogger.begin("GameKeyTimeInferAudio@ae81.<init>$5");
        // A non-Throwable argument fails this cast after begin has run, so end is skipped.
        Throwable throwable = (Throwable) obj;
        Logger26.error("Sonava#GameKeyTimeInferAudio", Log.getStackTraceString(throwable));
        TraceLogger.end("GameKeyTimeInferAudio@ae81.<init>$5");
    }
}
