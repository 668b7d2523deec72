package app.ui;

/**
 * Reports the step index to the director with the "normalRun" reason.
 */
public final class NormalRunStateCallback implements PlaybookRefreshListener {
    public final PlaybookDirector director;
    public final int stepIndex;

    public NormalRunStateCallback(PlaybookDirector director, int i) {
        this.director = director;
        this.stepIndex = i;
    }

    /**
     * The step index is fixed at construction, and every call reports it with the reason
     * "normalRun".
     */
    @Override
    public final void onRefreshRequested() {
        this.director.onTaskFinished(this.stepIndex, "normalRun");
    }
}
