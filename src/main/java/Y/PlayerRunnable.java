/*
 * Carries a target object and one float, so one runnable class can post four player actions by
 * tag: a bitmap progress callback, a traced seek, a seek and a speed change. Each action casts the
 * target to the type it needs.
 */
package Y;

import X.TraceLogger;
import X.ExceptionFilter;
import X.PlayerMessageHolder;
import X.AsyncSimPlayer2;
import X.BitmapProgressSubscriber;

public class PlayerRunnable implements Runnable {
    /**
     * Picks the action in run; a target of the wrong type for that action fails its cast.
     */
    public  final int tag;
    public PlayerRunnable(Object target, float value, int i) {
       this.tag=i;
       this.target = target;
       this.value = value;
    }
    public Object target;
    /**
     * Passed unchanged as the progress, seek or speed argument of the chosen action.
     */
    public float value;

    public static final void onProgressUpdate(PlayerRunnable runnable) {
        BitmapProgressSubscriber subscriber = (BitmapProgressSubscriber) runnable.target;
        float f = runnable.value;
        TraceLogger.begin("FrescoBitmapSubscribe@1d9.onProgressUpdate$1L");
        subscriber.callback.onProgress(f);
        TraceLogger.end("FrescoBitmapSubscribe@1d9.onProgressUpdate$1L");
    }

    public static final void tracedSeek(PlayerRunnable runnable) {
        AsyncSimPlayer2.tracedSeek((AsyncSimPlayer2) runnable.target, runnable.value);
    }

    public static final void seek(PlayerRunnable runnable) {
        TraceLogger.begin("PlayerMsgProxy@fae.seek$1");
        try {
            ((PlayerMessageHolder) runnable.target).player.seek(runnable.value);
        } catch (Throwable th) {
            // Ignorable throwables from the player end the trace and return; any other is
            // rethrown.
            if (ExceptionFilter.isIgnorable(th)) {
                TraceLogger.end("PlayerMsgProxy@fae.seek$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("PlayerMsgProxy@fae.seek$1");
    }

    public static final void setSpeed(PlayerRunnable runnable) {
        TraceLogger.begin("PlayerMsgProxy@fae.setSpeed$1");
        try {
            ((PlayerMessageHolder) runnable.target).player.setSpeed(runnable.value);
        } catch (Throwable th) {
            if (ExceptionFilter.isIgnorable(th)) {
                TraceLogger.end("PlayerMsgProxy@fae.setSpeed$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("PlayerMsgProxy@fae.setSpeed$1");
    }

    @Override
    public final void run() {
        int tag = this.tag;
        switch (tag) {
            case 0:
                onProgressUpdate(this);
                break;
            case 1:
                tracedSeek(this);
                break;
            case 2:
                seek(this);
                break;
            case 3:
                setSpeed(this);
                break;

        }
    }

    @Override
    public String toString() {
        // Puts the tag before the default identity string, so instances queued for different
        // actions can be told apart.
        return (tag +"_") + super.toString();
    }
}
