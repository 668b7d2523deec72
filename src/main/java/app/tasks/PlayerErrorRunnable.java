/*
 * Delivers a player error to the error listener of one of two player implementations. The task
 * type selects the implementation and should match the constructor used. Both constructors start
 * errorCode at -1, and nothing in this class changes it, so a listener receives -1 along with the
 * caller's extra value and message.
 */
package app.tasks;

import app.ui.ExceptionFilter;
import app.ui.TraceLogger;

import com.bytedance.live.render.engine.alphaplayer.player.TTMultiplePlayerImpl;
import com.bytedance.live.render.engine.alphaplayer.player.TTMultiplePlayerImplV2;
import com.ss.android.ugc.aweme.live.alphaplayer.player.AbsPlayer;

public class PlayerErrorRunnable implements Runnable {
    public final int taskType;
    public Object player;
    public int errorCode;
    public int extra;
    public String errorMessage;
    public PlayerErrorRunnable(TTMultiplePlayerImpl player, int extra, String errorMessage, int taskType) {
        this.taskType = taskType;
        this.player = player;
        // The error code is not a constructor parameter. It starts at -1 in both constructors.
        this.errorCode = -1;
        this.extra = extra;
        this.errorMessage = errorMessage;
    }
    public PlayerErrorRunnable(TTMultiplePlayerImplV2 player, int extra, String errorMessage, int taskType) {
        this.taskType = taskType;
        this.player = player;
        this.errorCode = -1;
        this.extra = extra;
        this.errorMessage = errorMessage;
    }
    @Override
    public final void run() {
        // Type 0 casts the player to TTMultiplePlayerImpl and type 1 casts it to the V2 class. A
        // mismatch throws ClassCastException. Any other type does nothing.
        switch (taskType) {
            case 0: {
                notifyErrorTask(this);
                break;
            }
            case 1: {
                notifyErrorV2Task(this);
                break;
            }
        }
    }
    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
    public static final void notifyErrorTask(PlayerErrorRunnable task) {
        final TTMultiplePlayerImpl player = (TTMultiplePlayerImpl) task.player;
        final int errorCode = task.errorCode;
        final int extra = task.extra;
        final String errorMessage = task.errorMessage;
        // getClass throws NullPointerException for a null player, before tracing begins.
        player.getClass();
        TraceLogger.begin("TTMultiplePlayerImpl@7584.notifyError$1L");
        // Unlike the V2 path, no filter wraps this call. Any throwable from the listener leaves
        // run directly, and the trace end call is not reached.
        player.errorListener.onError((AbsPlayer) player, errorCode, extra, errorMessage);
        TraceLogger.end("TTMultiplePlayerImpl@7584.notifyError$1L");
    }
    public static final void notifyErrorV2Task(PlayerErrorRunnable task) {
        TraceLogger.begin("TTMultiplePlayerImplV2@1a58.notifyError$1");
        try {
            final TTMultiplePlayerImplV2 player = (TTMultiplePlayerImplV2) task.player;
            // Here the cast and the listener call are both inside the filter. An ignorable failure
            // in either one still lets the trace end call run.
            player.errorListener.onError((AbsPlayer) player, task.errorCode, task.extra, task.errorMessage);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) { throw e; }
        }
        TraceLogger.end("TTMultiplePlayerImplV2@1a58.notifyError$1");
    }
}
