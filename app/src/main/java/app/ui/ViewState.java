package app.ui;

/** The state that a view model holds for its view; each page's state class implements it. */
public interface ViewState {
}
