/*
 * Base class for the music pipeline steps, holding one status value that moves from NONE to
 * EXECUTING and then to SUCCESS, FAILED or CANCELED. Subclasses supply doExecute, shouldSkip and
 * the task type. They report their outcome only through notifySuccess and notifyFailure, which
 * keep a cancellation from being overwritten. The execute method is the single entry point: it
 * logs, refuses a second run, signals start, honours a skip and then hands off to doExecute.
 */
package app.ui;

public abstract class AbstractMusicTask implements MusicTask {
    /**
     * Public and mutable, so callbacks and subclasses can read it directly; NONE means the task
     * has not started.
     */
    public MusicTaskStatus status = MusicTaskStatus.NONE;

    @Override
    public void cancel() {
        this.status = MusicTaskStatus.CANCELED;
    }

    @Override
    public final MusicTaskStatus getTaskStatus() {
        return this.status;
    }

    @Override
    public final void execute(MusicTaskListener musicTaskListener) {
        LogTags6 logTags6 = LogTags6.MUSIC;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("executeTask: ");
        newBuilder.append(getTaskType());
        ToolsLog.info(logTags6, StringBuilderUtils.toText(newBuilder));
        // Any status other than NONE, including CANCELED, blocks the run, so a task executes at
        // most once once it has left NONE.
        if (this.status != MusicTaskStatus.NONE) {
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append("executeTask: ");
            newBuilder2.append(getTaskType());
            newBuilder2.append(" already execute");
            ToolsLog.info(logTags6, StringBuilderUtils.toText(newBuilder2));
            return;
        }
        // The status only becomes EXECUTING when a listener is given; without one it stays NONE,
        // and the guard above does not block a later execute call.
        if (musicTaskListener != null) {
            StringBuilder newBuilder3 = StringBuilderUtils.newBuilder();
            newBuilder3.append("executeTask: onTaskStart: ");
            newBuilder3.append(getTaskType());
            ToolsLog.info(logTags6, StringBuilderUtils.toText(newBuilder3));
            this.status = MusicTaskStatus.EXECUTING;
            musicTaskListener.onStart(getTaskType());
        }
        // A skipped task counts as a success, so tasks that depend on it can still proceed.
        if (shouldSkip()) {
            StringBuilder newBuilder4 = StringBuilderUtils.newBuilder();
            newBuilder4.append("executeTask: ");
            newBuilder4.append(getTaskType());
            newBuilder4.append(" skip");
            ToolsLog.info(logTags6, StringBuilderUtils.toText(newBuilder4));
            if (musicTaskListener != null) {
                notifySuccess(musicTaskListener);
                return;
            }
            return;
        }
        doExecute(musicTaskListener);
    }

    public abstract void doExecute(MusicTaskListener musicTaskListener);

    /**
     * The listener must be non-null, because it is called directly. A task that was canceled keeps
     * CANCELED and sends no callback.
     */
    public final void notifySuccess(MusicTaskListener musicTaskListener) {
        LogTags6 logTags6 = LogTags6.MUSIC;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("executeTask: onTaskSuccess: ");
        newBuilder.append(getTaskType());
        ToolsLog.info(logTags6, StringBuilderUtils.toText(newBuilder));
        if (this.status != MusicTaskStatus.CANCELED) {
            this.status = MusicTaskStatus.SUCCESS;
            musicTaskListener.onSuccess(getTaskType());
        }
    }

    /**
     * The boolean z is logged and passed on to the listener unchanged; as with success, a canceled
     * task reports nothing.
     */
    public final void notifyFailure(MusicTaskListener musicTaskListener, boolean z) {
        LogTags6 logTags6 = LogTags6.MUSIC;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("executeTask: onTaskFailure: ");
        newBuilder.append(getTaskType());
        newBuilder.append(", necessary: ");
        newBuilder.append(z);
        ToolsLog.info(logTags6, StringBuilderUtils.toText(newBuilder));
        if (this.status != MusicTaskStatus.CANCELED) {
            this.status = MusicTaskStatus.FAILED;
            musicTaskListener.onFailure(getTaskType(), z);
        }
    }
}
