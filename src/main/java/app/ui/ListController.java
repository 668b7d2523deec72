package app.ui;

/**
 * Contract for a list that can refresh, clear and report its publish state.
 */
public interface ListController {
    void refresh();

    UserPublishStatusData getCurrentState();

    void clear();
}
