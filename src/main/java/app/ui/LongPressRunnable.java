/*
 * Long-press action posted by LongPressTouchDelegate. Inside a named trace section, it starts the
 * ability's long press at the recorded down point if an ability is set at run time.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAbility;

public final class LongPressRunnable implements Runnable {
    public final LongPressTouchDelegate touchDelegate;

    public LongPressRunnable(LongPressTouchDelegate delegate) {
        this.touchDelegate = delegate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.begin("LongPressTouchDelegator@39c.r$1");
        try {
            LongPressTouchDelegate delegate = this.touchDelegate;
            EdgeSpeedupAbility ability = delegate.ability;
            if (ability != null) {
                ability.onLongPressStart(delegate.downX, delegate.downY);
            }
        } catch (Throwable e) {
            // Throwables that ExceptionFilter deems ignorable are swallowed; any other is
            // rethrown, and then the trace end below is not reached.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceSection.end("LongPressTouchDelegator@39c.r$1");
    }
}
