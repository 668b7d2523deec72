/*
 * Component API that sets a privacy checkbox to the given checked state.
 */
package app.ui;

public interface PrivacyToggleApi extends ComponentMarker {
    void setPrivacyChecked(boolean checked);
}
