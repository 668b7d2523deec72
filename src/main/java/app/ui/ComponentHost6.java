package app.ui;

/**
 * Host that exposes a presenter and view model and binds events to an anchor.
 */
public interface ComponentHost6 extends LifecycleListener5, EventDispatcher {
    void bindEvents(AnchorPosition2 anchorPosition);
    ModelBuilder getPresenter();
    GroupSelectorModel getViewModel();
}
