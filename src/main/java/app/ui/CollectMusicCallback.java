/*
 * Task continuation that turns a finished collect or uncollect task into a success flag and passes
 * it to a listener. A collect result goes to the collectListener of
 * CollectMusicManager.defaultInstance, not to the listener given here. An uncollect result goes to
 * the listener given to the constructor. The work is wrapped in trace begin and end calls, and the
 * method returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class CollectMusicCallback<TTaskResult, TContinuationResult> implements TaskContinuation {

    public CollectMusicCallback(boolean z, CollectMusicListenerImpl collectMusicListener) {
        this.isCollect = z;
        this.listener = collectMusicListener;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        TraceLogger.begin("CollectMusicManager@c42d.collectMusic$1");
        // Success needs the task to be both not cancelled and successful, so a cancelled task
        // counts as a failure.
        boolean z = false;
        if (!task.isCancelled() && task.isSuccessful()) {
            z = true;
        }
        // Either listener may be null, and then the result is dropped silently.
        if (this.isCollect) {
            CollectMusicListener collectListener = CollectMusicManager.defaultInstance.collectListener;
            if (collectListener != null) {
                collectListener.onCollected(z);
            }
        } else {
            CollectMusicListener collectMusicListener = this.listener;
            if (collectMusicListener != null) {
                collectMusicListener.onUncollected(z);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CollectMusicManager@c42d.collectMusic$1");
        return unit;
    }

    public final boolean isCollect;
    public final CollectMusicListener listener;
}
