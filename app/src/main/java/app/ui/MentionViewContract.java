/*
 * View contract for a mention screen, typed with EmptyUiEvent, that supplies a title and reacts to
 * being shown or hidden.
 */
package app.ui;

public interface MentionViewContract extends MvpView<EmptyUiEvent> {
    @Override
    String getTitle();

    void onHide();

    void onShow();
}
