/*
 * Fixed visibility-tracking settings: a 0.01 threshold, visible-only, report-on-change and
 * priority 10, with only the deferred flag chosen by the caller. The single ExposeCallback passed
 * in is shared by the page listener and the invisibility callback, so both paths report to the
 * same receiver.
 */
package app.ui;

public final class ConditionalVisibilityConfig extends ActionBarAssemBase {
    public final float threshold = 0.01f;
    public final boolean visibleOnly = true;
    public final boolean reportOnChange = true;
    public final int priority = 10;
    /**
     * The only setting not fixed here; the constructor sets it once.
     */
    public final boolean deferred;

    public final ActionBarPresenterImpl pageListener;

    public final ConditionalVisibilityCallback visibilityCallback;

    @Override
    public CellTrackerHelper getVisibilityCallback() {
        return visibilityCallback;
    }

    @Override
    public ActionBarPresenter getPageListener() {
        return pageListener;
    }

    @Override
    public boolean isReportOnChange() {
        return reportOnChange;
    }

    @Override
    public boolean isVisibleOnly() {
        return visibleOnly;
    }

    @Override
    public float getThreshold() {
        return threshold;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean isDeferred() {
        return deferred;
    }

    public ConditionalVisibilityConfig(boolean deferred, ExposeCallback overridden) {
        super();
        this.deferred = deferred;
        this.pageListener = new ActionBarPresenterImpl(overridden, 0);
        this.visibilityCallback = new ConditionalVisibilityCallback(overridden);
    }
}
