package app.ui;

/** The base of the sheet's and panel's states, actions and shared singletons; it holds nothing itself. */
public class DefaultSheetState {
}
