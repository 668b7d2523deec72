/*
 * Presenter contract that adds view hiding to MatchCoordinator.
 */
package app.ui;

public interface MatchWidgetPresenter extends MatchCoordinator {
    void hideViews();
}
