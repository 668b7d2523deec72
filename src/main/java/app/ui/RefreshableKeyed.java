/*
 * Keyed item that can also be told to refresh.
 */
package app.ui;

public interface RefreshableKeyed extends ImagePickerBase {
    @Override
    String getKey();

    void onRefresh();
}
