/*
 * Component that accepts a ShowSettingEvent listener and can be told to refresh.
 */
package app.ui;

public interface Refreshable2 {
    void setListener(ShowSettingEvent listener);

    void refresh();
}
