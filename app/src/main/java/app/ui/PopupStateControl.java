/*
 * Contract for a component that dismisses its popup and exposes its enabled flag as an observable
 * Boolean source.
 */
package app.ui;

public interface PopupStateControl extends ComponentMarker {

    void dismissPopup();

    LiveDataSourceAdapter<Boolean> getEnabledFlow();
}
