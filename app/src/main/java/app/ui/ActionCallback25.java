package app.ui;

/** No-arg action callback: triggered when an event occurs without passing data. */
public interface ActionCallback25 {
    /**
     * CompleteRelay calls this once for each upstream completion signal.
     */
    void onAction();
}
